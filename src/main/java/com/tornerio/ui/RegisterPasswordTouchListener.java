/*
 * Reacts to every MotionEvent on the password field, not only the first press, so the clear-icon
 * state is re-applied on each move and release.
 */
package com.tornerio.ui;

import android.view.MotionEvent;
import android.view.View;

import com.galvanix.ichat.util.StringUtils;

/**
 * Touch on the password field: shows its clear button only when the field has text, and always
 * hides the username clear button.
 */
class RegisterPasswordTouchListener implements View.OnTouchListener {
    final RegisterActivity registerActivity;

    RegisterPasswordTouchListener(RegisterActivity registerActivity) {
        this.registerActivity = registerActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The untrimmed text is tested, so spaces alone still show the icon; an empty field leaves
        // the password icon as it was instead of hiding it.
        if (!StringUtils.isEmpty(registerActivity.passwordEdit.getText().toString())) {
            registerActivity.passwordClearView.setVisibility(View.VISIBLE);
        }
        registerActivity.usernameClearView.setVisibility(View.GONE);
        // Returns false so the touch still reaches the EditText and it can take focus.
        return false;
    }
}
