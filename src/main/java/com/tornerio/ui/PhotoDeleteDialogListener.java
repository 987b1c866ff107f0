/*
 * Confirm-dialog listener for deleting a company cover photo: either button dismisses the dialog,
 * and the right one also deletes the cover at the stored position by its ID, read from covers at
 * click time.
 */
package com.tornerio.ui;

import com.tornerio.dialog.InputDialog;

class PhotoDeleteDialogListener implements InputDialog.ButtonClickListener {
    final CompanyPhotoCoverActivity activity;
    final InputDialog dialog;
    final int position;
    PhotoDeleteDialogListener(CompanyPhotoCoverActivity a,InputDialog d,int pos){
        activity=a;
        dialog=d;
        position=pos;
    }
    @Override
    public void onLeftClick() {
        this.dialog.dismiss();
    }

    @Override
    public void onRightClick() {
        this.dialog.dismiss();
        // 删除图片
        activity.deleteCover(activity.covers.get(this.position).getID());
    }
}
