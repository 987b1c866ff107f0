/*
 * Reacts to the result of the qualification photo upload for CompanyQualificationActivity, on the
 * looper of the thread that created the handler. Only two message codes are handled: upload
 * success and upload failure. Both close the progress dialog, show a toast and reload the
 * activity's data with initData. Any other code is ignored.
 */
package com.tornerio.ui;

import com.galvanix.ichat.app.HandlerConstant;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class CompanyQualificationHandler extends Handler {
    final CompanyQualificationActivity activity;

    CompanyQualificationHandler(CompanyQualificationActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case HandlerConstant.MSG_GET_USER_CUSTOMER_UPLOAD_MY_PHOTO_URL_LIST:
                // The dialog is dismissed only while the activity is not finishing, so a window
                // being torn down is not touched; the toast uses the application context.
                if (!activity.isFinishing())
                    activity.progressDialog.dismiss();
                Toast.makeText(activity.getApplicationContext(), "上传成功", Toast.LENGTH_SHORT).show();
                // Data is reloaded after failure as well, so the screen shows what the server
                // actually holds.
                activity.initData();
                break;
            case HandlerConstant.UPLOAD_COMPANY_ZIZHI_FAILED:
                if (!activity.isFinishing())
                    activity.progressDialog.dismiss();
                Toast.makeText(activity.getApplicationContext(), "上传失败", Toast.LENGTH_SHORT).show();
                activity.initData();
                break;
        }
    }
}
