/*
 * Shows the unit the user picked by writing the selected value into the activity's unit text view.
 */
package com.tornerio.ui;

import app.ui.callback.StringCallback;

class ImmediateInquiryUnitListener implements StringCallback {

    final ImmediateInquiryActivity activity;

    ImmediateInquiryUnitListener(ImmediateInquiryActivity activity){
        this.activity=activity;
    }

    @Override
    public void onValueSelected(String value) {
        activity.mTvUnit.setText(value);
    }
}
