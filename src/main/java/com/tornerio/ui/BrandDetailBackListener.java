/*
 * Click listener that closes the brand detail screen it was built with by calling finish on that
 * activity.
 */
package com.tornerio.ui;

import android.view.View;

class BrandDetailBackListener implements View.OnClickListener {
    final CompanyBrandDetailActivity activity;

    BrandDetailBackListener(CompanyBrandDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
