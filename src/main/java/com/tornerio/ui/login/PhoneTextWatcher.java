/*
 * Enables the login button while the phone number is being edited: it is clickable with the active
 * background only when both the new phone text and the password are non-empty.
 */
package com.tornerio.ui.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

class PhoneTextWatcher implements TextWatcher {
    String password;
    String phone;
    final LoginNewActivity activity;
    final TextView button;

    PhoneTextWatcher(LoginNewActivity activity, TextView button) {
        this.activity = activity;
        this.button = button;
    }

    public void afterTextChanged(Editable editable) {
    }

    /**
     * Takes the password value before each change, because onTextChanged gets only the phone text.
     */
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        this.password = this.activity.passwordInput.getText().toString().trim();
        this.phone = this.activity.phoneInput.getText().toString().trim();
    }

    /**
     * text is the phone field's new content; for example, password "abc" plus typing the first
     * digit enables the button, and clearing the phone field disables it.
     */
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        if(!StringUtils.isEmpty(text) && !StringUtils.isEmpty(this.password)) {
            this.button.setClickable(true);
            this.button.setBackgroundResource(R.drawable.corners_btn);
        } else {
            this.button.setClickable(false);
            this.button.setBackgroundResource(R.drawable.corners_normal);
        }

    }
}
