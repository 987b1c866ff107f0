/*
 * Closes the album selection screen when the bound view is tapped.
 */
package com.tornerio.ui;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    AlbumsSelectHomeActivity activity;

    FinishClickListener(AlbumsSelectHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
