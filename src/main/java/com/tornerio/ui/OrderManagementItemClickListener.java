package com.tornerio.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the detail screen for the tapped inbound order.
 */
class OrderManagementItemClickListener implements AdapterView.OnItemClickListener {
    final OrderManagementInboundFragment fragment;

    OrderManagementItemClickListener(OrderManagementInboundFragment inboundFragment) {
        this.fragment = inboundFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The list has two header rows, so row 2 maps to order 0; a tap on a header is ignored.
        if (position - 2 < 0) {
            return;
        }
        Intent intent = new Intent(this.fragment.getActivity(), OrderDetailActivity.class);
        intent.putExtra("OrderId", OrderManagementInboundFragment.inboundOrders.get(position - 2).getOrderId());
        this.fragment.getActivity().startActivity(intent);
    }
}
