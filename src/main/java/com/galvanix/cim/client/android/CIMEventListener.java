/*
 * Callback contract for push connection events: each method matches one CIMConnectorManager
 * broadcast action, and its arguments are that broadcast's serializable extras, unpacked by
 * CIMEnventListenerReceiver.
 */
package com.galvanix.cim.client.android;

import android.net.NetworkInfo;

import com.galvanix.cim.nio.mutual.Message;
import com.galvanix.cim.nio.mutual.ReplyBody;
import com.galvanix.cim.nio.mutual.SentBody;

/**
 * Events of the push connection. CIMEnventListenerReceiver receives them as broadcasts from
 * CIMConnectorManager; the app's receiver hands them on to every listener registered with
 * CIMConnectorManager (the monitor activities and fragments). All calls come on the main thread.
 */
public interface CIMEventListener {

	void onMessageReceived(Message message);

	void onReplyReceived(ReplyBody body);

	void onSentSucceed(SentBody body);

	/**
	 * Sending while disconnected gives an IOException here, reported right away.
	 */
	void onSentFailed(Exception e, SentBody body);

	void onConnectionSucceed();

	void onConnectionFailed(Exception e);

	void onConnectionClosed();

	/** info is the active network, or null when there is none. */
	void onNetworkChanged(NetworkInfo info);
}
