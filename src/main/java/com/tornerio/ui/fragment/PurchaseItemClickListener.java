/*
 * Turns a tap on MyPurchaseListFragment's purchase list into a PurchaseDetailsActivity launch. The
 * tapped entry's customer, purchase and quote ids are passed as string extras.
 */
package com.tornerio.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tornerio.bean.PurchaseEntityBean;
import com.tornerio.ui.PurchaseDetailsActivity;

/**
 * Opens the details of the tapped purchase request. The list's first row is the pull-to-refresh
 * header, so list position 1 is data index 0.
 */
class PurchaseItemClickListener implements AdapterView.OnItemClickListener {
    final MyPurchaseListFragment fragment;

    PurchaseItemClickListener(MyPurchaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // For example, position 4 reads purchaseList index 3.
        PurchaseEntityBean item = fragment.purchaseList.get(position - 1);
        Intent intent = new Intent(fragment.getActivity(), PurchaseDetailsActivity.class);
        // Each id is joined to an empty string, so the extras are String values whatever type the
        // getters return.
        intent.putExtra(PurchaseDetailsActivity.EXTRA_CUSTOMER_ID, "" + item.getUserCustomerId());
        intent.putExtra(PurchaseDetailsActivity.EXTRA_PURCHASE_ID, "" + item.getWoYaoCaiGouID());
        intent.putExtra(PurchaseDetailsActivity.EXTRA_QUOTE_ID, "" + item.getWoYaoBaoJiaID());
        fragment.startActivity(intent);
    }
}
