/*
 * Click handler for the auto-reply select screen's close control, ending the activity through
 * finish.
 */
package com.tornerio.ui;

import android.view.View;

/**
 * Closes the auto-reply select screen on click, with no result set.
 */
class AutoReplySelectFinishClickListener implements View.OnClickListener {

    final AutoReplySelectActivity activity;

    AutoReplySelectFinishClickListener(AutoReplySelectActivity autoReplySelectActivity){
        this.activity=autoReplySelectActivity;
    }

    @Override
    public void onClick(View view){
        this.activity.finish();
    }
}
