/*
 * Handles the reply to an upload on NewAutoCompanyTsjyActivity. Any non-null reply has its message
 * shown as a toast. The type code given at construction picks which pending-update flag is
 * cleared.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.bean.response.CommonResponse;
import com.tornerio.utils.ResponseCallback;

import org.simple.eventbus.EventBus;

class SampleUploadResultCallback extends ResponseCallback<CommonResponse> {
    final NewAutoCompanyTsjyActivity activity;
    final String type;

    SampleUploadResultCallback(NewAutoCompanyTsjyActivity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onError() {

    }

    @Override
    public void onSuccess(CommonResponse response) {
        if (response != null) {
            Toast.makeText(activity, response.Message, Toast.LENGTH_SHORT).show();
        }
        // On success it posts an empty string to the EventBus tag "update" and sets auditStatus to
        // "-1". It then clears updateLeft for type "11", updateContent for "12" or updateAll for
        // "13"; any other type clears no flag.
        if (response != null && response.IsSuccess) {
            EventBus.getDefault().post("", "update");
            activity.auditStatus = "-1";
            // The type must not be null, because equals is called on it.
            if (type.equals("11")) {
                activity.updateLeft = false;
            } else if (type.equals("12")) {
                activity.updateContent = false;
            } else if (type.equals("13")) {
                activity.updateAll = false;
            }
        }
    }
}
