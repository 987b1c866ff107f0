package com.tornerio.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the order detail for a tapped row in the static shipped-orders list.
 */
class ShippedOrderItemClickListener implements AdapterView.OnItemClickListener {
    final OrderManagementShippedFragment orderManagementShippedFragment;

    ShippedOrderItemClickListener(OrderManagementShippedFragment orderManagementShippedFragment2) {
        this.orderManagementShippedFragment = orderManagementShippedFragment2;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // Two list rows come before the orders, so position 2 maps to order 0. Taps on
        // either leading row, or past the last order, are ignored.
        if (OrderManagementShippedFragment.shippedOrders == null || i - 2 < 0 || i - 2 >= OrderManagementShippedFragment.shippedOrders.size()) {
            return;
        }
        Intent intent = new Intent(this.orderManagementShippedFragment.getActivity(), (Class<?>) OrderDetailActivity.class);
        intent.putExtra("OrderId", OrderManagementShippedFragment.shippedOrders.get(i - 2).getOrderId());
        this.orderManagementShippedFragment.getActivity().startActivity(intent);
    }
}
