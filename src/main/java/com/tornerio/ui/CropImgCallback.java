/*
 * Handles the upload response of CropImgActivity: an empty response closes the progress dialog and
 * shows a failure toast, while a non-empty one is stripped of newlines and trimmed, then passed to
 * analyseTextImage.
 */
package com.tornerio.ui;

import android.text.TextUtils;
import android.widget.Toast;

import com.tornerio.utils.ResponseCallback;

/**
 * Upload callback of CropImgActivity; analyses the returned text for search keys 1 and 3.
 */
class CropImgCallback extends ResponseCallback<String> {

    final CropImgActivity activity;

    CropImgCallback(CropImgActivity activity_) {
        this.activity = activity_;
    }

    @Override
    public void onSuccess(String respone) {

        if (TextUtils.isEmpty(respone)) {
            // The dialog is dismissed only while the activity is not finishing and the dialog
            // exists.
            if (!activity.isFinishing() && activity.progressDialog != null) {
                activity.progressDialog.dismiss();
            }
            Toast.makeText(activity.getApplicationContext(), "图片上传失败", Toast.LENGTH_SHORT).show();

        } else {
            String content = respone
                    .replaceAll("\\n", "").trim();
            // Search keys 1 and 3 take the same path; with any other key the response text is
            // dropped.
            if (activity.searchKey == 1) {
                activity.analyseTextImage(content);

            } else if(activity.searchKey == 3){
                activity.analyseTextImage(content);
            }
        }
    }

    @Override
    public void onError() {

    }
}
