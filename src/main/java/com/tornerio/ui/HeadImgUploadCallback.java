/*
 * Handles the reply to a head image upload. It closes the progress dialog, checks that a usable
 * URL came back and cleans it. It then writes the URL to the in-memory current user and to both
 * local user tables. Nothing runs once the activity is finishing, so no dialog or toast touches a
 * closing screen.
 */
package com.tornerio.ui;

import android.text.TextUtils;

import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.ResponseCallback;
import com.tornerio.view.ToastUtils;
import com.example.ui.R;
import com.galvanix.ichat.bean.User;
import com.galvanix.ichat.bean.UserDetail;
import com.galvanix.ichat.db.UserDBManager;
import com.galvanix.ichat.db.UserDetailDBManager;

class HeadImgUploadCallback extends ResponseCallback<String> {
    final MyHeadImgDetailActivity activity;

    HeadImgUploadCallback(MyHeadImgDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String imageUrl) {
        if (!this.activity.isFinishing()) {
            this.activity.progressDialog.dismiss();
            // A reply that is empty or shorter than five characters counts as a failed upload.
            if (TextUtils.isEmpty(imageUrl) || imageUrl.length() < 5) {
                ToastUtils.showMessage("头像上传失败");
                return;
            }
            ToastUtils.showMessage("头像上传成功");
            // A trailing newline causes every newline in the reply to be removed, not only the
            // last one.
            if (imageUrl.endsWith("\n")) {
                imageUrl = imageUrl.replace("\n", "");
            }
            // When the reply holds a ∫ separator, the segment after the first one is taken as the
            // URL. For "a∫b∫c" that is "b".
            if (imageUrl.contains("∫") && imageUrl.split("∫").length > 1) {
                imageUrl = imageUrl.split("∫")[1];
            }
            CurrentUser.getInstance().headImg = imageUrl;
            User u = UserDBManager.getManager().getCurrentUser();
            u.icon = imageUrl;
            UserDBManager.getManager().update(u);
            UserDetail user = UserDetailDBManager.getManager().getCurrentUser();
            // The detail record is written only if one exists locally.
            if (user != null) {
                user.HeadImg = imageUrl;
                UserDetailDBManager.getManager().insert(user);
            }
        }
    }

    @Override
    public void onError() {
        if (!this.activity.isFinishing()) {
            this.activity.progressDialog.dismiss();
            ToastUtils.showMessage(this.activity.getResources().getString(R.string.connect_timeout_text));
        }
    }
}
