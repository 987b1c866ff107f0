/*
 * Shows RegisterActivity's username clear button while the watched text is non-empty and hides it
 * when the text becomes empty; the before and after callbacks do nothing.
 */
package com.tornerio.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.galvanix.ichat.util.StringUtils;

class RegisterTextWatcher implements TextWatcher {
    final RegisterActivity activity;

    RegisterTextWatcher(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.usernameClearView.setVisibility(StringUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {


    }
}
