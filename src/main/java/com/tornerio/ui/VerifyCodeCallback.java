/*
 * Judges the server's verification reply by its ending only, so any text ending in "True" passes
 * and a null reply counts as wrong. On success the password screen opens with from set to 1 and
 * this screen closes. Errors do nothing.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.widget.Toast;

import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

/**
 * Called after verifying the verification code. If "True" is returned,
 * navigates to ModifyPasswordActivity; otherwise shows an error toast.
 */
class VerifyCodeCallback extends ResponseCallback<String> {
    final GetVlCodeActivity activity;

    VerifyCodeCallback(GetVlCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        if (response != null && response.endsWith("True")) {
            Intent intent = new Intent(activity, ModifyPasswordActivity.class);
            intent.putExtra("from", 1);
            activity.startActivity(intent);
            activity.finish();
        } else {
            Toast.makeText(activity.getApplicationContext(),
                    activity.getString(R.string.verlidation_wrong), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError() {
    }
}
