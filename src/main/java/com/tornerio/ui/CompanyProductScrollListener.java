/*
 * Adds load-more paging to an image-pausing scroll listener. When scrolling stops with the last
 * row visible, noMoreData unset and the footer not already in loading status 2, it sets the footer
 * to loading and requests the next products.
 */
package com.tornerio.ui;

import android.widget.AbsListView;

import com.tornerio.view.ImageScrollListener;

class   CompanyProductScrollListener extends ImageScrollListener {

    final CompanyProductList list;

    CompanyProductScrollListener(CompanyProductList list, com.nostra13.universalimageloader.core.ImageLoader imageLoader, boolean pauseOnScroll, boolean pauseOnFling) {
        super(imageLoader, pauseOnScroll, pauseOnFling);
        this.list = list;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            if (view.getLastVisiblePosition() == view.getCount() - 1
                    && !list.noMoreData) {
                // 2 为加载中状态
                if (list.adapter.getFooterView().getStatus() != 2) {
                    // 设置上拉刷新文字
                    if(list.adapter!=null){
                        list.adapter.setFooterStatus(2);
                    }
                    list.loadProducts();
                }
            }
        }
        // The super call runs on every state change, so image loading still pauses and resumes as
        // configured.
        super.onScrollStateChanged(view, scrollState);
    }
}
