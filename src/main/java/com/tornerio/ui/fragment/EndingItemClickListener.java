/*
 * Maps a tapped row of the closed-orders list to an entry of EndingFragment's orderList and starts
 * OrderDetailActivity with that order's id in the "OrderId" extra.
 */
package com.tornerio.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tornerio.ui.OrderDetailActivity;

/**
 * Opens the order detail screen for the tapped row of the closed-orders list in EndingFragment.
 */
class EndingItemClickListener implements AdapterView.OnItemClickListener {
    final EndingFragment fragment;

    EndingItemClickListener(EndingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row position 2 maps to orderList index 0, and position 5 maps to index 3.
        Intent intent = new Intent();
        intent.setClass(fragment.activity, OrderDetailActivity.class);
        // Like the other order tabs, the list view has two rows before the first order.
        intent.putExtra("OrderId",
                fragment.orderList.get(position - 2)
                        .getOrderId());
        // The fragment starts the detail screen, and its stored activity serves as the intent's
        // context.
        fragment.startActivity(intent);
    }
}
