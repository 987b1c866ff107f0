/*
 * On a confirm click, gathers the paths of the selected images in sorted order and appends them to
 * one of BitmapUtils' shared static path lists, then finishes the activity. twoAdapter picks
 * thumbPaths or paths as the list. compressAndSavePhoto decides how each image is stored. Either
 * the image is decoded, rotated by its EXIF angle, saved under the cache dir with a UUID name and
 * the saved path stored, or the original path is stored as is.
 */
package com.tornerio.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.tornerio.bean.ImageItem;
import com.tornerio.utils.BitmapUtils;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.Logger;
import com.galvanix.ichat.app.Constant;
import com.galvanix.ichat.util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

class ImageGridConfirmListener implements View.OnClickListener {

    final ImageGridViewActivity activity;

    ImageGridConfirmListener(ImageGridViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ArrayList<String> list = new ArrayList<>();
        // Clears the shared enabled flag before the shared lists are changed.
        if (BitmapUtils.enabled) {
            BitmapUtils.enabled = false;
        }
        // Sorts the adapter's own selection list in place, so the order depends on how ImageItem
        // compares.
        Collections.sort(activity.imageAdapter.selectedItems);

        for (ImageItem item : activity.imageAdapter.selectedItems) {
            list.add(item.imagePath);
        }

        Logger.debug("qmz", "-----list size =" + list.size());
        Logger.debug("qmz", "-----Bimp.drrTemp =" + BitmapUtils.keys.size());
        for (int i = 0; i < list.size(); i++) {
            Bitmap bitmap;
            if (activity.twoAdapter) {
                // The cap of six is checked once per image. With four entries and three
                // selections, two images are added and the third sees six and is skipped.
                if (BitmapUtils.thumbPaths.size() < 6) {
                    if (activity.compressAndSavePhoto) {
                        bitmap = BitmapFactory.decodeFile(list.get(i), null);
                        // 判断照片是否旋转，若旋转则旋转修复照片
                        int degree = CommonUtils.getExifRotation(list.get(i));
                        // Rotation is applied only for a positive EXIF angle, and zero keeps the
                        // decoded bitmap.
                        if (degree > 0) {
                            bitmap = ImageGridViewActivity.rotateBitmap(degree, bitmap);
                        }
                        String filePath = Constant.CACHE_DIR + "/" + StringUtils.getUUID();
                        String savedPath = activity.saveBitmapToFile(bitmap, new File(filePath));
                        // A failed save adds nothing, so that image is dropped and does not count
                        // toward the cap.
                        if (savedPath != null) {
                            BitmapUtils.thumbPaths.add(savedPath);
                        }
                    } else {
                        BitmapUtils.thumbPaths.add(list.get(i));
                    }
                }
            } else {
                // Same steps as above, but for BitmapUtils.paths, and with the same cap of six.
                if (BitmapUtils.paths.size() < 6) {
                    if (activity.compressAndSavePhoto) {
                        bitmap = BitmapFactory.decodeFile(list.get(i), null);
                        // 判断照片是否旋转，若旋转则旋转修复照片
                        int degree = CommonUtils.getExifRotation(list.get(i));
                        if (degree > 0) {
                            bitmap = ImageGridViewActivity.rotateBitmap(degree, bitmap);
                        }
                        String filePath = Constant.CACHE_DIR + "/" + StringUtils.getUUID();
                        String savedPath = activity.saveBitmapToFile(bitmap, new File(filePath));
                        if (savedPath != null) {
                            BitmapUtils.paths.add(savedPath);
                        }
                    } else {
                        BitmapUtils.paths.add(list.get(i));
                    }
                }
            }
        }
        // Finishes whatever number of images was added, including none.
        activity.finish();
    }
}
