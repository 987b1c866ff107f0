/*
 * Handles the CommonResponse for NewProductATopRenewActivity: any non-null response shows its
 * Message as a short toast, and the activity reloads its price only when IsSuccess is true and
 * ReturnCode equals "1".
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.bean.response.CommonResponse;
import com.tornerio.utils.ResponseCallback;

class ATopRenewCallback extends ResponseCallback<CommonResponse> {

    final NewProductATopRenewActivity activity;

    ATopRenewCallback(NewProductATopRenewActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonResponse commonResponse) {
        if (commonResponse != null) {
            Toast.makeText(activity, commonResponse.Message, Toast.LENGTH_SHORT).show();
        }
        if (commonResponse != null && commonResponse.IsSuccess && commonResponse.ReturnCode.equals("1")) {
            activity.loadPrice();
        }
    }

    @Override
    public void onError() {

    }
}
