/*
 * Handles a pick in BulkMTReleaseCaigouFragment's pay-type dialog, then closes the dialog.
 */
package com.tornerio.ui.fragment;

import android.content.DialogInterface;

/**
 * Shows the chosen pay type and puts its id in params.
 */
class ReleaseCaigouTypeListener implements DialogInterface.OnClickListener {
    final BulkMTReleaseCaigouFragment fragment;
    final String[] options;

    ReleaseCaigouTypeListener(BulkMTReleaseCaigouFragment fragment, String[] strArr) {
        this.fragment = fragment;
        this.options = strArr;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        fragment.payTypeTv.setText(this.options[i]);
        // The same index i reads options and payTypeList, so the two must share order and length.
        fragment.params.put("PayType", fragment.payTypeList.get(i).getId() + "");
        dialogInterface.dismiss();
    }
}
