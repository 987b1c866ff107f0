/*
 * Android service that hosts the push connection: onCreate registers a receiver for the system
 * connectivity change and onDestroy removes it, relaying each change as an app-scoped
 * ACTION_NETWORK_CHANGED. Each start promotes the service to the foreground on Android O and
 * later, then connects if the start intent names a server; connect refuses while the static
 * isLoginOut flag is set and otherwise defers to the manager, which ignores duplicates.
 */
package com.galvanix.cim.client.android;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import com.example.ui.R;

/**
 * Keeps the push connection. MainActivity binds it and calls connect; it can also be started with
 * the server in the extras CIMConnectorManager.CIM_SERVIER_HOST and CIM_SERVIER_PORT (port as
 * text). While it runs it reports network changes as CIMConnectorManager.ACTION_NETWORK_CHANGED.
 */
public class CIMConnectorService extends Service {

	/** Set while the user is logged out; no connection is opened then. */
	public static boolean isLoginOut;

	private static final String CHANNEL_ID = "cim_connection";

	/**
	 * startForeground needs a nonzero id.
	 */
	private static final int NOTIFICATION_ID = 28888;

	private final IBinder binder = new LocalBinder();

	private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Relayed through the manager's broadcast so it reaches this app's own receivers only.
			CIMConnectorManager.getManager(context).broadcast(new Intent(CIMConnectorManager.ACTION_NETWORK_CHANGED));
		}
	};

	public class LocalBinder extends Binder {

		public CIMConnectorService getService() {
			return CIMConnectorService.this;
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	/**
	 * A start through startForegroundService (Android O on) has to put the service in the
	 * foreground, which takes a notification.
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			// Creating a channel that already exists is a no-op, so doing it on every start is
			// harmless.
			notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.app_name),
					NotificationManager.IMPORTANCE_LOW));
			Notification notification = new Notification.Builder(this, CHANNEL_ID)
					.setSmallIcon(R.drawable.icon_168)
					.setContentTitle(getString(R.string.app_name))
					.build();
			startForeground(NOTIFICATION_ID, notification);
		}
		if (intent != null && intent.getStringExtra(CIMConnectorManager.CIM_SERVIER_HOST) != null) {
			// The port must be decimal text; a missing or malformed port makes parseInt throw out
			// of onStartCommand.
			connect(intent.getStringExtra(CIMConnectorManager.CIM_SERVIER_HOST),
					Integer.parseInt(intent.getStringExtra(CIMConnectorManager.CIM_SERVIER_PORT)));
		}
		// A sticky service may be recreated with a null intent, which the check above tolerates.
		return START_STICKY;
	}

	/**
	 * Opens the connection to host:port unless the user is logged out or it is already open.
	 */
	public void connect(String host, int port) {
		if (isLoginOut) {
			return;
		}
		CIMConnectorManager.getManager(this).connect(host, port);
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(networkReceiver);
		super.onDestroy();
	}
}
