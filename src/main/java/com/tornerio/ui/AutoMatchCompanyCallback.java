/*
 * Reports the result of the auto-match setting request, either with a success toast and closing
 * AutoMatchCompanyActivity or with a failure toast.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

/**
 * Shows the setting result of AutoMatchCompanyActivity and closes it on success.
 */
class AutoMatchCompanyCallback extends ResponseCallback<String> {

    final AutoMatchCompanyActivity activity;

    AutoMatchCompanyCallback(AutoMatchCompanyActivity activity_) {
        this.activity = activity_;
    }

    @Override
    public void onSuccess(String respone) {

        // Only the exact text "1" counts as success; any other response, including null, falls to
        // the failure toast and the activity stays open.
        if ("1".equals(respone)) {

            Toast.makeText(activity, R.string.setting_success, Toast.LENGTH_SHORT).show();

            activity.finish();

        } else
            Toast.makeText(activity, R.string.setting_fail, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError() {

    }
}
