/*
 * Touch hook on the list of PersonDongTanActivity2. It never consumes an event, so the list's own
 * handling runs after setViewsBounds for every event, whether down, move or up.
 */
package com.tornerio.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * On every touch it sets the list's bounds factor to 2.0, then returns false so the event still
 * reaches the view.
 */
class OtherPersonDongTanTouchListener implements View.OnTouchListener {
    final PersonDongTanActivity2 personDongTanActivity;

    OtherPersonDongTanTouchListener(PersonDongTanActivity2 personDongTanActivity2) {
        this.personDongTanActivity = personDongTanActivity2;
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View view, MotionEvent motionEvent) {
        this.personDongTanActivity.listView.setViewsBounds(2.0d);
        return false;
    }
}
