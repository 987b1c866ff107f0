/*
 * Handles the server's answer to confirming receipt of an inbound order: a toast for each known
 * result code and, on success, removal of the order from the shared static inboundOrders list.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.Toast;

import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

/**
 * callback for inbound receipt confirm (确认收货) in OrderManagementInboundFragment.
 */
class OrderInboundConfirmCallback extends ResponseCallback<String> {

    final OrderManagementInboundFragment fragment;

    OrderInboundConfirmCallback(OrderManagementInboundFragment fragment_) {
        this.fragment = fragment_;
    }

    @Override
    public void onSuccess(String callbackRsp) {

        // Only "0", "1" and "-1" are handled; any other text, including null, shows nothing and
        // leaves the loading dialog open.
        if ("0".equals(callbackRsp)) {
            Toast.makeText(fragment.getActivity(), "确认失败", Toast.LENGTH_SHORT).show();
            fragment.loadingDialog.dismiss();

        } else if ("1".equals(callbackRsp)) {
            Toast.makeText(fragment.getActivity(), "已确认收货", Toast.LENGTH_SHORT).show();
            // lastPosition must still be the index of the confirmed order in inboundOrders, since
            // removing by a stale index would drop a different order.
            OrderManagementInboundFragment.inboundOrders.remove(fragment.lastPosition);
            fragment.listAdapter.notifyDataSetChanged();
            fragment.loadingDialog.dismiss();
            // The static orderStatus on OrderManagementAllFragment is set to 1 after every
            // successful confirmation.
            OrderManagementAllFragment.orderStatus = 1;
            // When the last order is removed, the list gives way to the empty layout.
            if ((OrderManagementInboundFragment.inboundOrders != null)
                    && (OrderManagementInboundFragment.inboundOrders.size() == 0)) {
                fragment.pullDownView.setVisibility(View.GONE);
                fragment.emptyLayout.setVisibility(View.VISIBLE);
            }

        } else if ("-1".equals(callbackRsp)) {
            Toast.makeText(fragment.getActivity(), "缺少参数", Toast.LENGTH_SHORT).show();
            fragment.loadingDialog.dismiss();

        }
    }

    @Override
    public void onError() {

        // The loading dialog is dismissed here.
        Toast.makeText(fragment.getActivity(), R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
        fragment.loadingDialog.dismiss();

    }
}
