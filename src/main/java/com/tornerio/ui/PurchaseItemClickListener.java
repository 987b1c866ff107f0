/*
 * Click handler for one purchase item that opens PurchaseDetailsActivity for that item. It uses
 * the adapter's activity as the context, and it passes the customer id and the purchase id from
 * the bean as extras.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;

import com.tornerio.bean.Search_ALL_Bean;

class PurchaseItemClickListener implements View.OnClickListener {
    final SearchMorePurchaseAdapter adapter;
    final Search_ALL_Bean.TypesBean.CaigouBean caigouBean;

    PurchaseItemClickListener(SearchMorePurchaseAdapter adapter, Search_ALL_Bean.TypesBean.CaigouBean caigouBean) {
        this.adapter = adapter;
        this.caigouBean = caigouBean;
    }

    @Override
    public void onClick(View v) {
        Intent lIntent = new Intent(this.adapter.activity, PurchaseDetailsActivity.class);
        // Appending "" turns each id into a String, whatever type the getter returns, so the
        // detail screen must read these extras as strings.
        lIntent.putExtra(PurchaseDetailsActivity.EXTRA_CUSTOMER_ID, this.caigouBean.getUserCustomerId() + "");
        lIntent.putExtra(PurchaseDetailsActivity.EXTRA_PURCHASE_ID, this.caigouBean.getWoYaoCaiGouID() + "");
        this.adapter.activity.startActivity(lIntent);
    }
}
