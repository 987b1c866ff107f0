/*
 * When a photo path is picked, uploads that file as a multipart request to the authentication
 * image URL, together with the user id, user key and the activity's current imageType. The reply
 * is handled by a ProductImageUploadCallback built around this listener.
 */
package com.tornerio.ui;

import com.tornerio.dialog.GetPhotoDialogFragment;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.galvanix.ichat.app.MChatApplication;

import java.util.HashMap;
import java.util.Map;

class PersonAuthPhotoCallback implements GetPhotoDialogFragment.PickResultListener {

    final PersonAuthenticationActivity activity;

    PersonAuthPhotoCallback(PersonAuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPathSelected(String filePath) {
        String url = ApiUrls.renzhengUploadRZImgUrl;

        Map<String, String> textMap = new HashMap<String, String>();
        Map<String, String> fileMap = new HashMap<String, String>();
        // The file goes in the separate file map under "ZMImgUrl"; the text fields go in textMap.
        fileMap.put("ZMImgUrl", filePath);
        textMap.put("UserCustomerId", CurrentUser.getInstance().userCustomerId);
        textMap.put("UserKey", MChatApplication.getInstance().UserKey);
        // imageType is read when the pick completes, so the activity must set it before the picker
        // returns; a later change affects only later uploads.
        textMap.put("imgType", activity.imageType + "");

        HttpRequestManager.getInstance().postMultiplePics(url, textMap, fileMap,
                new ProductImageUploadCallback(this));
    }
}
