/*
 * Handles the reply to setting a payment password from SetPaymentPasswordActivity and records the
 * outcome in MChatApplication's isSetPayPassword flag. Success needs a non-null response with
 * IsSuccess true and ReturnCode "1". Anything else shows a failure toast and clears the flag.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.bean.response.CommonResponse;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;

class SetPayPasswordCallback extends ResponseCallback<CommonResponse> {
    final SetPaymentPasswordActivity activity;

    SetPayPasswordCallback(SetPaymentPasswordActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onError() {
    }

    @Override
    public void onSuccess(CommonResponse response) {
        if(response != null && response.IsSuccess && response.ReturnCode.equals("1")) {
            Toast.makeText(this.activity, R.string.setting_success, Toast.LENGTH_SHORT).show();
            // finish() only schedules the close, so the flag is still set on the next line.
            this.activity.finish();
            MChatApplication.getInstance().isSetPayPassword = true;
        }
        else {
            MChatApplication.getInstance().isSetPayPassword = false;
            Toast.makeText(this.activity, R.string.setting_fail, Toast.LENGTH_SHORT).show();
        }
    }
}
