/*
 * Handles a password-change reply by its ending. For requestType 1, "True" succeeds and "False"
 * reports a wrong old password; for requestType 0, only "True" is acted on. Success shows a toast
 * and finishes the activity.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

class ModifyPasswordCallback extends ResponseCallback<String> {

    final ModifyPasswordActivity activity;
    final int requestType;

    ModifyPasswordCallback(ModifyPasswordActivity activity,int requestType){
        this.activity=activity;
        this.requestType=requestType;
    }

    @Override
    public void onSuccess(String result) {
        // A null reply is ignored without feedback, as is onError.
        if (result == null) {
            return;
        }

        // Other endings, and any other requestType, do nothing; e.g. a reply ending in "False"
        // with type 0 is silent.
        if (requestType == 1) {
            if (result.endsWith("True")) {
                updatePassword();
            } else if (result.endsWith("False")) {
                Toast.makeText(activity.getApplicationContext(),
                        activity.getString(R.string.account_with_old_psd_err), Toast.LENGTH_SHORT).show();
                return;
            }
        } else if (requestType == 0) {
            if (result.endsWith("True")) {
                updatePassword();
            }
        }
    }

    @Override
    public void onError() {

    }

    private void updatePassword() {
        Toast.makeText(activity.getApplicationContext(),
                activity.getString(R.string.successfully_update), Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
