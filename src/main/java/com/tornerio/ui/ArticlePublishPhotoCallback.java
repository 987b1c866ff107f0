/*
 * Receives a picked photo path from GetPhotoDialogFragment, decodes it into a bitmap, applies the
 * rotation recorded in its EXIF data, and hands the bitmap and its file to ArticlePublishActivity
 * to save. The file is stored in the activity's cameraFile first, so the activity and
 * saveCapturedPhoto work on the same file.
 */
package com.tornerio.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tornerio.dialog.GetPhotoDialogFragment;
import com.tornerio.utils.CommonUtils;

import java.io.File;

class ArticlePublishPhotoCallback
        implements GetPhotoDialogFragment.PickResultListener {
    final ArticlePublishActivity activity;

    ArticlePublishPhotoCallback(ArticlePublishActivity articlepublishactivity) {
        super();
        activity = articlepublishactivity;
    }

    @Override
    public void onPathSelected(String s) {
        activity.cameraFile = new File(s);
        Bitmap bitmap = CommonUtils.decodeFileSafe(s, (BitmapFactory.Options) null);
        int i = CommonUtils.getExifRotation(s);
        // The rotation result is assigned, so saving uses the rotated bitmap when a rotation is
        // recorded.
        if (i > 0)
            bitmap = ArticlePublishActivity.rotateBitmap(i, bitmap);
        activity.saveCapturedPhoto(bitmap, activity.cameraFile);
    }
}
