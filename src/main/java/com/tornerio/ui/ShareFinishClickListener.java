/*
 * A click listener that finishes MyFridendListOfShareActivity whenever the view it is attached to
 * is tapped.
 */
package com.tornerio.ui;

import android.view.View;

class ShareFinishClickListener implements View.OnClickListener {
    private final MyFridendListOfShareActivity activity;

    ShareFinishClickListener(MyFridendListOfShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
