package com.tornerio.ui.fragment;

import android.content.DialogInterface;

/**
 * Shows the chosen pay type. Unlike price type, nothing is written to params.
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
        dialogInterface.dismiss();
    }
}
