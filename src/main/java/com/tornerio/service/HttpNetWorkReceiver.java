/*
 * Shows a connection-failure toast when the app is not in the background and either the custom
 * network.not.avilable action arrives or a connectivity change leaves no connected network.
 */
package com.tornerio.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.tornerio.utils.CommonUtils;
import com.galvanix.ichat.app.MChatApplication;

public class HttpNetWorkReceiver extends BroadcastReceiver {

    private final String notAvailableAction="network.not.avilable";
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        // Returns early whenever isAppInBackground reports true.
        boolean appInFrontDesk=CommonUtils.isAppInBackground(MChatApplication.getInstance());
        if(appInFrontDesk){
            return;
        }

        // 获得网络连接服务
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connMgr.getActiveNetworkInfo();

        // 网络连接状态
        boolean isConnected = info != null && info.isConnected() && info.isAvailable();
        // The custom action triggers the toast whatever the current network state.
        if(notAvailableAction.equals(action) || (ConnectivityManager.CONNECTIVITY_ACTION.equals(action) && !isConnected)){
            Toast.makeText(
                    context,
                    "网络连接失败，请开启网络",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
