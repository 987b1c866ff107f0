/*
 * Finishes the shop update activity whenever the view this listener is attached to is clicked.
 */
package com.tornerio.ui;

import android.view.View;

class UpdateShopCloseListener implements View.OnClickListener{
    final UpdateShopActivity activity;
    
    UpdateShopCloseListener(UpdateShopActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
