/*
 * Acts on the server's answer about whether the session is still valid. The JSON "Content" boolean
 * is read; a false value closes the CIM session and shows the forced-offline dialog while the
 * activity is running and the app marks the user as logged in. Errors and unparseable responses do
 * nothing.
 */
package com.tornerio.ui;

import android.app.Dialog;

import com.tornerio.dialog.ForcedOfflineDialog;
import com.tornerio.utils.ResponseCallback;
import com.galvanix.cim.client.android.CIMConnectorManager;
import com.galvanix.ichat.app.MChatApplication;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class MainSessionCheckCallback extends ResponseCallback<String> {

    final MainActivity activity;
    MainSessionCheckCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {
    }

    @Override
    public void onSuccess(String data) {

        // Used as an optional value: it stays empty when parsing fails, which skips the check
        // below.
        ArrayList<Boolean> checkResult = new ArrayList<Boolean>();
        try {
            JSONObject responseObject = new JSONObject(data);
            // optBoolean gives false when "Content" is missing or not a boolean, so such a
            // response is treated like an invalid session.
            checkResult.add(responseObject.optBoolean("Content"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A false "Content" closes the session and shows the dialog
        if (checkResult.size() > 0 && !checkResult.get(0)) {

            CIMConnectorManager.closeSession();
            if (!activity.isFinishing() && MChatApplication.getInstance().isLogin) {
                Dialog tipsDialog = new ForcedOfflineDialog(activity);
                if (!tipsDialog.isShowing()) {
                    tipsDialog.show();
                }
            }
        }
    }
}
