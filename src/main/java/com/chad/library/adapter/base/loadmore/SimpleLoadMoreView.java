package com.chad.library.adapter.base.loadmore;

import com.chad.library.R;

/**
 * 默认的加载更多视图
 */

public final class SimpleLoadMoreView extends LoadMoreView {

    /**
     * Default layout; the three ids below must exist inside this layout for convert to find them.
     */
    @Override
    public int getLayoutId() {
        return R.layout.quick_view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    /**
     * Non-zero, so the end view is always toggled for this subclass.
     */
    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }

}
