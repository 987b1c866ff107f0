package com.tornerio.ui;

import android.view.View;

import com.tornerio.bean.response.RedCodeResponse;
import com.tornerio.utils.ResponseCallback;

/**
 * 获取小红点
 */
class AccountRedCodeCallback extends ResponseCallback<RedCodeResponse> {
    private final Account_Management_New_One_Activity activity;

    AccountRedCodeCallback(Account_Management_New_One_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(RedCodeResponse response) {
        // Each counter greater than 0 shows its red dot, and 0 or a negative value hides it. When
        // the response or its types are missing, the red dots stay as they are.
        if (response == null || response.getTypes() == null) {
            return;
        }
        if (response.getTypes().getOrderCurr() > 0) {
            activity.orderRedDot.setVisibility(View.VISIBLE);
        } else {
            activity.orderRedDot.setVisibility(View.GONE);
        }
        if (response.getTypes().getCaiGou() > 0) {
            activity.purchaseRedDot.setVisibility(View.VISIBLE);
        } else {
            activity.purchaseRedDot.setVisibility(View.GONE);
        }
        if (response.getTypes().getWeiTuo() > 0) {
            activity.entrustRedDot.setVisibility(View.VISIBLE);
        } else {
            activity.entrustRedDot.setVisibility(View.GONE);
        }
        if (response.getTypes().getGongYing() > 0) {
            activity.supplyRedDot.setVisibility(View.VISIBLE);
        } else {
            activity.supplyRedDot.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError() {
    }
}
