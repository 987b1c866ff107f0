package com.tornerio.ui.fragment;

import android.support.v4.app.Fragment;

/**
 * 产品管理 片段基类。
 */
public abstract class ProductBaseFragment extends Fragment {
}
