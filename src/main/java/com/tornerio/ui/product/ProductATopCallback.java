/*
 * Handles the response for one page of the one-yuan top listing by writing straight into the
 * activity's package-private fields: the shared items list, the page index, the list view and the
 * empty view. On success it appends the page, clearing the list first when page 1 is reloaded, and
 * creates the adapter on the first non-empty result. On failure it shows the empty view for page 1
 * or steps the page index back. Both paths dismiss the loading dialog and report the final page
 * index to the list.
 */
package com.tornerio.ui.product;

import android.view.View;

import com.tornerio.bean.product.NewProductATopBean;
import com.tornerio.utils.ResponseCallback;

/**
 * 一元置顶列表请求回调
 */


class ProductATopCallback extends ResponseCallback<NewProductATopBean> {

    private final ProductATopelementManagerActivity activity;

    ProductATopCallback(ProductATopelementManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(NewProductATopBean data) {
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        if (data != null && data.isIsSuccess() && data.getTypes() != null && data.getTypes().getList() != null && data.getTypes().getList().size() > 0) {
            // Clearing on page 1 makes a repeated first-page load a refresh rather than a
            // duplicate append.
            if (activity.pageIndex == 1 && activity.items.size() > 0) {
                activity.items.clear();
            }
            activity.custom_empty_layout.setVisibility(View.GONE);
            activity.rvProductwindow.setVisibility(View.VISIBLE);
            activity.items.addAll(data.getTypes().getList());
            // adapter stays null until the first non-empty page, so setRv runs once and later
            // pages only notify.
            if (activity.adapter != null) {
                activity.adapter.notifyDataSetChanged();
            } else {
                activity.setRv();
            }

        } else {
            //无数据，隐藏当前列表
            if (activity.pageIndex == 1) {  //首页
                activity.custom_empty_layout.setVisibility(View.VISIBLE);
                activity.rvProductwindow.setVisibility(View.GONE);
            }
        }
        activity.rvProductwindow.onDataLoaded(activity.pageIndex);
    }

    @Override
    public void onError() {
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        //联网失败，隐藏当前列表
        if (activity.pageIndex == 1) {  //首页
            activity.custom_empty_layout.setVisibility(View.VISIBLE); //空页面
            activity.rvProductwindow.setVisibility(View.GONE);
        } else {
            // Example: a failure while loading page 3 returns pageIndex to 2, so the next
            // onLoadMore asks for page 3 again.
            activity.pageIndex--;
        }
        activity.rvProductwindow.onDataLoaded(activity.pageIndex);
    }
}
