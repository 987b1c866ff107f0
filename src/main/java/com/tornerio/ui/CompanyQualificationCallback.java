/*
 * Ends a move request of CompanyQualificationActivity. onSuccess always ends in initData, while
 * onError only shows the timeout text and leaves the list as it is shown.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.bean.response.CommonResponse;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

/**
 * Reply to moving the chosen qualification images to another group: ReturnCode other than "1"
 * says the move failed; the list is reloaded either way so it matches the server.
 */
class CompanyQualificationCallback extends ResponseCallback<CommonResponse> {
    final CompanyQualificationActivity activity;

    CompanyQualificationCallback(CompanyQualificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonResponse result) {
        // A null result counts as a failure: both null and a ReturnCode of "0" show the toast
        // before the reload.
        if (result == null || !"1".equals(result.ReturnCode)) {
            Toast.makeText(activity, "移动图片失败", Toast.LENGTH_SHORT).show();
        }
        activity.initData();
    }

    @Override
    public void onError() {
        Toast.makeText(activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }
}
