/*
 * Back button handler for MyMultiActivity. Finishing the activity removes it and returns to the
 * screen below it.
 */
package com.tornerio.ui;

import android.view.View;

/**
 * Closes the activity on click.
 */
class MyMultiBackClickListener implements View.OnClickListener {

    final MyMultiActivity activity;

     MyMultiBackClickListener(MyMultiActivity mymultiactivity) {
        this.activity = mymultiactivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
