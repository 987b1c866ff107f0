/*
 * Takes the file path chosen in the photo dialog and decodes it. If the EXIF rotation is above
 * zero, it rotates the bitmap upright and saves it to the cache. It then appends the path returned
 * by the group's save helper to the shared BitmapUtils.paths list.
 */
package com.tornerio.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tornerio.dialog.GetPhotoDialogFragment;
import com.tornerio.utils.BitmapUtils;
import com.tornerio.utils.CommonUtils;

import java.io.File;

class PublishingPhotoPickCallback implements GetPhotoDialogFragment.PickResultListener {
    final Dynamic_Publishing_Group group;

    PublishingPhotoPickCallback(Dynamic_Publishing_Group group) {
        this.group = group;
    }

    @Override
    public void onPathSelected(String result) {
        // Keeps the picked file so that later saves write to the same path.
        group.photoFile = new File(result);

        Bitmap bitmap = BitmapFactory.decodeFile(result, null);
        int rotate = CommonUtils.getExifRotation(result);
        // Only rotated images get re-cached; images with rotation 0 are added as decoded.
        if (rotate > 0) {
            // The result of rotateBitmap is kept, so the bitmap saved below is the rotated one.
            bitmap = Dynamic_Publishing_Group.rotateBitmap(rotate, bitmap);
            group.savePhotoToCache(bitmap, group.photoFile);
        }
        // Every pick, rotated or not, appends exactly one path, so BitmapUtils.paths grows by one
        // on each call.
        BitmapUtils.paths.add(group.savePhotoAndGetPath(bitmap, group.photoFile));
    }
}
