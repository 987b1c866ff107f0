/*
 * Buttons of the unbind confirm dialog. Either button dismisses it; the right one also sends the
 * text given at construction through HttpRequestManager.getText, with an UnbindCallback that
 * updates the fragment.
 */
package com.tornerio.ui.fragment;

import com.tornerio.dialog.InputDialog;
import com.tornerio.utils.HttpRequestManager;

class WshopUnbindDialogListener implements InputDialog.ButtonClickListener {
    final InputDialog dialog;
    final WshopingManageFragment fragment;
    final String text;

    WshopUnbindDialogListener(WshopingManageFragment fragment, InputDialog inputDialog, String str) {
        this.fragment = fragment;
        this.dialog = inputDialog;
        this.text = str;
    }

    @Override
    public void onLeftClick() {
        dialog.dismiss();
    }

    @Override
    public void onRightClick() {
        // The dialog is closed before the request, so it is gone when the reply arrives.
        dialog.dismiss();
        HttpRequestManager.getInstance().getText(this.text, new UnbindCallback(this));
    }
}
