/*
 * Broadcast receiver base that maps each CIMConnectorManager action to one CIMEventListener call,
 * unpacking the extras the manager put on the intent. Both the manager's ACTION_NETWORK_CHANGED
 * and the system CONNECTIVITY_ACTION lead to onNetworkChanged with the active network, looked up
 * on receipt. Subclasses implement the listener methods and can use context and isInBackground
 * from inside them.
 */
package com.galvanix.cim.client.android;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.galvanix.cim.nio.mutual.Message;
import com.galvanix.cim.nio.mutual.ReplyBody;
import com.galvanix.cim.nio.mutual.SentBody;

import java.util.List;

/**
 * Turns the broadcasts of CIMConnectorManager (and the system's connectivity change) into calls
 * of the CIMEventListener methods. The app registers a subclass in its manifest for the
 * CIMConnectorManager.ACTION_* actions.
 */
public abstract class CIMEnventListenerReceiver extends BroadcastReceiver implements CIMEventListener {

	/** The context of the broadcast being handled. */
	protected Context context;

	@Override
	public void onReceive(Context context, Intent intent) {
		// Set before dispatch so the callback sees this broadcast's context; each later broadcast
		// overwrites it.
		this.context = context;
		String action = intent.getAction();
		if (CIMConnectorManager.ACTION_MESSAGE_RECEIVED.equals(action)) {
			onMessageReceived((Message) intent.getSerializableExtra(CIMConnectorManager.EXTRA_MESSAGE));
		} else if (CIMConnectorManager.ACTION_REPLY_RECEIVED.equals(action)) {
			onReplyReceived((ReplyBody) intent.getSerializableExtra(CIMConnectorManager.EXTRA_REPLY_BODY));
		} else if (CIMConnectorManager.ACTION_SENT_SUCCEED.equals(action)) {
			onSentSucceed((SentBody) intent.getSerializableExtra(CIMConnectorManager.EXTRA_SENT_BODY));
		} else if (CIMConnectorManager.ACTION_SENT_FAILED.equals(action)) {
			onSentFailed((Exception) intent.getSerializableExtra(CIMConnectorManager.EXTRA_EXCEPTION),
					(SentBody) intent.getSerializableExtra(CIMConnectorManager.EXTRA_SENT_BODY));
		} else if (CIMConnectorManager.ACTION_CONNECTION_SUCCEED.equals(action)) {
			onConnectionSucceed();
		} else if (CIMConnectorManager.ACTION_CONNECTION_FAILED.equals(action)) {
			onConnectionFailed((Exception) intent.getSerializableExtra(CIMConnectorManager.EXTRA_EXCEPTION));
		} else if (CIMConnectorManager.ACTION_CONNECTION_CLOSED.equals(action)) {
			onConnectionClosed();
		} else if (CIMConnectorManager.ACTION_NETWORK_CHANGED.equals(action)
				|| ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
			ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			// null when the connectivity service is unavailable or no network is active.
			NetworkInfo info = connectivity == null ? null : connectivity.getActiveNetworkInfo();
			// Actions other than those above fall through with no call.
			onNetworkChanged(info);
		}
	}

	/**
	 * True unless one of the app's processes is in the foreground.
	 */
	protected boolean isInBackground(Context context) {
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
		// No process list is treated as being in the background.
		if (processes == null) {
			return true;
		}
		for (ActivityManager.RunningAppProcessInfo process : processes) {
			if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
					&& process.processName.startsWith(context.getPackageName())) {
				return false;
			}
		}
		return true;
	}
}
