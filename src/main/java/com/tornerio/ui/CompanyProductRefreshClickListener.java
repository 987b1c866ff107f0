/*
 * Forwards every click on its view to the product list's openPersonInfo and does nothing else.
 */
package com.tornerio.ui;

import android.view.View;

class   CompanyProductRefreshClickListener implements View.OnClickListener{

    final CompanyProductList list;

    CompanyProductRefreshClickListener(CompanyProductList list) {
        this.list = list;
    }

    @Override
    public void onClick(View v) {
        list.openPersonInfo();

    }
}
