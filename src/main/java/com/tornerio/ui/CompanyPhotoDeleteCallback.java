/*
 * After a request to delete a company photo, shows "删除图片失败" (failed to delete the picture) only
 * when a reply arrived with a ReturnCode other than "1". In every success case it then reloads the
 * list through initData.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.bean.response.CommonResponse;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

class CompanyPhotoDeleteCallback extends ResponseCallback<CommonResponse> {
    final CompanyPhotoListActivity activity;

    CompanyPhotoDeleteCallback(CompanyPhotoListActivity companyPhotoListActivity) {
        activity = companyPhotoListActivity;
    }
    @Override
    public void onError() {
        Toast.makeText(activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(CommonResponse response) {
        // A null response shows no toast but still reloads the list.
        if (response != null && !"1".equals(response.ReturnCode)){
            Toast.makeText(activity, "删除图片失败", Toast.LENGTH_SHORT).show();
        }
        activity.initData();
    }
}
