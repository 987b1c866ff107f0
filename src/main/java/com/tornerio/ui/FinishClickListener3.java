package com.tornerio.ui;

import android.view.View;

/**
 * Closes the auto-reply select screen on click, with no result set.
 */
class FinishClickListener3 implements View.OnClickListener {

    final AutoReplySelectActivity activity;

    FinishClickListener3(AutoReplySelectActivity autoReplySelectActivity){
        this.activity=autoReplySelectActivity;
    }

    @Override
    public void onClick(View view){
        this.activity.finish();
    }
}
