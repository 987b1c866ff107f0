/*
 * Receives the photo path from GetPhotoDialogFragment and sends it to the certification upload
 * endpoint as a multipart request, identifying the user by customer id and UserKey. The reply goes
 * to CompanyCertificateUploadCallback, which reaches the activity through this listener.
 */
package com.tornerio.ui;

import com.tornerio.dialog.GetPhotoDialogFragment;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.Logger;
import com.galvanix.ichat.app.MChatApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * Uploads the chosen photo as a company image, with the activity's uploadType sent as imgType.
 */
class CompanyCertificatePhotoPickListener implements GetPhotoDialogFragment.PickResultListener {
    final NewAutoCompanyQfActivity activity;

    CompanyCertificatePhotoPickListener(NewAutoCompanyQfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPathSelected(String path) {
        String url = ApiUrls.renzhengUploadImgsUrl;
        HashMap params = new HashMap();
        Map<String, String> files = new HashMap<String, String>();
        // The file goes in the "ZMImgUrl" part and the other fields go as plain form parameters.
        files.put("ZMImgUrl", path);
        // Both identity values come from global singletons, so they hold whatever user is current
        // when the photo is picked.
        params.put("UserCustomerId", CurrentUser.getInstance().userCustomerId);
        params.put("UserKey", MChatApplication.getInstance().UserKey);
        // The empty string concatenation turns uploadType into its text form, for example 2
        // becomes "2".
        params.put("imgType", this.activity.uploadType + "");
        Logger.c("msg", ">>>>>>>>>>>>>>>result===" + params.toString());
        HttpRequestManager.getInstance().postMultiplePics(url, params, files, new CompanyCertificateUploadCallback(this));
    }
}
