/*
 * Reads the wallet balance reply for the payment mode screen and stores it as a double in the
 * activity's amount field.
 */
package com.tornerio.ui;

import android.text.TextUtils;
import android.widget.Toast;

import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class WalletBalanceCallback extends ResponseCallback<String> {
    final Order_PayMent_Mode_Activity mTarget;

    WalletBalanceCallback(Order_PayMent_Mode_Activity target) {
        this.mTarget = target;
    }

    @Override
    public void onError() {
        Toast.makeText(mTarget.getApplicationContext(),
                R.string.connect_timeout_text, Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    public void onSuccess(String response) {
        // An empty reply leaves amount unchanged.
        if (TextUtils.isEmpty(response)) {
            return;
        }
        JSONArray jsonArray;
        try {
            jsonArray = new JSONArray(response);
            // Only the first array element is read; a missing or empty SmWallet counts as 0, and
            // "12.5" sets amount to 12.5.
            JSONObject object = (JSONObject) jsonArray.get(0);
            String smwallet = object.optString("SmWallet");
            if (TextUtils.isEmpty(smwallet)) {
                smwallet = "0";
            }
            mTarget.amount = Double.parseDouble(smwallet);
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }
    }
}
