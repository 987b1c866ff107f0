/*
 * Each touch on the field this listener is attached to hides usernameClearIv on ForgetPwdActivity
 * and passes the event on. The event's action is not checked, so down, move and up each repeat the
 * hide.
 */
package com.tornerio.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener for ForgetPwdActivity that hides the username clear icon.
 */
class ForgetPwdCodeTouchListener implements View.OnTouchListener {
    final ForgetPwdActivity activity;

    ForgetPwdCodeTouchListener(ForgetPwdActivity forgetPwdActivity) {
        this.activity = forgetPwdActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Both calls set the same view to GONE, so the second call changes nothing.
        this.activity.usernameClearIv.setVisibility(View.GONE);
        this.activity.usernameClearIv.setVisibility(View.GONE);
        // Returning false leaves the touch unconsumed, so the view still gets focus and text
        // input.
        return false;
    }
}
