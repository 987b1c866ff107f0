/*
 * Reacts to a picked avatar file for FillingAccountSetupActivity: it shows the image, stores the
 * local path as the user's head image in memory and in the database, and then asks the activity to
 * upload it.
 */
package com.tornerio.ui.titlebar;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tornerio.dialog.GetPhotoDialogFragment;
import com.tornerio.utils.CurrentUser;
import com.galvanix.ichat.bean.UserDetail;
import com.galvanix.ichat.db.UserDetailDBManager;

/**
 * 头像选择监听器 - FillingAccountSetupActivity
 */
class FillingAvatarPickListener implements GetPhotoDialogFragment.PickResultListener {

    final FillingAccountSetupActivity activity;

    FillingAvatarPickListener(FillingAccountSetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPathSelected(final String path) {
        // The path is kept in extraInfo, and every later step reads it from there.
        activity.extraInfo = path;
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        activity.logoImage.setImageBitmap(bitmap);
        UserDetailDBManager userDetailDBManager = UserDetailDBManager.getManager();
        UserDetail mUser = userDetailDBManager.getCurrentUser();
        // The local profile is updated only when a stored user exists, but the upload below runs
        // either way.
        if (mUser != null) {
            CurrentUser.getInstance().headImg = activity.extraInfo;
            mUser.HeadImg = activity.extraInfo;
            userDetailDBManager.modifyProfile(mUser);
        }
        activity.uploadHeadImage(activity.extraInfo);
    }
}
