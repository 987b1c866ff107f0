/*
 * Appends each photo path picked in GetPhotoDialogFragment to the static BitmapUtils.paths, so the
 * path is kept outside the activity.
 */
package com.tornerio.ui;

import com.tornerio.dialog.GetPhotoDialogFragment;
import com.tornerio.utils.BitmapUtils;

class SupplyChainPhotoCallback implements GetPhotoDialogFragment.PickResultListener {
    final NewSupplyChainActivity activity;

    SupplyChainPhotoCallback(NewSupplyChainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPathSelected(String path) {
        BitmapUtils.paths.add(path);
    }
}
