/*
 * Handles the two buttons of a confirmation InputDialog for CompanyQualificationActivity: the left
 * one only closes the dialog, and the right one closes it and then calls deleteImages on the
 * activity.
 */
package com.tornerio.ui;

import com.tornerio.dialog.InputDialog;

class CompanyQualificationDialogClickListener implements InputDialog.ButtonClickListener {
    final CompanyQualificationActivity activity;
    final InputDialog dialog;

    CompanyQualificationDialogClickListener(CompanyQualificationActivity companyQualificationActivity, InputDialog inputDialog) {
        this.activity = companyQualificationActivity;
        this.dialog = inputDialog;
    }

    @Override
    public void onLeftClick() {
        this.dialog.dismiss();
    }

    @Override
    public void onRightClick() {
        this.dialog.dismiss();
        this.activity.deleteImages();
    }
}
