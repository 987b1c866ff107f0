/*
 * Keeps RegisterActivity's submit button in step with the form while a field is edited:
 * beforeTextChanged snapshots the trimmed username, password and code fields, and onTextChanged
 * decides from the edited text plus the password and code snapshots.
 */
package com.tornerio.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

class RegisterCodeSubmitTextWatcher
        implements TextWatcher {
    String lastText1;

    String lastText2;

    String lastText3;

    final RegisterActivity activity;

    RegisterCodeSubmitTextWatcher(RegisterActivity registeractivity) {
        activity = registeractivity;
    }

    @Override
    public void afterTextChanged(Editable edit) {

    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
        // Snapshots are taken before each change, so the field being edited still holds its old
        // text here; its new text reaches the check only as charsequence.
        lastText1 = activity.usernameEdit.getText().toString().trim();
        lastText2 = activity.passwordEdit.getText().toString().trim();
        lastText3 = activity.verifyCodeEdit.getText().toString().trim();
    }

    @Override
    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        if (!StringUtils.isEmpty(charsequence) && !StringUtils.isEmpty(lastText2) && !StringUtils.isEmpty(lastText3)) {
            activity.submitView.setBackgroundResource(R.drawable.corners_btn);
            activity.submitView.setClickable(true);
        } else {
            activity.submitView.setBackgroundResource(R.drawable.corners_normal);
            activity.submitView.setClickable(false);
        }
    }
}
