/*
 * Certificate callback for FillingAccountSetupActivity; only its error path has a visible effect,
 * which is closing the loading dialog and showing the timeout toast.
 */
package com.tornerio.ui.titlebar;

import android.widget.Toast;

import com.tornerio.bean.response.CompanyCertificateResponse;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

import java.util.List;

/**
 * 证书回调 - FillingAccountSetupActivity
 */
class FillingCertificateCallback extends ResponseCallback<List<CompanyCertificateResponse>> {

    final FillingAccountSetupActivity activity;

    FillingCertificateCallback(FillingAccountSetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {
        // The loading dialog is dismissed only if it exists and is showing, so a repeated or late
        // error does nothing to it.
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        Toast.makeText(activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(List<CompanyCertificateResponse> result) {
        if (result != null) {
            result.size();
        }
    }
}
