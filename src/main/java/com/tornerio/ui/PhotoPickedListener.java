/*
 * Receives the image path picked in GetPhotoDialogFragment and has the company image screen
 * display it.
 */
package com.tornerio.ui;

import com.tornerio.dialog.GetPhotoDialogFragment;

class PhotoPickedListener implements GetPhotoDialogFragment.PickResultListener {
    CompanyImgActivity activity;
    PhotoPickedListener(CompanyImgActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onPathSelected(String pathStr) {
        // The path must be stored before showSelectedImage runs, since that method is called with
        // no arguments.
        activity.imagePath = pathStr;
        activity.showSelectedImage();
    }
}
