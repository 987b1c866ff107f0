/*
 * Handles a picked photo path by storing it as the activity's cacheFile and decoding it. A
 * positive EXIF angle rotates the image and adds it to the activity.
 */
package com.tornerio.ui;

import android.graphics.Bitmap;

import com.tornerio.dialog.GetPhotoDialogFragment;
import com.tornerio.utils.BitmapUtils;
import com.tornerio.utils.CommonUtils;

import java.io.File;

class PhotoPickCallback implements GetPhotoDialogFragment.PickResultListener {
    final Public_Activity activity;

    PhotoPickCallback(Public_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPathSelected(String path) {
        this.activity.cacheFile = new File(path);

        try {
            Bitmap bitmap = CommonUtils.decodeFileRetry(path);
            int degree = CommonUtils.getExifRotation(path);
            if (degree > 0) {
                // The rotated bitmap replaces the decoded one, so it is the one saved.
                bitmap = Public_Activity.rotateBitmap(degree, bitmap);
                this.activity.addImage(bitmap, this.activity.cacheFile);
            }

            // This also runs for unrotated photos, so each pick that decodes and saves without
            // error appends one entry to BitmapUtils.paths.
            BitmapUtils.paths.add(this.activity.saveBitmapToFile(bitmap, this.activity.cacheFile));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
