/*
 * Handles the server reply to an order deletion in OrderManagementAllFragment. A reply of "0" only
 * shows a message. A reply of "1" removes the entry, refreshes the list, resets one static state
 * on the sibling fragment chosen by lastPosition, and swaps in the empty layout when no orders
 * remain. Any other reply does nothing.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.Toast;

import com.tornerio.utils.ResponseCallback;

class OrderManagementDeleteCallback extends ResponseCallback<String> {
    final OrderManagementAllFragment fragment;

    OrderManagementDeleteCallback(OrderManagementAllFragment ordermanagementallfragment) {
        super();
        fragment = ordermanagementallfragment;
    }

    @Override
    public void onSuccess(String data) {
        if ("0".equals(data))
            Toast.makeText(fragment.getActivity(), "\u5220\u9664\u5931\u8d25", Toast.LENGTH_SHORT).show();
        else if ("1".equals(data)) {
            Toast.makeText(fragment.getActivity(), "\u5220\u9664\u6210\u529f", Toast.LENGTH_SHORT).show();
            fragment.loadingDialog.dismiss();
            fragment.orders.remove(fragment.payMode);
            fragment.listAdapter.notifyDataSetChanged();
            // lastPosition 0, 1 and 2 set OrderManagementPaymentFragment.pageState to 0,
            // OrderManagementShippedFragment.shippedState to 2 and
            // OrderManagementInboundFragment.inboundState to 3; other values change none of them.
            if (fragment.lastPosition == 0)
                OrderManagementPaymentFragment.pageState = 0;
            else
            if (fragment.lastPosition == 1)
                OrderManagementShippedFragment.shippedState = 2;
            else
            if (fragment.lastPosition == 2)
                OrderManagementInboundFragment.inboundState = 3;
            // When the last order is gone, the pull-down list is hidden and emptyLayout is shown
            // in its place.
            if (fragment.orders != null && fragment.orders.size() == 0) {
                fragment.pullDownView.setVisibility(View.GONE);
                fragment.emptyLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onError() {
    }
}
