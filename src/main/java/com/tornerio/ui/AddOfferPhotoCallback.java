/*
 * Adds each photo path picked in the photo dialog to the shared BitmapUtils.paths list, then asks
 * the owning AddOfferActivity to show its selected photos again.
 */
package com.tornerio.ui;

import com.tornerio.dialog.GetPhotoDialogFragment;
import com.tornerio.utils.BitmapUtils;

class AddOfferPhotoCallback implements GetPhotoDialogFragment.PickResultListener{

    final AddOfferActivity addOfferActivity;

    AddOfferPhotoCallback(AddOfferActivity addOfferActivity) {
        super();
        this.addOfferActivity = addOfferActivity;
    }

    @Override
    public void onPathSelected(String path) {
        BitmapUtils.paths.add(path);
        addOfferActivity.showSelectedPhoto();
    }
}
