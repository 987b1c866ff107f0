/*
 * Reacts to the reply to a photo move in CompanyPhotoListActivity: any code other than "1" shows a
 * failure toast, then initData reloads the list whatever the reply.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.bean.response.CommonResponse;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

/**
 * 移动图片结果的回调
 */
class CompanyPhotoListMoveCallback extends ResponseCallback<CommonResponse> {

    /**
     * Handles the result of moving a photo.
     */
    final CompanyPhotoListActivity activity;

    CompanyPhotoListMoveCallback(CompanyPhotoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonResponse result) {
        // A null reply shows no toast but still falls through to the reload below.
        if (result != null) {
            // Any ReturnCode other than "1" is reported as a failed move.
            if (!"1".equals(result.ReturnCode)) {
                Toast.makeText(activity, "移动图片失败", Toast.LENGTH_SHORT).show();
            }
        }
        // 刷新界面
        activity.initData();
    }

    @Override
    public void onError() {
        // A failed request only shows the timeout text; unlike onSuccess, it does not reload the
        // list.
        Toast.makeText(activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }
}
