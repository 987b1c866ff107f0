/*
 * Keeps the web activity, the dialog it answers and the unbind URL, so the right button can close
 * the dialog before sending the GET request. UnbindCallback is handed this listener and, through
 * it, these three fields.
 */
package com.tornerio.ui;

import com.tornerio.dialog.InputDialog;
import com.tornerio.utils.HttpRequestManager;

/**
 * Confirm dialog for unbinding the WeChat shop: the left button closes it, the right one closes it
 * and sends the unbind request.
 */
class UnbindWechatDialogListener implements InputDialog.ButtonClickListener {
    final WShopWebActivity activity;
    final InputDialog dialog;
    final String url;

    UnbindWechatDialogListener(WShopWebActivity activity, InputDialog dialog, String url) {
        this.activity = activity;
        this.dialog = dialog;
        this.url = url;
    }

    @Override
    public void onLeftClick() {
        dialog.dismiss();
    }

    @Override
    public void onRightClick() {
        dialog.dismiss();
        HttpRequestManager.getInstance().getText(url, new UnbindCallback(this));
    }
}
