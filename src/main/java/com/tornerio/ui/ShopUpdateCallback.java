/*
 * Handles the reply to a shop name update. Both outcomes first close the loading dialog if it is
 * showing. A null or unsuccessful reply shows a failure toast and leaves the screen open.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.widget.Toast;

import com.tornerio.bean.response.CommonPublicResponse;
import com.tornerio.utils.ResponseCallback;

/**
 * On success: shows "修改成功", returns the new shop name, closes the screen and sends a broadcast.
 */
class ShopUpdateCallback extends ResponseCallback<CommonPublicResponse> {
    final UpdateShopActivity activity;

    ShopUpdateCallback(UpdateShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonPublicResponse response) {
        if (this.activity.loadingDialog != null && this.activity.loadingDialog.isShowing()) {
            this.activity.loadingDialog.dismiss();
        }
        if (response == null || !response.IsSuccess) {
            Toast.makeText(this.activity, "修改失败", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(this.activity, "修改成功", Toast.LENGTH_SHORT).show();
        // The returned name is read again from the edit field, trimmed, rather than taken from the
        // reply.
        this.activity.resultIntent.putExtra("shopName", this.activity.shopNameEdit.getText().toString().trim());
        // The calling screen receives result code 7777 with the shopName extra. The broadcast
        // comes after finish, which only schedules the close, so the activity can still send it.
        this.activity.setResult(7777, this.activity.resultIntent);
        this.activity.finish();
        this.activity.sendBroadcast(new Intent("com.tornerio.ShopRenovationActivityUpdatePosition"));
    }

    @Override
    public void onError() {
        if (this.activity.loadingDialog != null && this.activity.loadingDialog.isShowing()) {
            this.activity.loadingDialog.dismiss();
        }
        Toast.makeText(this.activity, "网络请求超时", Toast.LENGTH_SHORT).show();
    }
}
