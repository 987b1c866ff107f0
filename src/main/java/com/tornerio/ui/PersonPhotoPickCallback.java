package com.tornerio.ui;

import com.tornerio.dialog.GetPhotoDialogFragment;

// Shows the picked photo and updates the background with it
class PersonPhotoPickCallback implements GetPhotoDialogFragment.PickResultListener {

    final PersonDongTanActivity activity;

    PersonPhotoPickCallback(PersonDongTanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPathSelected(String path) {
        activity.headerBg.setImageUrl("file://" + path);
        activity.updateBackground(path);
    }
}
