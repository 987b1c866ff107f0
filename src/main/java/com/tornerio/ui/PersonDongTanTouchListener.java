/*
 * On each touch of the view it is attached to, sets the activity's list view bounds to 2.0 and
 * returns false, so the touch is not consumed and normal touch handling still runs.
 */
package com.tornerio.ui;

import android.view.MotionEvent;
import android.view.View;

class PersonDongTanTouchListener implements View.OnTouchListener {
    final PersonDongTanActivity activity;

    PersonDongTanTouchListener(PersonDongTanActivity personDongTanActivity) {
        this.activity = personDongTanActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        this.activity.listView.setViewsBounds(2.0);
        return false;
    }
}
