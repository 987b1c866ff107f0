/*
 * Caches the shop response requested by MainActivity. When the response and its types are present,
 * the response is kept on the application singleton and its preview URL is saved to preferences
 * under WShopPreviewUrl. Errors and empty responses change nothing.
 */
package com.tornerio.ui;

import com.tornerio.bean.response.NewWShopResponse;
import com.tornerio.utils.PreferenceUtils;
import com.tornerio.utils.ResponseCallback;
import com.galvanix.ichat.app.MChatApplication;

class MainShopResponseCallback extends
		ResponseCallback<NewWShopResponse> {
	final MainActivity activity;

	MainShopResponseCallback(MainActivity mainactivity) {
		super();
		activity = mainactivity;
	}

	@Override
	public void onSuccess(NewWShopResponse data) {
		if (data != null && data.getTypes() != null) {
			MChatApplication.getInstance().mWShopResponse = data;
			String url = data.getTypes().getPreviewUrl();
			PreferenceUtils.getInstance().putString(
					"WShopPreviewUrl", url);
		}
	}

	@Override
	public void onError() {
	}
}
