/*
 * When the dialog it listens to is dismissed in any way, it ends the multi-account management
 * screen with result code 101.
 */
package com.tornerio.ui;

import android.content.DialogInterface;

class MultAccountDismissListener implements DialogInterface.OnDismissListener {
    MultAccoutManageActivity activity;

    MultAccountDismissListener(MultAccoutManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The result is set before finish so the calling screen receives 101.
        activity.setResult(101);
        activity.finish();
    }
}
