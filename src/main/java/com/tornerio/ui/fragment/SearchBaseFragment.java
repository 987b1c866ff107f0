/*
 * Base for search fragments, so a host can call search with a keyword and two extras.
 */
package com.tornerio.ui.fragment;

import android.support.v4.app.Fragment;

public abstract class SearchBaseFragment extends Fragment {
    public abstract void search(String keyword, String extra1, String extra2);

}
