/*
 * Handles the order-detail reply for OrderDetailActivity, closing the loading dialog first in
 * every case. A reply with at least one order fills the header from the order list, builds the
 * product list from the first order's details, shows the content and footer and hides the empty
 * view. A null reply, missing types or an empty order list shows only the empty view. Every
 * success path posts message 50001 to the activity's handler, while a failed request shows the
 * timeout toast instead.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.Toast;

import com.tornerio.adapter.OrderDetailAdapter;
import com.tornerio.bean.OrderDetailResponse;
import com.tornerio.utils.Logger;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

class OrderDetailLoadCallback extends ResponseCallback<OrderDetailResponse> {

    final OrderDetailActivity activity;

    OrderDetailLoadCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(OrderDetailResponse jsonResult) {
        // The null and isShowing checks let this run even when the dialog was never created or is
        // already closed.
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        Logger.log("Orion", "获取订单详情响应======"
                + (jsonResult != null ? jsonResult.getMessage() : null));
        if (jsonResult != null && jsonResult.getTypes() != null) {
            activity.orderInfos = jsonResult.getTypes().getOrderInfo();
            if (activity.orderInfos != null && activity.orderInfos.size() > 0) {
                activity.fillOrderDetail(activity.orderInfos);

                // The product rows come from the first order only, even when the reply holds
                // several.
                activity.orderDetails = jsonResult.getTypes().getOrderInfo()
                        .get(0).getOrderDetails();
                // With no details, setAdapter is not called, so the list keeps whatever adapter it
                // had before.
                if (activity.orderDetails != null
                        && activity.orderDetails.size() > 0) {
                    activity.productAdapter = new OrderDetailAdapter(
                            activity, activity.orderDetails);
                    activity.productListView
                            .setAdapter(activity.productAdapter);
                }
                activity.scrollView.setVisibility(View.VISIBLE);
                activity.footerDivider.setVisibility(View.VISIBLE);
                activity.footerLayout.setVisibility(View.VISIBLE);
                activity.noDataLayout.setVisibility(View.GONE);
                activity.mHandler.sendEmptyMessage(50001);
            } else {
                activity.scrollView.setVisibility(View.GONE);
                activity.footerDivider.setVisibility(View.GONE);
                activity.footerLayout.setVisibility(View.GONE);
                activity.noDataLayout.setVisibility(View.VISIBLE);
                activity.mHandler.sendEmptyMessage(50001);
            }
        } else {
            activity.scrollView.setVisibility(View.GONE);
            activity.footerDivider.setVisibility(View.GONE);
            activity.footerLayout.setVisibility(View.GONE);
            activity.noDataLayout.setVisibility(View.VISIBLE);
            activity.mHandler.sendEmptyMessage(50001);
        }
    }

    @Override
    public void onError() {
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        // Unlike every success path, onError posts no 50001 message and changes no visibility.
        Toast.makeText(activity, R.string.connect_timeout_text,
                Toast.LENGTH_SHORT).show();
    }
}
