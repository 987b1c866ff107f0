/*
 * Uploads the image path picked in GetPhotoDialogFragment as a multipart file under the field
 * ZMImgUrl. The current user's customer id, the app's UserKey and the activity's imgType go along
 * with it. The upload result goes to a TsjyImageUploadCallback that is given this listener.
 */
package com.tornerio.ui;

import com.tornerio.dialog.GetPhotoDialogFragment;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.galvanix.ichat.app.MChatApplication;

import java.util.HashMap;
import java.util.Map;

class PhotoSelectedCallback implements GetPhotoDialogFragment.PickResultListener {
	final NewAutoCompanyTsjyActivity activity;
	PhotoSelectedCallback(NewAutoCompanyTsjyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPathSelected(String path) {
		String url = ApiUrls.uploadImgUrl;
		Map<String, String> params = new HashMap<>();
		Map<String, String> fileParams = new HashMap<>();
		fileParams.put("ZMImgUrl", path);
		params.put("UserCustomerId", CurrentUser.getInstance().userCustomerId);
		params.put("UserKey", MChatApplication.getInstance().UserKey);
		// imgType becomes text by string concatenation, e.g. 2 becomes "2".
		params.put("imgType", "" + activity.imgType);
		HttpRequestManager.getInstance().postMultiplePics(url, params, fileParams, new TsjyImageUploadCallback(this));
	}
}
