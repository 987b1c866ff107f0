/*
 * Shows a newly picked avatar in MyInfomationActivity and hands its path to the activity's upload
 * method; unlike the filling-screen listener, it does not write the path to the local database.
 */
package com.tornerio.ui.titlebar;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tornerio.dialog.GetPhotoDialogFragment;

/**
 * 头像选择监听器 - MyInfomationActivity
 */
class MyInfoAvatarPickListener implements GetPhotoDialogFragment.PickResultListener {

    final MyInfomationActivity activity;

    MyInfoAvatarPickListener(MyInfomationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPathSelected(final String path) {
        // The path is stored in the activity field named occupation, and both the decoding and the
        // upload read it from there.
        activity.occupation = path;
        Bitmap bitmap = BitmapFactory.decodeFile(activity.occupation);
        activity.headImage.setImageBitmap(bitmap);
        activity.uploadImage(activity.occupation);
    }
}
