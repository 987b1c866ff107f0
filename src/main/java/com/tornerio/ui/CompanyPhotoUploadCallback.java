/*
 * Completes the upload started through CompanyPhotoListActivity.uploadPhotos. Both onSuccess and
 * onError close the progress dialog first, so it does not stay open after any reply or error.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.bean.response.CommonResponse;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

/**
 * Reply to uploading photos into a cover group: the progress dialog closes; ReturnCode "1"
 * reloads the group (the local placeholders give way to the stored photos), anything else says
 * the upload failed.
 */
class CompanyPhotoUploadCallback extends ResponseCallback<CommonResponse> {
    final CompanyPhotoListActivity activity;

    CompanyPhotoUploadCallback(CompanyPhotoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonResponse response) {
        // Checks for null and isShowing first, so a dialog that was never created, or is already
        // closed, is left alone.
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        // A null response counts as a failure, the same as any code other than "1".
        if (response != null && "1".equals(response.ReturnCode)) {
            Toast.makeText(activity, "上传成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "上传失败", Toast.LENGTH_SHORT).show();
        }
        activity.initData();
    }

    @Override
    public void onError() {
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        // On error the list is not reloaded, so the locally added photos stay until the next
        // initData.
        Toast.makeText(activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }
}
