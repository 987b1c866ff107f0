/*
 * Listens for the product manage refresh broadcast and, on a match, resets the paging state that
 * ProductSellingFragment shares with this receiver, then has the fragment load its list again.
 */
package com.tornerio.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reloads the selling product list from page 1 when the product manage refresh broadcast arrives.
 */
class SellingProductRefreshReceiver extends BroadcastReceiver {
    final ProductSellingFragment fragment;

    SellingProductRefreshReceiver(ProductSellingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Trims the action before comparing, so the action string must not be null.
        if ("receiver_refresh_product_manage_data".equals(intent.getAction().trim())) {
            // Both fields are reset before loadList is called, so the reload starts again from
            // page 1.
            fragment.pageIndex = 1;
            fragment.loadingMore = false;
            fragment.loadList();
        }
    }
}
