/*
 * Receives a picked image path from GetPhotoDialogFragment and compresses that file through
 * BitmapUtil, passing the same path as both source and target. It then shows the bitmap in
 * ImageUploadDialog and stores the path in the dialog's category field.
 */
package com.tornerio.dialog;

import android.graphics.Bitmap;

import com.tornerio.utils.Logger;
import com.galvanix.ichat.util.BitmapUtil;

class PhotoSelectCallback implements  GetPhotoDialogFragment.PickResultListener {

    final ImageUploadDialog photoDialog;

    PhotoSelectCallback(ImageUploadDialog cateDialog) {
        this.photoDialog = cateDialog;
    }

    @Override
    public void onPathSelected(String path) {
        Logger.error("photo", "路径:" + path);
        Bitmap bitmap = BitmapUtil.compressBitmapFileAndGet(path, path);
        photoDialog.setBitmap(bitmap);
        photoDialog.category = path;
    }
}
