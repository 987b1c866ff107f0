/*
 * Click listener that closes its history activity by calling finish on the instance it was given.
 */
package com.tornerio.ui;

import android.view.View;

class DevelopHistoryBackListener implements View.OnClickListener {
    final DevelopHistoryActivity activity;

    DevelopHistoryBackListener(DevelopHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
