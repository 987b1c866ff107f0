/*
 * Receives the path of a photo picked through GetPhotoDialogFragment and stores it on the crop
 * activity. The path is set before loadBitmap is called.
 */
package com.tornerio.ui;

import com.tornerio.dialog.GetPhotoDialogFragment;

class CropImgPhotoCallback implements GetPhotoDialogFragment.PickResultListener {

    final CropImgActivity activity;

    CropImgPhotoCallback(CropImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPathSelected(String imagePath) {
        activity.imagePath = imagePath;
        activity.loadBitmap();
    }

}
