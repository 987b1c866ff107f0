/*
 * Handles the publish request's reply. Only a non-null bean with isIsSuccess() true and return
 * code "1" shows the server message and closes the activity; anything else shows a fixed failure
 * toast, and a network error shows the timeout string.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.bean.CommonListBean;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

class ElectronicsPublishCallback extends ResponseCallback<CommonListBean<?>> {
	final ElectronicsCaiGouOrGongHuoActivity activity;

	ElectronicsPublishCallback(ElectronicsCaiGouOrGongHuoActivity publishActivity) {
		activity = publishActivity;
	}

	@Override
	public void onSuccess(CommonListBean cBean) {
		CommonListBean bean = cBean;
		if (bean != null && bean.isIsSuccess() && bean.getReturnCode().equals("1")) {
			// Prefixing "" turns a null message into the text "null".
			Toast.makeText(activity, "" + bean.getMessage(), Toast.LENGTH_SHORT).show();
			activity.finish();
		} else {
			Toast.makeText(activity, "发布失败", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onError() {
		Toast.makeText(activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
	}
}
