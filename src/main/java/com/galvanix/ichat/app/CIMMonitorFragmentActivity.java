/*
 * Activity counterpart of CIMMonitorFragment: it registers with CIMConnectorManager after
 * CommonBaseActivity's onCreate and unregisters before onDestroy, and it also implements the
 * offline-notice hook. Every callback body is empty, so a subclass overrides only what it handles.
 */
package com.galvanix.ichat.app;

import android.net.NetworkInfo;
import android.os.Bundle;

import com.galvanix.cim.client.android.CIMConnectorManager;
import com.galvanix.cim.client.android.CIMEventListener;
import com.galvanix.cim.client.android.OnMessageOfflineNotListener;
import com.galvanix.cim.nio.mutual.Message;
import com.galvanix.cim.nio.mutual.ReplyBody;
import com.galvanix.cim.nio.mutual.SentBody;

/**
 * An activity that gets the events of the push connection from its creation to its
 * destruction; subclasses override the ones they need (all do nothing here).
 */
public class CIMMonitorFragmentActivity extends CommonBaseActivity implements CIMEventListener, OnMessageOfflineNotListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registering in onCreate rather than onResume means events keep arriving while the
		// activity is paused or stopped.
		CIMConnectorManager.registerMessageListener(this);
	}

	@Override
	protected void onDestroy() {
		// Removed before super.onDestroy, so no event is delivered during or after teardown.
		CIMConnectorManager.removeMessageListener(this);
		super.onDestroy();
	}

	@Override
	public void onMessageReceived(Message message) {
	}

	@Override
	public void onMessageOfflineNotReceived(Message message) {
	}

	@Override
	public void onReplyReceived(ReplyBody body) {
	}

	@Override
	public void onSentSucceed(SentBody body) {
	}

	@Override
	public void onSentFailed(Exception e, SentBody body) {
	}

	@Override
	public void onConnectionSucceed() {
	}

	@Override
	public void onConnectionFailed(Exception e) {
	}

	@Override
	public void onConnectionClosed() {
	}

	@Override
	public void onNetworkChanged(NetworkInfo info) {
	}
}
