/*
 * Applies a pick from the supply screen's price-type dialog: shows the label and stores the
 * price-type id as "PriceType".
 */
package com.tornerio.ui.fragment;

import android.content.DialogInterface;

import com.tornerio.ui.DetailRelaseActivity;

class SupplyPriceTypeListener implements DialogInterface.OnClickListener {
  final BulkMTSupplyCommodityFragment fragment;
  final String[] options;

  SupplyPriceTypeListener(BulkMTSupplyCommodityFragment fragment, String[] strArr) {
    this.fragment = fragment;
    this.options = strArr;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    fragment.factoryPriceTv.setText(this.options[i]);
    // Index i reads both options and typeData's price types, so their order must match.
    fragment.params.put("PriceType", "" + DetailRelaseActivity.typeData.getPriceType().get(i).getId());
    dialogInterface.dismiss();
  }
}
