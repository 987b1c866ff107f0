/*
 * Opens the order detail screen for the tapped row of the search results and passes that order's
 * OrderId.
 */
package com.tornerio.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tornerio.ui.OrderDetailActivity;

class SearchOrderItemClickListener implements AdapterView.OnItemClickListener {
    final SearchByKeyOrderFragment fragment;

    SearchOrderItemClickListener(SearchByKeyOrderFragment searchByKeyOrderFragment) {
        fragment = searchByKeyOrderFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

        Intent intent = new Intent();
        intent.setClass(fragment.getActivity(), OrderDetailActivity.class);
        // The list position is offset by 2, so positions 0 and 1 are not orders; position 2 maps
        // to orderList index 0.
        intent.putExtra("OrderId", fragment.orderList.get(position - 2).getOrderId());
        fragment.startActivity(intent);
    }
}
