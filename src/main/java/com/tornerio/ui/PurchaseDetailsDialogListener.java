/*
 * Handles the two buttons of the end-purchase confirmation dialog: the left one only closes the
 * dialog, and the right one closes it and then calls endPurchase on PurchaseDetailsActivity.
 */
package com.tornerio.ui;

import com.tornerio.dialog.InputDialog;

// 点击结束采购 点击取消与确认
class PurchaseDetailsDialogListener implements InputDialog.ButtonClickListener {
    private final PurchaseDetailsActivity activity;
    private final InputDialog dialog_mine;

    PurchaseDetailsDialogListener(PurchaseDetailsActivity activity, InputDialog dialog_mine) {
        this.activity = activity;
        this.dialog_mine = dialog_mine;
    }

    @Override
    public void onLeftClick() {  //取消按钮
        dialog_mine.dismiss();
    }

    @Override
    public void onRightClick() {   //确定按钮
        dialog_mine.dismiss();
        activity.endPurchase();  //结束采购
    }
}
