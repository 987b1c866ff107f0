/*
 * Loads the pending-payment orders into OrderManagementPaymentFragment. On success it dismisses
 * the wait dialog if that is possible, shows either the list with a new adapter or the empty
 * layout, updates the count view and ends the pull-to-load state. On error it shows only the empty
 * layout.
 */
package com.tornerio.ui;

import android.view.View;

import com.tornerio.adapter.OrderListAdapter;
import com.tornerio.bean.OrderListResphone;
import com.tornerio.utils.ResponseCallback;

/**
 * 获取待付款的订单列表
 */
class PaymentOrderListCallback extends ResponseCallback<OrderListResphone> {

    final OrderManagementPaymentFragment fragment;

    PaymentOrderListCallback(OrderManagementPaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(OrderListResphone result) {
        // The dialog is dismissed only while it is showing and the host activity exists and is not
        // finishing.
        if (fragment.waitDialog != null && fragment.waitDialog.isShowing() && fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            fragment.waitDialog.dismiss();
        }
        if (result != null) {
            if (result.getTypes() != null) {
                // orderList is replaced by the reply's list, even when that list is null. A null
                // result or null types leaves the previous list in place.
                fragment.orderList = result.getTypes().getOrderList();
                if (fragment.orderList != null && fragment.orderList.size() > 0) {
                    fragment.pullDownView.setVisibility(View.VISIBLE);
                    fragment.nullLayout.setVisibility(View.GONE);
                    // Every non-empty reply builds a new adapter, with the type argument 1 and the
                    // fragment handler.
                    fragment.adapter = new OrderListAdapter(fragment.getActivity(), fragment.orderList, 1, fragment.handler);
                    fragment.listView.setAdapter(fragment.adapter);
                    fragment.adapter.notifyDataSetChanged();
                } else {
                    fragment.pullDownView.setVisibility(View.GONE);
                    fragment.nullLayout.setVisibility(View.VISIBLE);
                    fragment.emptyText.setVisibility(View.VISIBLE);
                }
            }
        }
        // The count is taken from orderList after the update, so three orders show "3" and a null
        // or empty list shows "0". When the reply had no types, the count of the previous list is
        // kept.
        if (fragment.countView != null) {
            if (fragment.orderList != null && fragment.orderList.size() > 0) {
                fragment.countView.setText(String.valueOf(fragment.orderList.size()));
            } else {
                fragment.countView.setText("0");
            }
            fragment.countView.invalidate();
        }
        // The load-finished notice runs on every success path but not in onError.
        fragment.pullDownView.notifyLoadFinish();
        // refreshList needs an adapter, which may come from this reply or an earlier one.
        if (fragment.adapter != null) {
            fragment.refreshList();
        }
    }

    @Override
    public void onError() {
        if (fragment.waitDialog != null && fragment.waitDialog.isShowing() && fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            fragment.waitDialog.dismiss();
        }
        // The error path changes neither orderList nor the count view.
        fragment.pullDownView.setVisibility(View.GONE);
        fragment.nullLayout.setVisibility(View.VISIBLE);
        fragment.emptyText.setVisibility(View.VISIBLE);
    }
}
