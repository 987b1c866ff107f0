/*
 * Click listener that closes the MessageDialog it was given, whatever view was clicked.
 */
package com.tornerio.dialog;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final MessageDialog dialog;

    DismissClickListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
