/*
 * Touch handler that hides both clear icons on every MotionEvent, moves and releases included,
 * since it never checks the event's action.
 */
package com.tornerio.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Hides both clear icons when this field is touched. Returning false keeps the normal touch
 * handling.
 */
class RegisterHideClearTouchListener implements View.OnTouchListener {
    RegisterActivity activity;

    RegisterHideClearTouchListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // GONE frees the icons' layout space while they are hidden.
        activity.usernameClearView.setVisibility(View.GONE);
        activity.passwordClearView.setVisibility(View.GONE);
        return false;
    }
}
