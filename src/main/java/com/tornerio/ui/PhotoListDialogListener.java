package com.tornerio.ui;

import com.tornerio.dialog.InputDialog;

/**
 * Handles the two buttons of the delete-confirmation dialog on the company photo list. Either
 * button closes the dialog, and only the right one goes on to delete the selected photos.
 */
class PhotoListDialogListener implements InputDialog.ButtonClickListener {
    final CompanyPhotoListActivity companyPhotoListActivity;
    final InputDialog dialog;

    PhotoListDialogListener(CompanyPhotoListActivity companyPhotoListActivity2, InputDialog inputDialog) {
        this.companyPhotoListActivity = companyPhotoListActivity2;
        this.dialog = inputDialog;
    }

    @Override
    public void onLeftClick() {
        this.dialog.dismiss();
    }

    @Override
    public void onRightClick() {
        // The dialog is dismissed before the deletion starts, so it is already gone when the
        // activity updates the list.
        this.dialog.dismiss();
        this.companyPhotoListActivity.deleteSelectedPhotos();
    }
}
