/*
 * Password-field watcher for ForgetPwdActivity. beforeTextChanged snapshots the three inputs.
 * onTextChanged uses the new password text s to toggle passwordClearIv. Together with the username
 * and verify-code snapshots, it switches confirmTv between the enabled corners_btn look and the
 * disabled corners_normal look.
 */
package com.tornerio.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

/**
 * Watches the password field on the forgot-password screen and enables confirm only when the
 * inputs are filled.
 */
class ForgetPwdPasswordTextWatcher implements TextWatcher {

    final ForgetPwdActivity activity;

    /**
     * Snapshots from just before the edit: savedText1 is the username, savedText2 the password
     * (not used by the check) and savedText3 the verify code.
     */
    String savedText1;
    String savedText2;
    String savedText3;

    ForgetPwdPasswordTextWatcher(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // The other fields are read before each edit, so the check below uses their values as of
        // the last change.
        savedText1 = activity.usernameEt.getText().toString().trim();
        savedText2 = activity.passwordEt.getText().toString().trim();
        savedText3 = activity.verifyCodeEt.getText().toString().trim();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The clear icon is shown only while the password has text.
        if (StringUtils.isEmpty(s)) {
            activity.passwordClearIv.setVisibility(View.GONE);
        } else {
            activity.passwordClearIv.setVisibility(View.VISIBLE);
        }

        // Confirm needs a password, username and verify code; the stored password value is not
        // checked.
        if (StringUtils.isEmpty(s) || StringUtils.isEmpty(savedText1) || StringUtils.isEmpty(savedText3)) {
            activity.confirmTv.setBackgroundResource(R.drawable.corners_normal);
            activity.confirmTv.setClickable(false);
        } else {
            // Example: with username abc and code 1234 filled, typing the first password letter
            // reaches this branch and enables confirm.
            activity.confirmTv.setBackgroundResource(R.drawable.corners_btn);
            activity.confirmTv.setClickable(true);
        }
    }
}
