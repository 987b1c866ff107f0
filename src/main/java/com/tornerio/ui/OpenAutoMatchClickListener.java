/*
 * Opens the auto-match screen with fromStr "inquiry_mysupplier". Its result returns to the
 * activity's onActivityResult under request code 101.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;

// Open AutoMatchCompanyActivity from InquiryMySupplierActivity
class OpenAutoMatchClickListener implements View.OnClickListener {

    final InquiryMySupplierActivity activity;

    OpenAutoMatchClickListener(InquiryMySupplierActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intentReset = new Intent(activity, AutoMatchCompanyActivity.class);
        intentReset.putExtra("fromStr", "inquiry_mysupplier");
        activity.startActivityForResult(intentReset, 101);
    }
}
