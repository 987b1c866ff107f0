/*
 * Writes the tapped dialog entry back into FindShipFilterActivity and then closes the dialog. The
 * index which is used directly on shipTypeNames, so the dialog's entries must be listed in that
 * array's order.
 */
package com.tornerio.ui;

import android.content.DialogInterface;

/**
 * Picks the vehicle/ship type from the list dialog of FindShipFilterActivity: the chosen name
 * becomes the filter's type and the shown text.
 */
class FindShipFilterDialogListener implements DialogInterface.OnClickListener {
    final FindShipFilterActivity activity;

    FindShipFilterDialogListener(FindShipFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.shipType = activity.shipTypeNames[which];
        activity.shipTypeView.setText(activity.shipTypeNames[which]);
        dialog.dismiss();
    }
}
