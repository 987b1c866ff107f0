/*
 * Handles the reply to the confirm-receipt request on the order detail screen. Only "1" changes
 * the UI: the button becomes a disabled "已收货" label, the order status becomes 3, the after-sales
 * entry is hidden and the order list's static status flag is set.
 */
package com.tornerio.ui;

import android.view.View;

import com.tornerio.utils.Logger;
import com.tornerio.utils.ResponseCallback;

class OrderStatusCallback extends ResponseCallback<String> {
    OrderDetailActivity activity;

    OrderStatusCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {}
    @Override
    public void onSuccess(String response) {
        //-1 修改失败 1修改成功
        if ("1".equals(response)) {
            Logger.log("Merel", "修改成功");
            activity.deleteText.setText("已收货");
            activity.deleteText.setEnabled(false);
            // The local status is updated here because the screen does not reload the order after
            // success.
            activity.orderStatus = 3 ;
            activity.afterSalesText.setVisibility(View.GONE);
            // This static flag on the list fragment is shared across screens.
            OrderManagementAllFragment.orderStatus = 1;
        } else if ("-1".equals(response)) {
            Logger.log("Merel","修改失败");
        }else {
            Logger.log("Merel","缺少参数");
        }}
}
