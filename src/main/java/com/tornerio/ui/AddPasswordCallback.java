/*
 * Handles the server's text reply for AddPasswordActivity, toasting success or failure, and a
 * timeout message on network errors.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

/**
 * Reply to setting the withdrawal password: an answer ending in "True" confirms and closes the
 * screen, any other answer tells the user it failed.
 */
class AddPasswordCallback extends ResponseCallback<String> {

    final AddPasswordActivity activity;

    AddPasswordCallback(AddPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        // A null reply counts as failure. Only the end of the text is checked, so any reply ending
        // in True counts as success, whatever comes before it.
        if (result != null && result.endsWith("True")) {
            Toast.makeText(activity.getApplicationContext(), R.string.setting_success, Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            Toast.makeText(activity.getApplicationContext(), R.string.setting_fail, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError() {
        Toast.makeText(activity.getApplicationContext(), R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }
}
