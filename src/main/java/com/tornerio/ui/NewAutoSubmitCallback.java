/*
 * After a certification submit, a successful reply with ReturnCode "1" shows the server's message,
 * relabels the update button to "审核中" (under review) and reloads the info. Other replies and
 * errors change nothing.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.bean.response.CommonResponse;
import com.tornerio.utils.ResponseCallback;

class NewAutoSubmitCallback extends ResponseCallback<CommonResponse> {
    final NewPersionAutoManagerActivity activity;

    NewAutoSubmitCallback(NewPersionAutoManagerActivity newPersionAutoManagerActivity) {
        this.activity = newPersionAutoManagerActivity;
    }

    public void onError() {
    }

    public void onSuccess(CommonResponse response) {
        if (response != null && response.IsSuccess && response.ReturnCode.equals("1")) {
            Toast.makeText(this.activity, response.Message, Toast.LENGTH_SHORT).show();
            this.activity.tvBtnUpdate.setText("审核中");
            // Reloading refreshes the audit status the activity shows.
            this.activity.loadRenzhengInfo();
        }
    }
}
