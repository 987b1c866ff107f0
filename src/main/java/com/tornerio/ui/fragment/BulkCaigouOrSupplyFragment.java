/*
 * Abstract Fragment with no members, used as a common parent type for the bulk release form
 * fragments.
 */
package com.tornerio.ui.fragment;

import android.support.v4.app.Fragment;

public abstract class BulkCaigouOrSupplyFragment extends Fragment {

}
