/*
 * Handles messages for the inbound order management screen. 30002 sends an order operation request
 * with opType 3 for the order in fragment.currentUrl, adding the current user's customer id and
 * user key as query parameters. 30012 opens DeliveryDetailsActivity for the delivery order id
 * carried in msg.obj. A connection timeout shows a toast, and other codes are ignored.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.galvanix.ichat.app.HandlerConstant;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.Logger;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;

class OrderInboundMessageHandler extends Handler {

    final OrderManagementInboundFragment fragment;

    OrderInboundMessageHandler(OrderManagementInboundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 30002:
                // The query is built by plain concatenation, with values inserted as they are. For
                // order 55 it contains OrderID=55&opType=3&UserCustomerId=...&UserKey=....
                fragment.requestOrders(ApiUrls.ORDER_OPERATE_URL + "OrderID=" + fragment.currentUrl + "&opType=3&UserCustomerId=" + CurrentUser.getInstance().userCustomerId + "&UserKey=" + MChatApplication.getInstance().UserKey);
                Logger.debug("Linhaoran","URL**************"+ApiUrls.ORDER_OPERATE_URL+"OrderID="+fragment.currentUrl+"&opType=3&UserCustomerId="+CurrentUser.getInstance().userCustomerId+"&UserKey="+MChatApplication.getInstance().UserKey);
                break;
            case HandlerConstant.CONNECT_TIME_OUT:
                Toast.makeText(fragment.getActivity(), R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
                break;
            case 30012:
                // msg.obj must be a String; any other type throws ClassCastException here.
                String deliveryOrderId = (String) msg.obj;
                Intent deliveryOrderDetailIntent = new Intent(fragment.getActivity(), DeliveryDetailsActivity.class);
                deliveryOrderDetailIntent.putExtra("delivery_orderId",deliveryOrderId);
                fragment.startActivity(deliveryOrderDetailIntent);
                break;
        }
    }
}
