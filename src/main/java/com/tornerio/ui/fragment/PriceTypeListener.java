/*
 * Handles a pick in the price type dialog: shows the chosen label on the fragment and stores the
 * matching price type id as PriceType in its params, which submit requires.
 */
package com.tornerio.ui.fragment;

import android.content.DialogInterface;

import com.tornerio.ui.DetailRelaseActivity;

class PriceTypeListener implements DialogInterface.OnClickListener {
    final BulkZGSupplyCommodityFragment this$0;
    final String[] val$strings;

    PriceTypeListener(BulkZGSupplyCommodityFragment this$0, String[] strings) {
        this.this$0 = this$0;
        this.val$strings = strings;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.this$0.factoryPriceView.setText(this.val$strings[which]);
        // which indexes both val$strings and getPriceType(), which showPriceTypeDialog built in
        // the same order.
        this.this$0.params.put("PriceType", DetailRelaseActivity.typeData.getPriceType().get(which).getId() + "");
        dialog.dismiss();
    }
}
