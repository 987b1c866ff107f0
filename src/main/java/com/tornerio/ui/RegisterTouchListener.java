/*
 * On each touch of the view it is set on, shows the username clear button when the username text
 * is not empty and hides the password clear button. Returning false lets the view still handle the
 * touch.
 */
package com.tornerio.ui;

import android.view.MotionEvent;
import android.view.View;

import com.galvanix.ichat.util.StringUtils;

class RegisterTouchListener implements View.OnTouchListener {
    final RegisterActivity registerActivity;

    RegisterTouchListener(RegisterActivity registerActivity) {
        this.registerActivity = registerActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!StringUtils.isEmpty(registerActivity.usernameEdit.getText().toString())) {
            registerActivity.usernameClearView.setVisibility(View.VISIBLE);
        }
        registerActivity.passwordClearView.setVisibility(View.GONE);
        return false;
    }
}
