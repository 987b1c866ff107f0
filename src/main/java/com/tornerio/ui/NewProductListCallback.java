/*
 * Handles a product-list page response for NewProductManagerActivity; both outcomes first dismiss
 * a showing loading dialog. A successful non-empty page is appended to selectedProducts, which is
 * cleared first on page 1. It then shows the list and bottom bar and refreshes the existing
 * adapter, or calls setupRecyclerView when none exists. An error or empty page 1 shows the empty
 * layout instead; every other case ends with rvNewproductmanager.onDataLoaded(pageIndex).
 */
package com.tornerio.ui;

import android.view.View;

import com.tornerio.bean.product.NewProductManagerBean;
import com.tornerio.utils.ResponseCallback;

/**
 * 新品管理  获取产品列表回调
 */
class NewProductListCallback extends ResponseCallback<NewProductManagerBean> {
    final NewProductManagerActivity activity;

    NewProductListCallback(NewProductManagerActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onError() {
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        if (activity.pageIndex == 1) {
            activity.custom_empty_layout.setVisibility(View.VISIBLE);
            activity.rvNewproductmanager.setVisibility(View.GONE);
            activity.llBottomLayout.setVisibility(View.GONE);

        } else {
            // Later pages keep the rows already shown and only report the page; for example, a
            // failed page 3 calls onDataLoaded(3) without touching the list.
            activity.rvNewproductmanager.onDataLoaded(activity.pageIndex);
        }

    }

    @Override
    public void onSuccess(NewProductManagerBean result) {
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        if (result != null && result.isIsSuccess() && result.getTypes() != null && result.getTypes().getList() != null && result.getTypes().getList().size() > 0) {
            //第一页清空所有数据，添加获取的成功后的产品数据
            if (activity.selectedProducts.size() > 0 && activity.pageIndex == 1) {
                activity.selectedProducts.clear();
            }
            activity.custom_empty_layout.setVisibility(View.GONE);
            activity.rvNewproductmanager.setVisibility(View.VISIBLE);
            activity.llBottomLayout.setVisibility(View.VISIBLE);
            activity.selectedProducts.addAll(result.getTypes().getList());
            //刷新列表，尚无适配器时先创建
            if (activity.productAdapter != null) {
                activity.productAdapter.notifyDataSetChanged();
            } else {
                activity.setupRecyclerView();
            }
        } else {
            if (activity.pageIndex == 1) {
                activity.custom_empty_layout.setVisibility(View.VISIBLE);
                activity.rvNewproductmanager.setVisibility(View.GONE);
                activity.llBottomLayout.setVisibility(View.GONE);
                // Returning here skips onDataLoaded, while an empty later page falls through to it
                // with the list unchanged.
                return;
            }
        }

        activity.rvNewproductmanager.onDataLoaded(activity.pageIndex);
    }
}
