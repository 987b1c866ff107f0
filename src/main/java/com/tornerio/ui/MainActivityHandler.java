/*
 * Keeps the activity to reach its connectorService. The checks run in order, so an unbound service
 * or a logged-out user stops the attempt before the network is queried.
 */
package com.tornerio.ui;

import android.os.Handler;
import android.os.Message;

import com.tornerio.utils.AppConfig;
import com.galvanix.cim.client.android.CIMConnectorManager;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.util.AppTools;

/**
 * MainActivity's reconnect handler: message 2, posted 3 s after the push connection closed or
 * failed, a send failed or the network changed, connects again through the bound service, as
 * MainServiceConnection does on binding (only for a logged-in user, with the network up and no
 * connection open).
 */
class MainActivityHandler extends Handler {
    final MainActivity activity;

    MainActivityHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Other message ids are ignored.
        if (msg.what != 2) {
            return;
        }
        if (activity.connectorService == null || !MChatApplication.getInstance().isLogin) {
            return;
        }
        // Skipping an open connection avoids connecting a second time.
        if (AppTools.netWorkAvailable(activity) && !CIMConnectorManager.getManager(activity).isConnected()) {
            // Host and port are read from AppConfig on each attempt, and the port text is parsed
            // to an int.
            activity.connectorService.connect(AppConfig.getInstance().serverHost, Integer.parseInt(AppConfig.getInstance().serverPort));
        }
    }
}
