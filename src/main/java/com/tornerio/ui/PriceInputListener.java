/*
 * Confirms the price note typed into an InputDialog on the purchase list. Blank input gets a toast
 * and leaves the dialog open. Otherwise the buffered text, the item position and the note go to
 * postPurchase, and then the dialog closes.
 */
package com.tornerio.ui;

import android.app.Dialog;
import android.widget.Toast;

import com.tornerio.view.InputDialog;
import com.galvanix.ichat.util.StringUtils;

class PriceInputListener implements InputDialog.OnConfirmListener {
    CaigouListActivity activity;
    StringBuffer buffer;
    int position;
    PriceInputListener(CaigouListActivity activity, StringBuffer buffer, int position) {
        this.activity = activity;
        this.buffer = buffer;
        this.position = position;
    }
    @Override
    public void onConfirm(Dialog dialog, String response) {
        // trim makes input of only spaces count as empty, so "   " is rejected just like "".
        if (StringUtils.isEmpty(response.trim())){
            Toast.makeText(activity,"请输入报价说明",Toast.LENGTH_LONG).show();
            return;
        }
        // The buffer is read when the user confirms, not when the listener is built, so later
        // appends to the shared StringBuffer are included.
        activity.postPurchase(buffer.toString(),position, response);

        // The dialog closes only after the request is started, and only on the non-empty path.
        dialog.dismiss();
    }
}
