/*
 * Item click listener for the order list of OrderManagementPaymentFragment. It maps the tapped row
 * to an order and opens OrderDetailActivity with that order's id and a type string.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class PaymentOrderItemClickListener implements AdapterView.OnItemClickListener {
    final OrderManagementPaymentFragment fragment;
    PaymentOrderItemClickListener(OrderManagementPaymentFragment orderManagementPaymentFragment){
        this.fragment=orderManagementPaymentFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id){
        // Positions 0 and 1 carry no order, so position 2 is order index 0. A null list means no
        // orders have loaded yet, and the tap is dropped.
        if (position < 2 || this.fragment.orderList == null) {
            return;
        }
        Intent intent = new Intent(this.fragment.getActivity(), OrderDetailActivity.class);
        // the list has two header rows before the first order
        intent.putExtra("OrderId", this.fragment.orderList.get(position - 2).getOrderId());
        // The type string is sent exactly as spelled and has to match what the detail screen
        // reads.
        intent.putExtra("framement_type", "oder_payment");
        this.fragment.getActivity().startActivity(intent);
    }
}
