/*
 * Bridges the photo picker dialog and image cropping: when the dialog reports a chosen path,
 * onPathSelected starts CropImgActivity from the search activity with that path and the activity's
 * searchType.
 */
package com.tornerio.ui;

import android.content.Intent;

import com.tornerio.dialog.GetPhotoDialogFragment;

/**
 * Sends the picked photo to cropping, along with the current search type.
 */
class SearchPhotoPickCallback implements GetPhotoDialogFragment.PickResultListener {
    final SearchByCompanyOrProductOrContasctsActivity activity;

    SearchPhotoPickCallback(SearchByCompanyOrProductOrContasctsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPathSelected(String path) {
        Intent intent = new Intent();
        intent.setClass(activity, CropImgActivity.class);
        intent.putExtra("imgPath", path);
        // searchType is read when the photo is picked, not when this callback was built, so a type
        // changed after the dialog opened is the one sent.
        intent.putExtra("iSearchKey", activity.searchType);
        activity.startActivity(intent);
    }
}
