/*
 * Button listener for the InputDialog that PushInfoCallback shows: the right button dismisses the
 * dialog and the left button does nothing.
 */
package com.tornerio.adapter;

import com.tornerio.dialog.InputDialog;

class DialogRightClickListener implements InputDialog.ButtonClickListener {
    final PushInfoCallback owner;
    final InputDialog dialog;

    DialogRightClickListener(PushInfoCallback adapter, InputDialog dialog) {
        owner = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onLeftClick() {
    }

    @Override
    public void onRightClick() {
        dialog.dismiss();
    }
}
