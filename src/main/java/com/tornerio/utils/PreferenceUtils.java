/*
 * Passes the name soumai_config to SharedPrefs and supplies the application object as the Context.
 * The single instance is created when the class loads, so callers never pass a Context themselves.
 */
package com.tornerio.utils;

import android.content.Context;

import com.galvanix.ichat.app.MChatApplication;

/**
 *
 *@描述： 偏好设置是个非常便捷的存储工具
 */
public class PreferenceUtils extends SharedPrefs {
	public static PreferenceUtils instance = new PreferenceUtils("soumai_config");

	public PreferenceUtils(String file) {
		super(file);
	}

	public static PreferenceUtils getInstance() {
		return instance;
	}

	@Override
	protected Context getContext() {

		return MChatApplication.getInstance();
	}

}
