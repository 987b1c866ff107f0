/*
 * Handles the OCR reply. On success it closes the progress dialog and, when a first recognised
 * word exists, opens the search screen chosen by searchKey with that word as "keywords" and
 * finishes; otherwise, or on a network error, it shows a failure toast.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.widget.Toast;

import com.tornerio.bean.response.OcrTextResponse;
import com.tornerio.utils.ResponseCallback;

class OcrResultCallback extends ResponseCallback<OcrTextResponse> {
	final CropImgActivity activity;

	OcrResultCallback(CropImgActivity cropActivity) {
		activity = cropActivity;
	}

	@Override
	public void onSuccess(OcrTextResponse data) {
		OcrTextResponse bean = data;
		if (!activity.isFinishing() && activity.progressDialog != null)
			activity.progressDialog.dismiss();
		// Any null link in the chain, an empty retData or a null first entry counts as failure;
		// only the first entry's word is used.
		if (bean != null && bean.getContent() != null && bean.getContent().getRetData() != null
				&& bean.getContent().getRetData().size() > 0 && bean.getContent().getRetData().get(0) != null) {
			Intent intent = new Intent();
			// searchKey 1 picks company search and 3 picks contacts search.
			if (activity.searchKey == 1) {
				intent.setClass(activity, SearchAllTypeCompanyActivity.class);
			} else if (activity.searchKey == 3) {
				intent.setClass(activity, SearchAllTypeContantsActivity.class);
			}
			intent.putExtra("keywords", bean.getContent().getRetData().get(0).getWord());
			activity.startActivity(intent);
			activity.finish();
		} else {
			Toast.makeText(activity.getApplicationContext(), "图片识别失败", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onError() {
		Toast.makeText(activity.getApplicationContext(), "识别失败", Toast.LENGTH_SHORT).show();
	}
}
