/*
 * Registers the fragment with CIMConnectorManager in onCreate and removes it in onDestroy, so
 * events keep arriving while its view is destroyed but never after the fragment is. Every callback
 * is an empty hook. A subclass that overrides onCreate or onDestroy must call super, or the
 * register and remove calls stop matching.
 */
package com.galvanix.ichat.app;

import android.content.Intent;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.galvanix.cim.client.android.CIMConnectorManager;
import com.galvanix.cim.client.android.CIMEventListener;
import com.galvanix.cim.nio.mutual.Message;
import com.galvanix.cim.nio.mutual.ReplyBody;
import com.galvanix.cim.nio.mutual.SentBody;

/**
 * A tab of MainActivity that gets the events of the push connection from its creation to its
 * destruction, and MainActivity's refresh requests through getMessageRequestRefresh; subclasses
 * override what they need (all do nothing here). findViewById looks in the fragment's view.
 */
public class CIMMonitorFragment extends Fragment implements CIMEventListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered before any view exists, so an overridden callback may run while findViewById
		// still returns null.
		CIMConnectorManager.registerMessageListener(this);
	}

	@Override
	public void onDestroy() {
		// Removed before the fragment is torn down, so no event reaches a destroyed fragment.
		CIMConnectorManager.removeMessageListener(this);
		super.onDestroy();
	}

	/**
	 * The view with this id in the fragment's view (null before the view exists).
	 */
	public View findViewById(int id) {
		View root = getView();
		// Null-safe, since getView returns null before onCreateView and after onDestroyView.
		return root == null ? null : root.findViewById(id);
	}

	/**
	 * MainActivity passes on the broadcast intents that ask its tabs to reload (e.g.
	 * "notice.send.loadmsg").
	 */
	public void getMessageRequestRefresh(Intent intent) {
	}

	@Override
	public void onMessageReceived(Message message) {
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
