/*
 * Keeps RegisterActivity's submit button in step with the username field: beforeTextChanged
 * snapshots the trimmed username, password and code, and onTextChanged weighs the new username
 * text against the password and code snapshots, switching the button between its active and
 * inactive background and clickability.
 */
package com.tornerio.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

class RegisterUsernameSubmitTextWatcher implements TextWatcher{
    String firstText;
    String secondText;
    String thirdText;

    final RegisterActivity activity;
    RegisterUsernameSubmitTextWatcher(RegisterActivity activity){
        this.activity=activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Snapshots the other two fields before every edit. The s tested in onTextChanged is the
        // edited field itself, so this watcher assumes it is attached to the username field.
        firstText =activity.usernameEdit.getText().toString().trim();
        secondText =activity.passwordEdit.getText().toString().trim();
        thirdText =activity.verifyCodeEdit.getText().toString().trim();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The submit button only becomes clickable when all three fields hold text; a field
        // holding only spaces counts as empty through the trimmed snapshots.
        if (!StringUtils.isEmpty(s)
                &&!StringUtils.isEmpty(secondText)
                &&!StringUtils.isEmpty(thirdText)) {
            // Active state is corners_btn and clickable; for example username "a" with password
            // and code filled enables it, and deleting that "a" runs the else branch and disables
            // it again.
            activity.submitView.setBackgroundResource(R.drawable.corners_btn);
            activity.submitView.setClickable(true);
        } else {
            activity.submitView
                    .setBackgroundResource(R.drawable.corners_normal);
            activity.submitView.setClickable(false);
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
