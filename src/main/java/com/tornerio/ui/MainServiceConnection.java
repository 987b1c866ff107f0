/*
 * Ties the main activity to the CIM connector service. When the bind completes, the service is
 * kept on the activity. If the app is logged in and the connector is not already connected, it
 * connects to the host and port from AppConfig. A disconnect leaves the activity's
 * connectorService as it was.
 */
package com.tornerio.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.tornerio.utils.AppConfig;
import com.tornerio.utils.Logger;
import com.galvanix.cim.client.android.CIMConnectorManager;
import com.galvanix.cim.client.android.CIMConnectorService;
import com.galvanix.ichat.app.MChatApplication;

class MainServiceConnection implements ServiceConnection {

    final MainActivity activity;

    MainServiceConnection(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Logger.debug("qxt", "CONNECTED++++11111111111111+++=====>>>");
        activity.connectorService = ((CIMConnectorService.LocalBinder) service).getService();
        if (MChatApplication.getInstance().isLogin) {
            if (!CIMConnectorManager.getManager(activity).isConnected()) {
                // serverPort is held as text and parsed here, so "8080" becomes 8080. A
                // non-numeric value makes Integer.parseInt throw NumberFormatException.
                activity.connectorService.connect(AppConfig.getInstance().serverHost, Integer.parseInt(AppConfig.getInstance().serverPort));
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
