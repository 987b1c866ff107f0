/*
 * Handles the reply to uploading a company photo cover in the same way as the update reply.
 * ReturnCode "1" reloads the activity through initData, other codes show the server message
 * through ToastUtils, and a null reply is ignored.
 */
package com.tornerio.ui;

import com.tornerio.bean.response.CommonResponse;
import com.tornerio.utils.ResponseCallback;
import com.tornerio.view.ToastUtils;

class CompanyPhotoCoverUploadCallback extends ResponseCallback<CommonResponse> {
    final CompanyPhotoCoverActivity activity;

    CompanyPhotoCoverUploadCallback(CompanyPhotoCoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {

    }

    @Override
    public void onSuccess(CommonResponse response) {
        if (response != null) {
            if ("1".equals(response.ReturnCode)) {
                activity.initData();
            } else {
                ToastUtils.showMessage(response.Message);
            }
        }
    }
}
