/*
 * On any touch on the bound view of the forgot-password screen, it shows the username clear icon
 * if the username field has text and always hides the password clear icon.
 */
package com.tornerio.ui;

import android.view.MotionEvent;
import android.view.View;

import com.galvanix.ichat.util.StringUtils;

class ForgetPwdTouchListener implements View.OnTouchListener {
    ForgetPwdActivity activity;

    ForgetPwdTouchListener(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!StringUtils.isEmpty(activity.usernameEt.getText().toString())){
            activity.usernameClearIv.setVisibility(View.VISIBLE);
        }
        activity.passwordClearIv.setVisibility(View.GONE);
        // Returning false leaves the touch unconsumed, so the view still runs its normal focus and
        // cursor handling.
        return false;
    }
}
