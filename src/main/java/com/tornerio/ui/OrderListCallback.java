/*
 * Fills the all-orders fragment from an order list response. After closing the wait dialog, it
 * shows the list through a new OrderListAdapter or shows the empty view. It then writes the order
 * count into the title and ends the pull-down loading state. On error it shows the empty view and
 * a timeout toast.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.Toast;

import com.tornerio.adapter.OrderListAdapter;
import com.tornerio.bean.OrderListResphone;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

/**
 * Shows the loaded order list, or the empty view when there are no orders.
 */
class OrderListCallback extends ResponseCallback<OrderListResphone> {
    final OrderManagementAllFragment fragment;

    OrderListCallback(OrderManagementAllFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(OrderListResphone bean) {
        if (fragment.waitDialog != null && fragment.waitDialog.isShowing()) {
            fragment.waitDialog.dismiss();
        }

        if (bean != null && bean.getTypes() != null) {
            // The fragment's orders are replaced with whatever the response holds, including null.
            fragment.orders = bean.getTypes().getOrderList();
            if (fragment.orders != null && fragment.orders.size() > 0) {
                fragment.pullDownView.setVisibility(View.VISIBLE);
                fragment.emptyLayout.setVisibility(View.GONE);
                // A new adapter is built on each successful non-empty load. The 0 argument and the
                // fragment's handler are passed through to it.
                fragment.listAdapter = new OrderListAdapter(fragment.activity,
                        fragment.orders, 0, fragment.handler);
                fragment.listView.setAdapter(fragment.listAdapter);
            } else {
                fragment.pullDownView.setVisibility(View.GONE);
                fragment.emptyLayout.setVisibility(View.VISIBLE);
                fragment.emptyTextView.setVisibility(View.VISIBLE);
            }
        } else {
            fragment.pullDownView.setVisibility(View.GONE);
            fragment.emptyLayout.setVisibility(View.VISIBLE);
            fragment.emptyTextView.setVisibility(View.VISIBLE);
        }

        if (fragment.titleTextView != null) {
            // Null or empty orders give "0". For twelve orders the title reads "12".
            String count = (fragment.orders != null && fragment.orders.size() > 0)
                    ? String.valueOf(fragment.orders.size()) : "0";
            fragment.titleTextView.setText(count);
            fragment.titleTextView.invalidate();
        }

        fragment.pullDownView.notifyLoadFinish();
        // resetPullDown runs whenever an adapter exists. When this response was empty, that
        // adapter may be one left from an earlier load.
        if (fragment.listAdapter != null) {
            fragment.resetPullDown();
        }
    }

    @Override
    public void onError() {
        if (fragment.waitDialog != null && fragment.waitDialog.isShowing()) {
            fragment.waitDialog.dismiss();
        }
        fragment.pullDownView.setVisibility(View.GONE);
        fragment.emptyLayout.setVisibility(View.VISIBLE);
        fragment.emptyTextView.setVisibility(View.VISIBLE);
        Toast.makeText(fragment.getActivity(), R.string.connect_timeout_text,
                Toast.LENGTH_SHORT).show();
    }
}
