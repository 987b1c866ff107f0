/*
 * Handles the off-shelf confirmation dialog. Both buttons close fragment.dialog. The right button
 * then submits fragment.pendingUrl, which onClick set before it showed the dialog.
 */
package com.tornerio.ui.fragment;

import com.tornerio.dialog.InputDialog;

/**
 * 下架对话框回调接口
 */
class OffShelfDialogListener implements InputDialog.ButtonClickListener {

    InquiryProductFragment fragment;

    OffShelfDialogListener(InquiryProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLeftClick() {
        fragment.dialog.dismiss();
    }

    @Override
    public void onRightClick() {
        fragment.dialog.dismiss();
        fragment.submitAction(fragment.pendingUrl);
    }
}
