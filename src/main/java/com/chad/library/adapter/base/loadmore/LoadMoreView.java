package com.chad.library.adapter.base.loadmore;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 加载更多视图的基类。
 */

public abstract class LoadMoreView {

    // 1 默认, 2 加载中, 3 加载失败, 4 加载结束
    private int mLoadMoreStatus = 1;
    /**
     * Only read by isLoadEndMoreGone; nothing in this class ever sets it to true.
     */
    private boolean mLoadMoreEndGone = false;

    /**
     *加载更多视图的布局资源。
     *
     *@return 加载更多布局资源
     */
    public abstract int getLayoutId();


    protected abstract int getLoadingViewId();


    protected abstract int getLoadFailViewId();


    protected abstract int getLoadEndViewId();

    /**
     *按当前状态切换各子视图的可见性。
     *
     *@param helper 视图持有者
     */
    public void convert(BaseViewHolder helper) {
        // Each known status shows at most one of the three child views; an unknown status leaves
        // visibility as it was.
        switch (mLoadMoreStatus) {
            case 2:
                toggleLoadingViewVisible(helper, true);
                toggleLoadFailViewVisible(helper, false);
                toggleLoadEndViewVisible(helper, false);
                break;
            case 3:
                toggleLoadingViewVisible(helper, false);
                toggleLoadFailViewVisible(helper, true);
                toggleLoadEndViewVisible(helper, false);
                break;
            case 4:
                toggleLoadingViewVisible(helper, false);
                toggleLoadFailViewVisible(helper, false);
                toggleLoadEndViewVisible(helper, true);
                break;
            case 1:
                toggleLoadingViewVisible(helper, false);
                toggleLoadFailViewVisible(helper, false);
                toggleLoadEndViewVisible(helper, false);
                break;
            default:
                break;
        }
    }

    /**
     *加载中视图可见性设置。
     */
    private void toggleLoadingViewVisible(BaseViewHolder helper, boolean visible) {
        helper.setGone(getLoadingViewId(), visible);
    }

    /**
     *加载失败视图可见性设置
     */
    private void toggleLoadFailViewVisible(BaseViewHolder helper, boolean visible) {
        helper.setGone(getLoadFailViewId(), visible);
    }

    /**
     *加载结束视图可见性设置，没有该视图时跳过
     */
    private void toggleLoadEndViewVisible(BaseViewHolder helper, boolean visible) {
        int loadEndViewId = getLoadEndViewId();
        // A load-end id of 0 means the layout has no end view, so it is skipped rather than looked
        // up.
        if (loadEndViewId != 0) {
            helper.setGone(loadEndViewId, visible);
        }
    }


    /**
     *返回当前的加载状态。
     */
    public int getLoadMoreStatus() {
        return mLoadMoreStatus;
    }

    /**
     *设置加载状态。
     *
     *@param status 加载状态
     */
    public void setLoadMoreStatus(int status) {
        // No range check: any value is stored, and values outside 1 to 4 make convert do nothing.
        this.mLoadMoreStatus = status;
    }


    /**
     *没有加载结束视图时视为隐藏
     */
    public final boolean isLoadEndMoreGone() {
        // Without an end view there is nothing to show, so it always reports gone.
        if (getLoadEndViewId() == 0) {
            return true;
        }
        return mLoadMoreEndGone;
    }
}
