/*
 * Completes the description update started by UpdateShopActivity, first dismissing the loading
 * dialog if it is showing. A response with IsSuccess true shows a message, returns the trimmed
 * description under shopDesice with result code 6666 and finishes the activity. A null or failed
 * response, or a network error, only shows a message and keeps the screen open.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.bean.response.CommonPublicResponse;
import com.tornerio.utils.ResponseCallback;

class UpdateShopResponseCallback extends ResponseCallback<CommonPublicResponse> {
    final UpdateShopActivity activity;

    UpdateShopResponseCallback(UpdateShopActivity updateshopactivity) {
        super();
        activity = updateshopactivity;
    }

    @Override
    public void onSuccess(CommonPublicResponse data) {
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing())
            activity.loadingDialog.dismiss();
        if (data != null && data.IsSuccess)
        {
            Toast.makeText(activity, "修改成功", Toast.LENGTH_SHORT).show();
            // The returned text is read again from the edit field without encoding; it is not
            // taken from the server response.
            activity.resultIntent.putExtra("shopDesice", activity.shopDescEdit.getText().toString().trim());
            activity.setResult(6666, activity.resultIntent);
            activity.finish();
        } else {
            Toast.makeText(activity, "修改失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError() {
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing())
            activity.loadingDialog.dismiss();
        Toast.makeText(activity, "网络请求超时", Toast.LENGTH_SHORT).show();
    }
}
