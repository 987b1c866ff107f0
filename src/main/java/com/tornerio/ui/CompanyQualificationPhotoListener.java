/*
 * Receives a photo path from the picker dialog, adds it to CompanyQualificationActivity and
 * uploads it right away.
 */
package com.tornerio.ui;

import com.tornerio.dialog.GetPhotoDialogFragment;

import java.util.ArrayList;

class CompanyQualificationPhotoListener implements GetPhotoDialogFragment.PickResultListener {
    final CompanyQualificationActivity activity;
    CompanyQualificationPhotoListener(CompanyQualificationActivity aActivity) {
        activity = aActivity;
    }

    @Override
    public void onPathSelected(String path) {
        activity.addImage(true, path);

        // uploadImages takes a list, so the single picked path is wrapped in a one-element list.
        ArrayList<String> paths = new ArrayList<String>();
        paths.add(path);
        activity.uploadImages(paths);
    }

}
