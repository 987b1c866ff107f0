package com.tornerio.ui.fragment;

import android.support.v4.app.Fragment;

/**
 * 订单片段基类。
 */
public abstract class OrderFragment extends Fragment {
}
