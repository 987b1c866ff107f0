/*
 * Text watcher for the forgot-password form that turns confirmTv on or off after each edit.
 * beforeTextChanged snapshots the three inputs. onTextChanged decides from the edited field's new
 * text and the first two snapshots, then sets the corners_btn or corners_normal background and
 * clickability to match.
 */
package com.tornerio.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

/**
 * Enables the confirm button only when the fields it checks are non-empty.
 */
class ForgetPwdCodeTextWatcher implements TextWatcher {
    /**
     * These values are taken in beforeTextChanged and hold the state from before the current edit.
     * For the field being edited they are therefore one change behind.
     */
    String firstInput,secondInput,thirdInput;
    final ForgetPwdActivity forgetPwdActivity;

    ForgetPwdCodeTextWatcher(ForgetPwdActivity forgetPwdActivity) {
        this.forgetPwdActivity = forgetPwdActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // The other fields are read before each change. The edited field's new text arrives as s
        // in onTextChanged.
        firstInput = forgetPwdActivity.usernameEt.getText().toString().trim();
        secondInput = forgetPwdActivity.passwordEt.getText().toString().trim();
        thirdInput = forgetPwdActivity.verifyCodeEt.getText().toString().trim();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Checks the new text plus the username and password snapshots. The verify-code snapshot
        // is not part of the check.
        if(!StringUtils.isEmpty(s) && !StringUtils.isEmpty(firstInput) && !StringUtils.isEmpty(secondInput)) {
            forgetPwdActivity.confirmTv.setBackgroundResource(R.drawable.corners_btn);
            forgetPwdActivity.confirmTv.setClickable(true);
        }else {
            forgetPwdActivity.confirmTv.setBackgroundResource(R.drawable.corners_normal);
            forgetPwdActivity.confirmTv.setClickable(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
