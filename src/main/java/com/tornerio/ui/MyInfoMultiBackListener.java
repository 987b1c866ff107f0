/*
 * Click listener that finishes MyInfoMultiActivity whenever the view it is attached to is clicked.
 */
package com.tornerio.ui;

import android.view.View;

/**
 * Closes MyInfoMultiActivity when clicked.
 */
class MyInfoMultiBackListener implements View.OnClickListener {

    final MyInfoMultiActivity activity;

    MyInfoMultiBackListener(MyInfoMultiActivity activity_) {
        this.activity = activity_;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
