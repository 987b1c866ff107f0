/*
 * Runs the second step of password login, after the session host lookup. It reads the host entries
 * from the JSON array response into AppConfig and builds serverUrl from them. It then starts
 * AccountUtils.login with the phone and password that LoginNewActivity.login stored. A network
 * error only hides the progress dialog, and no login is attempted.
 */
package com.tornerio.ui.login;

import com.tornerio.utils.AccountUtils;
import com.tornerio.utils.AppConfig;
import com.tornerio.utils.Logger;
import com.tornerio.utils.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LoginHostCallback extends ResponseCallback<String> {
    final LoginNewActivity activity;

    LoginHostCallback(LoginNewActivity activity) {
        this.activity = activity;
    }

    public void onError() {
        if(this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.dismiss();
        }

    }

    public void onSuccess(String response) {
        try {
            // Logs the whole host response text.
            Logger.info("LoginHost", "CIM==return===str===" + response);
            JSONArray array = new JSONArray(response);
            int length = array.length();

            // Every entry overwrites the same AppConfig fields, so the last object in the array
            // wins; an empty array leaves the earlier values in place.
            for(int i = 0; i < length; ++i) {
                JSONObject object = (JSONObject) array.get(i);
                AppConfig.getInstance().serverHost = object.optString("Host");
                AppConfig.getInstance().serverPort = object.optString("Port");
                // The URL is built with a fixed port 80, while serverPort is only stored.
                AppConfig.getInstance().serverUrl = AppConfig.local("http://" + AppConfig.getInstance().serverHost + ":80/ichat");
            }
        } catch (JSONException e) {
            // A response that is not a JSON array leaves AppConfig unchanged, but the login below
            // still proceeds.
            e.printStackTrace();
        }

        // Login type is -1 by default and 0 when the screen was opened to add an account.
        byte loginType = -1;
        if(this.activity.isAddAccount) {
            loginType = 0;
        }

        AccountUtils accountUtils = new AccountUtils(this.activity, loginType, this.activity.notGoMain);
        accountUtils.setLoginListener(new LoginFlowDismissListener(this));
        accountUtils.login(this.activity.phone, this.activity.password);
    }
}
