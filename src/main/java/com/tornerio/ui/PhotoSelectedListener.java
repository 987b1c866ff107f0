/*
 * Receives a picked photo path, appends it to the static list BitmapUtils.paths, then calls the
 * activity's onImageSelected so it can refresh.
 */
package com.tornerio.ui;

import com.tornerio.dialog.GetPhotoDialogFragment;
import com.tornerio.utils.BitmapUtils;

class PhotoSelectedListener implements GetPhotoDialogFragment.PickResultListener {
    final NewPurchaseTimelyActivity activity;

    PhotoSelectedListener(NewPurchaseTimelyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPathSelected(String path) {
        BitmapUtils.paths.add(path);
        activity.onImageSelected();
    }
}
