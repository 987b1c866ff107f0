/*
 * Receives the type chosen in the company-type dialog and copies it into both the setup activity's
 * type text view and its workingModel field, so the shown and stored values match.
 */
package com.tornerio.ui.titlebar;

import com.tornerio.dialog.CompanyTypeDialog;

class CompanyFieldCallback
implements CompanyTypeDialog.OnTypeSelectListener {
    final CompanyAccountSetupActivity activity;

    CompanyFieldCallback(CompanyAccountSetupActivity companyAccountSetupActivity) {
        this.activity = companyAccountSetupActivity;
    }

    @Override
    public void onTypeSelected(String type) {
        this.activity.companyTypeView.setText(type);
        this.activity.workingModel = type;
    }
}
