/*
 * Main-thread handler for MainActivity that switches on the message code. Code 1 runs a pending
 * forced upgrade, 4002 records that the first install has passed, and 2 reports this install to
 * the server.
 */
package com.tornerio.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.galvanix.ichat.app.HandlerConstant;
import com.tornerio.service.DataService;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.AppConfig;
import com.tornerio.utils.CommonUtils;
import com.example.ui.R;
import com.galvanix.ichat.network.UpgradeManger;

import java.net.URLEncoder;

class MainMessageHandler extends Handler {
	final MainActivity activity;
	MainMessageHandler(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			// forceUpdate is cleared after the check, so a repeated message 1 does not start a
			// second upgrade.
			if (AppConfig.getInstance().forceUpdate) {
				new UpgradeManger(activity).excute(false);
			}
			AppConfig.getInstance().forceUpdate = false;
			// Inside case 1 msg.what is 1, so this toast shows only if
			// HandlerConstant.CONNECT_TIME_OUT also equals 1.
			if (msg.what == HandlerConstant.CONNECT_TIME_OUT) {
				Toast.makeText(activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
			}
			break;
		case 4002:
			activity.settingsEditor = activity.settings.edit();
			activity.settingsEditor.putString("firstinstall", "1");// 非第一次安装
			activity.settingsEditor.commit();
			break;
		case 2:
			try {
				ActivityInfo appInfo = activity.getPackageManager()
						.getActivityInfo(activity.getComponentName(), PackageManager.GET_META_DATA);
				// The query holds the channel_name meta-data (default "0"), the telephony device
				// id, the URL-encoded model, the SDK string and the version name. The reply goes
				// to activity.uiHandler. Any exception, such as missing meta-data, skips the
				// report.
				String channel_name = appInfo.metaData.getString("channel_name", "0");
				String imsi = ((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
				String url = ApiUrls.versionSaveOrUpdateInstallUserUrl + "appType=1&deviceId=" + imsi
						+ "&deviceMode="
						+ URLEncoder.encode(android.os.Build.MODEL).trim()
						+ "&versionNum=" + Build.VERSION.SDK.trim()
						+ "&installfromType=" + channel_name + "&versionName="
						+ CommonUtils.getVersionName(activity).trim();
				DataService.getInstance().fetchComments(url, activity.uiHandler);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
	}
}
