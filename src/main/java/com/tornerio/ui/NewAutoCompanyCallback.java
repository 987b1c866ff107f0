/*
 * Handles a CommonResponse for the activity. Any non-null reply's Message is toasted. Only a
 * successful one posts an "update" event on the default EventBus, sets auditStatus to "-1" and
 * re-enables leftImg. Errors are ignored.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.bean.response.CommonResponse;
import com.tornerio.utils.ResponseCallback;

import org.simple.eventbus.EventBus;

class NewAutoCompanyCallback extends ResponseCallback<CommonResponse> {
	final NewAutoCompanyQfActivity activity;

	NewAutoCompanyCallback(NewAutoCompanyQfActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(CommonResponse response) {
		if (null != response) {
			Toast.makeText(activity, response.Message, Toast.LENGTH_SHORT).show();
		}
		if (null == response || !response.IsSuccess) {
			return;
		}
		EventBus.getDefault().post("", "update");
		activity.auditStatus = "-1";
		activity.leftImg.setEnabled(true);
	}

	@Override
	public void onError() {

	}
}
