/*
 * Completes the shipped-order request of OrderManagementShippedFragment. Both paths close the wait
 * dialog and then switch between the pull-down list and the empty layout. Success also rebuilds
 * the OrderListAdapter around the static shippedOrders list and refreshes the count badge. The
 * callback reaches straight into the fragment's fields without null checks on pullDownView,
 * nullLayout and emptyText, so those views must exist when it runs.
 */
package com.tornerio.ui;

import android.view.View;

import com.tornerio.adapter.OrderListAdapter;
import com.tornerio.bean.OrderListResphone;
import com.tornerio.utils.Logger;
import com.tornerio.utils.ResponseCallback;

/**
 * Loads the shipped order list into the fragment and keeps the count badge in step.
 */
class ShippedOrderListCallback extends ResponseCallback<OrderListResphone> {
    final OrderManagementShippedFragment fragment;

    ShippedOrderListCallback(OrderManagementShippedFragment shippedFragment) {
        super();
        fragment = shippedFragment;
    }

    @Override
    public void onError() {
        // The dialog is dismissed only while the host activity is alive, so dismissing cannot hit
        // a finishing window.
        if (fragment.waitDialog != null && fragment.waitDialog.isShowing() && fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            fragment.waitDialog.dismiss();
        }
        // onError does not touch countView, so the badge keeps the count of the last successful
        // load.
        fragment.pullDownView.setVisibility(View.GONE);
        fragment.nullLayout.setVisibility(View.VISIBLE);
        fragment.emptyText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess(OrderListResphone result) {
        if (fragment.waitDialog != null && fragment.waitDialog.isShowing()) {
            fragment.waitDialog.dismiss();
        }
        Logger.debug("msg", ">>>>>>>>>>>>>>>>>=result==");
        // A null result or a null types block skips the list update entirely, leaving both the
        // static list and the visible layout as they were.
        if (result != null && result.getTypes() != null) {
            // Stored in a static field, so the list outlives this fragment instance and is shared
            // with other code reading it.
            OrderManagementShippedFragment.shippedOrders = result.getTypes().getOrderList();

            // A non-null but empty list gets the same empty view as an error.
            if (OrderManagementShippedFragment.shippedOrders != null && OrderManagementShippedFragment.shippedOrders.size() > 0) {
                fragment.pullDownView.setVisibility(View.VISIBLE);
                fragment.nullLayout.setVisibility(View.GONE);
                // A new OrderListAdapter replaces the old one on every non-empty load, wrapping
                // the static list object that was just assigned.
                fragment.adapter = new OrderListAdapter(fragment.getActivity(), OrderManagementShippedFragment.shippedOrders, 1, fragment.handler);
                fragment.listView.setAdapter(fragment.adapter);
                // Ends the pull-to-refresh only on the non-empty path; the empty path leaves it
                // unchanged.
                fragment.pullDownView.notifyLoadFinish();
            } else {
                fragment.pullDownView.setVisibility(View.GONE);
                fragment.nullLayout.setVisibility(View.VISIBLE);
                fragment.emptyText.setVisibility(View.VISIBLE);
            }
        }

        // The count is taken from the static list, so when the result is null it shows the
        // previous load's count.
        if (fragment.countView != null) {
            // Example: a reply with 5 orders sets the badge to "5"; an empty list sets "0".
            if (OrderManagementShippedFragment.shippedOrders != null && OrderManagementShippedFragment.shippedOrders.size() > 0) {
                fragment.countView.setText(String.valueOf(OrderManagementShippedFragment.shippedOrders.size()));
            } else {
                fragment.countView.setText("0");
            }
            fragment.countView.invalidate();
        }
    }
}
