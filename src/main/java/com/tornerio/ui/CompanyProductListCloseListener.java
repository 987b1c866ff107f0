/*
 * Closes the company product list screen when the attached view is clicked, by finishing the
 * owning activity.
 */
package com.tornerio.ui;

import android.view.View;

class CompanyProductListCloseListener implements View.OnClickListener {
    final CompanyProductList activity;

    CompanyProductListCloseListener(CompanyProductList activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
