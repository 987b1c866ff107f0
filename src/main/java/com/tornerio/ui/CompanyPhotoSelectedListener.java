/*
 * Receives the path picked in GetPhotoDialogFragment and hands it to CompanyPhotoListActivity
 * twice: first to addPhoto so it shows, then to uploadPhotos inside a one-entry map.
 */
package com.tornerio.ui;

import com.tornerio.dialog.GetPhotoDialogFragment;

import java.util.HashMap;

/**
 * Photo pick result: shows the photo straight away, then uploads it.
 */
class CompanyPhotoSelectedListener implements GetPhotoDialogFragment.PickResultListener {

    final CompanyPhotoListActivity activity;
    CompanyPhotoSelectedListener(CompanyPhotoListActivity companyPhotoListActivity) { this.activity = companyPhotoListActivity; }

    @Override
    public void onPathSelected(String path){
        // Added locally before the upload, so the photo appears even while the upload is still
        // running.
        this.activity.addPhoto(true, path);
        // The map is raw-typed, so keys and values are not type-checked; uploadPhotos gets exactly
        // one entry per pick.
        HashMap photoParams = new HashMap();
        // Each pick uploads one photo, under the key "Img1".
        photoParams.put("Img1", path);
        this.activity.uploadPhotos(photoParams);
    }

}
