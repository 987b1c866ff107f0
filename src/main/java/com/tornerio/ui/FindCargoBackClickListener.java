/*
 * Click handler that finishes ZMFindCargoActivity, returning to whatever screen is below it in the
 * back stack.
 */
package com.tornerio.ui;

import android.view.View;

class FindCargoBackClickListener implements View.OnClickListener {

    final ZMFindCargoActivity activity;

    FindCargoBackClickListener(ZMFindCargoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
