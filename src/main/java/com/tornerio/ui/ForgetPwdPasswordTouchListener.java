/*
 * Touching the password field moves the clear icon to it. The password clear icon appears when the
 * field has text, the username clear icon is hidden, and the event is passed on. An empty field
 * leaves passwordClearIv as it was rather than hiding it.
 */
package com.tornerio.ui;

import android.view.MotionEvent;
import android.view.View;

import com.galvanix.ichat.util.StringUtils;

/**
 * On touching the password field, shows its clear icon only when text is present and hides the
 * username clear icon.
 */
class ForgetPwdPasswordTouchListener implements View.OnTouchListener {
    final ForgetPwdActivity activity;

    ForgetPwdPasswordTouchListener(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!StringUtils.isEmpty(activity.passwordEt.getText().toString())) {
            activity.passwordClearIv.setVisibility(View.VISIBLE);
        }
        activity.usernameClearIv.setVisibility(View.GONE);
        // Returning false lets the field still handle the touch normally, moving focus and the
        // cursor.
        return false;
    }
}
