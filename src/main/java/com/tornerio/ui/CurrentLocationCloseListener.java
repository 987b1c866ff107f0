/*
 * Click handler that closes CurrentLocationActivity by calling finish, without setting any result.
 */
package com.tornerio.ui;

import android.view.View;

class CurrentLocationCloseListener implements View.OnClickListener {
    final CurrentLocationActivity activity;

    CurrentLocationCloseListener(CurrentLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
