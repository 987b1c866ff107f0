/*
 * Click listener that finishes the empty-hint activity, so tapping its view closes that screen.
 */
package com.tornerio.ui;

import android.view.View;

class EmptyHintClickListener implements View.OnClickListener {
    final EmptyHintActivity activity;

    EmptyHintClickListener(EmptyHintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
