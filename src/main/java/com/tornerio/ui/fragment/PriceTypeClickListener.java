/*
 * Applies the choice from the price-type dialog: it shows the picked name in the fragment's price
 * field and stores the ID of the matching entry as the "PriceType" request parameter.
 */
package com.tornerio.ui.fragment;

import android.content.DialogInterface;

import com.tornerio.ui.DetailRelaseActivity;

class PriceTypeClickListener implements DialogInterface.OnClickListener {
    final BulkZGReleaseCaigouFragment fragment;
    final String[] priceNames;

    PriceTypeClickListener(BulkZGReleaseCaigouFragment fragment, String[] priceNames) {
        this.fragment = fragment;
        this.priceNames = priceNames;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.fragment.ciagou_factory_price_tv.setText(this.priceNames[which]);
        // The index "which" is used for both priceNames and
        // DetailRelaseActivity.typeData.getPriceType(), so both lists must be in the same order.
        this.fragment.params.put("PriceType", "" + DetailRelaseActivity.typeData.getPriceType().get(which).getId());
        dialog.dismiss();
    }
}
