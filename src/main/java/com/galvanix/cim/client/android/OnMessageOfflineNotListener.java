/*
 * Single-method callback for the server's offline notice; CIMMonitorFragmentActivity implements it
 * with an empty body, so subclasses can react.
 */
package com.galvanix.cim.client.android;

import com.galvanix.cim.nio.mutual.Message;

/**
 * Told of a pushed message of type "999" (an offline notice of the server); CIMMessageBroadcastReceiver
 * hands such a message to these listeners and to the CIMEventListeners.
 */
public interface OnMessageOfflineNotListener {

	void onMessageOfflineNotReceived(Message message);
}
