/*
 * Dismisses the activity's popup when the view this listener is attached to is touched.
 */
package com.tornerio.ui;

import android.view.MotionEvent;
import android.view.View;

class DismissTouchListener implements View.OnTouchListener {
    final NewProductManagerActivity activity;

    DismissTouchListener(NewProductManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.popupWindow.dismiss();
        // Returning false leaves the touch unconsumed, so the view's normal handling still runs.
        return false;
    }
}
