/*
 * Keeps the password clear button in step with the field's text. The button is hidden (GONE) while
 * the text is empty and shown once any character is present.
 */
package com.tornerio.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.galvanix.ichat.util.StringUtils;

class ClearButtonTextWatcher implements TextWatcher {
    final RegisterActivity activity;

    ClearButtonTextWatcher(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // This runs on every edit, so deleting the last character hides the button again at once.
        activity.passwordClearView.setVisibility(StringUtils.isEmpty(charSequence) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
