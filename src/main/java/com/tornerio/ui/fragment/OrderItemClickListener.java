/*
 * Opens OrderDetailActivity for the tapped order in the parent CompleteFragment's list, passing
 * the order's id as the OrderId extra.
 */
package com.tornerio.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tornerio.ui.OrderDetailActivity;

class OrderItemClickListener implements AdapterView.OnItemClickListener {
    final CompleteFragment parent;
    OrderItemClickListener(CompleteFragment parent) {
        this.parent = parent;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.setClass(this.parent.activity,
                OrderDetailActivity.class);
        // List positions run two ahead of orderList indexes: position 2 opens orderList.get(0).
        intent.putExtra("OrderId",
                this.parent.orderList.get(position - 2)
                        .getOrderId());
        this.parent.startActivity(intent);
    }
}
