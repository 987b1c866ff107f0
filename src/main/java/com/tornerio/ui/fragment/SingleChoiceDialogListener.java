/*
 * Shows the tapped label in the fragment's pay-type text view, records the matching pay item's id
 * as the "PayType" parameter, then closes the dialog.
 */
package com.tornerio.ui.fragment;

import android.content.DialogInterface;

class SingleChoiceDialogListener implements DialogInterface.OnClickListener {
    final BulkZGReleaseCaigouFragment fragment;
    final String[] items;

    SingleChoiceDialogListener(BulkZGReleaseCaigouFragment fragment, String[] items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.ciagou_pay_tv.setText(items[which]);
        // The same index reads items and payDataList, so both lists must be in the same order.
        fragment.params.put("PayType", fragment.payDataList.get(which).getId() + "");
        dialog.dismiss();
    }
}
