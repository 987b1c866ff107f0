package com.tornerio.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.tornerio.dialog.GetPhotoDialogFragment;
import com.tornerio.utils.CommonUtils;

class CreateGroupPhotoCallback implements GetPhotoDialogFragment.PickResultListener {
    final CreateGroupActivity activity;

    CreateGroupPhotoCallback(CreateGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPathSelected(String path) {
        // decodeFile can return null for an unreadable path; it is passed on unchanged.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        int exifRotation = CommonUtils.getExifRotation(path);
        // an empty logo type means the picked photo is the group logo
        if (TextUtils.isEmpty(activity.logoType)) {
            // rotateBitmap's return value is used, so the view gets the bitmap as rotated.
            bitmap = CreateGroupActivity.rotateBitmap(exifRotation, bitmap);
            activity.logoImage.setImageBitmap(bitmap);
            // The file path is kept rather than the bitmap, for later upload.
            activity.logoImageUrl = path;
        } else {
            bitmap = CreateGroupActivity.rotateBitmap(exifRotation, bitmap);
            activity.backgroundImage.setImageBitmap(bitmap);
            activity.backgroundImageUrl = path;
        }
    }
}
