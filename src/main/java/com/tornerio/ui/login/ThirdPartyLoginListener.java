/*
 * Turns a completed ShareSDK authorization into a normal login. It stores the platform and user
 * info on the activity, then calls login with the platform user ID. Cancel and error are ignored,
 * so the screen simply stays as it was.
 */
package com.tornerio.ui.login;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;
import java.util.Map;

class ThirdPartyLoginListener implements PlatformActionListener {
	final LoginNewActivity activity;

	ThirdPartyLoginListener(LoginNewActivity activity) {
		super();
		this.activity = activity;
	}

	public void onCancel(Platform platform, int action) {
	}

	public void onComplete(Platform platform, int action, HashMap<String, Object> userInfo) {
		this.activity.platform = platform;
		this.activity.userInfo = userInfo;
		// Any missing piece (no platform, an invalid session, no database, or a null or empty user
		// ID) ends the flow without a login attempt.
		if (this.activity.platform == null || !this.activity.platform.isValid() || this.activity.platform.getDb() == null
				|| this.activity.platform.getDb().getUserId() == null || this.activity.platform.getDb().getUserId().isEmpty()) {
			return;
		}

		String userId = this.activity.platform.getDb().getUserId();
		Map<String, String> params = new HashMap<>();
		// The platform user ID is sent as both the phone and the password.
		params.put("MobilePhone", userId);
		params.put("Password", userId);
		this.activity.login(params);
	}

	public void onError(Platform platform, int action, Throwable error) {
	}
}
