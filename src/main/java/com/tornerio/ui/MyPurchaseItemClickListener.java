/*
 * Item click listener for the purchase list of MyPurchaseInfoActivity. It opens
 * PurchaseDetailsActivity and passes the clicked entry's customer, purchase and quote ids as
 * string extras.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class MyPurchaseItemClickListener implements AdapterView.OnItemClickListener {
    final MyPurchaseInfoActivity activity;

    MyPurchaseItemClickListener(MyPurchaseInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity.mContext, PurchaseDetailsActivity.class);

        // Positions are offset by two: position 2 reads purchaseList.get(0), so the two rows above
        // the data must not reach here. Each id is turned into a string by concatenating it with
        // "".
        intent.putExtra(PurchaseDetailsActivity.EXTRA_CUSTOMER_ID, "" + activity.purchaseList.get(position - 2).getUserCustomerId());
        intent.putExtra(PurchaseDetailsActivity.EXTRA_PURCHASE_ID, "" + activity.purchaseList.get(position - 2).getWoYaoCaiGouID());
        intent.putExtra(PurchaseDetailsActivity.EXTRA_QUOTE_ID, "" + activity.purchaseList.get(position - 2).getWoYaoBaoJiaID());
        activity.startActivity(intent);
    }
}
