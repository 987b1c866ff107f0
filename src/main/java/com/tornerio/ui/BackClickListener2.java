package com.tornerio.ui;

import android.view.View;

/**
 * Closes the activity on click.
 */
class BackClickListener2 implements View.OnClickListener {

    final MyMultiActivity activity;

     BackClickListener2(MyMultiActivity mymultiactivity) {
        this.activity = mymultiactivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
