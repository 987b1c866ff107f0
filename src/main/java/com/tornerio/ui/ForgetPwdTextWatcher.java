/*
 * Watches one text field on ForgetPwdActivity and keeps that field's clear icon and the confirm
 * button in step with all three inputs.
 */
package com.tornerio.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

class ForgetPwdTextWatcher implements TextWatcher {
    final ForgetPwdActivity activity;
    String firstInput;
    String secondInput;
    String thirdInput;

    ForgetPwdTextWatcher(ForgetPwdActivity forgetPwdActivity) {
        this.activity = forgetPwdActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    /**
     * Takes a snapshot of all three fields before each change; onTextChanged then checks the new
     * text against the other two snapshots.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        this.firstInput = this.activity.usernameEt.getText().toString().trim();
        this.secondInput = this.activity.passwordEt.getText().toString().trim();
        this.thirdInput = this.activity.verifyCodeEt.getText().toString().trim();
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        if (StringUtils.isEmpty(charSequence)) {
            this.activity.usernameClearIv.setVisibility(View.GONE);
        } else if (this.activity.enabled) {
            this.activity.usernameClearIv.setVisibility(View.GONE);
            this.activity.enabled = false;
        } else {
            this.activity.usernameClearIv.setVisibility(View.VISIBLE);
        }
        // The confirm button gets the highlighted background and becomes clickable only when the
        // edited text and both other snapshots are non-empty.
        if (StringUtils.isEmpty(charSequence) || StringUtils.isEmpty(this.secondInput) || StringUtils.isEmpty(this.thirdInput)) {
            this.activity.confirmTv.setBackgroundResource(R.drawable.corners_normal);
            this.activity.confirmTv.setClickable(false);
            return;
        }
        this.activity.confirmTv.setBackgroundResource(R.drawable.corners_btn);
        this.activity.confirmTv.setClickable(true);
    }
}
