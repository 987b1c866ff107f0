/*
 * Chooses by activity.from. The logo path is stored on the activity first because
 * uploadCompanyLogo takes no argument, while the head image path is passed directly.
 */
package com.tornerio.ui;

import com.tornerio.dialog.GetPhotoDialogFragment;

/**
 * The picture chosen in the photo dialog replaces the head image (from 1) or the company logo
 * (from 2) at once.
 */
class MyHeadImgPhotoCallback implements GetPhotoDialogFragment.PickResultListener {
    final MyHeadImgDetailActivity activity;

    MyHeadImgPhotoCallback(MyHeadImgDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPathSelected(String path) {
        if (activity.from == 2) {
            activity.logoUrl = path;
            activity.uploadCompanyLogo();
        } else {
            // Any value of from other than 2 is treated as the head image.
            activity.uploadHeadImg(path);
        }
    }
}
