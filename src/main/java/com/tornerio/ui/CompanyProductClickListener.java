/*
 * Gates loadProducts on two checks: the adapter's footer status and the list's noMoreData flag.
 */
package com.tornerio.ui;

import android.view.View;

/**
 * Footer tap of the company product grid: loads the next page, once at a time (status 2 is the
 * loading state, as in CompanyProductScrollListener).
 */
class CompanyProductClickListener implements View.OnClickListener {
    final CompanyProductList.ProductAdapter adapter;

    CompanyProductClickListener(CompanyProductList.ProductAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The context check guards the cast below; a view hosted by any other context ignores the
        // tap.
        if (adapter.getFooterView().getStatus() != 2 && v.getContext() instanceof CompanyProductList) {
            CompanyProductList list = (CompanyProductList) v.getContext();
            if (!list.noMoreData) {
                // The footer is set to 2 before the request, so a second tap while loading fails
                // the status check above.
                adapter.setFooterStatus(2);
                list.loadProducts();
            }
        }
    }
}
