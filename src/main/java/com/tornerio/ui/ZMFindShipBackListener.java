/*
 * Closes ZMFindShipActivity when the attached view is clicked, setting no result and ignoring
 * which view it was.
 */
package com.tornerio.ui;

import android.view.View;

class ZMFindShipBackListener implements View.OnClickListener {
    final ZMFindShipActivity activity;

    ZMFindShipBackListener(ZMFindShipActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
