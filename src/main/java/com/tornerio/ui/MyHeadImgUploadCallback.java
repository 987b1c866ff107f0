/*
 * Handles the result of the logo upload started by MyHeadImgDetailActivity. A usable reply is
 * cleaned into a URL and stored both in CurrentUser and in the cached UserDetail record; a network
 * error shows the connection-timeout string. Both paths dismiss the progress dialog, and neither
 * does anything once the activity is finishing.
 */
package com.tornerio.ui;

import android.text.TextUtils;

import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.ResponseCallback;
import com.tornerio.view.ToastUtils;
import com.example.ui.R;
import com.galvanix.ichat.bean.UserDetail;
import com.galvanix.ichat.db.UserDetailDBManager;

class MyHeadImgUploadCallback extends ResponseCallback<String> {
    final MyHeadImgDetailActivity activity;

    MyHeadImgUploadCallback(MyHeadImgDetailActivity myheadimgdetailactivity) {
        super();
        activity = myheadimgdetailactivity;
    }

    @Override
    public void onSuccess(String data) {
        if (activity.isFinishing())
            return;
        activity.progressDialog.dismiss();
        // Replies that are empty or shorter than 5 characters are treated as failure and only show
        // a message.
        if (!TextUtils.isEmpty(data) && data.length() >= 5) {
            ToastUtils.showMessage("\u516c\u53f8logo\u4e0a\u4f20\u6210\u529f");
            // Newlines are removed first. If the reply then holds the ∫ separator, only the part
            // after the first separator is kept; for example "abc∫def∫ghi" becomes "def".
            if (data.endsWith("\n"))
                data = data.replace("\n", "");
            if (data.contains("\u222B") && data.split("\u222B").length > 1)
                data = data.split("\u222B")[1];
            CurrentUser.getInstance().companyLogoUrl = data;
            UserDetail userdetail = UserDetailDBManager.getManager().getCurrentUser();
            if (userdetail != null) {
                userdetail.CompanyLogoUrl = data;
                // The updated record is written back through insert, so the database copy matches
                // CurrentUser.
                UserDetailDBManager.getManager().insert(userdetail);
            }
        } else {
            ToastUtils.showMessage("\u516c\u53f8logo\u4e0a\u4f20\u5931\u8d25");
        }
    }

    @Override
    public void onError() {
        if (activity.isFinishing()) {
            return;
        } else {
            activity.progressDialog.dismiss();
            String s = activity.getResources().getString(R.string.connect_timeout_text);
            ToastUtils.showMessage(s);
            return;
        }
    }
}
