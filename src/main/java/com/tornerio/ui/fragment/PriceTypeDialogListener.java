/*
 * Applies a pick from the price-type dialog: shows the label and stores the matching price-type id
 * as "PriceType" in the fragment's params.
 */
package com.tornerio.ui.fragment;

import android.content.DialogInterface;

import com.tornerio.ui.DetailRelaseActivity;

class PriceTypeDialogListener implements DialogInterface.OnClickListener {
    final BulkMTReleaseCaigouFragment fragment;
    final String[] options;

    PriceTypeDialogListener(BulkMTReleaseCaigouFragment fragment, String[] strArr) {
        this.fragment = fragment;
        this.options = strArr;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        fragment.factoryPriceTv.setText(this.options[i]);
        // The same index i reads options and typeData's price types, so both must list the types
        // in the same order.
        fragment.params.put("PriceType", "" + DetailRelaseActivity.typeData.getPriceType().get(i).getId());
        dialogInterface.dismiss();
    }
}
