/*
 * Handles the recharge fragment's payment messages on the main thread, dismissing the loading
 * dialog first for every message. Code 2001 shows a failure toast. Code 2000 registers the app
 * with the WeChat API and sends the PayReq carried in msg.obj. Code 80005 parses the recharge
 * status JSON and reports the amount.
 */
package com.tornerio.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tornerio.utils.AppConfig;
import com.example.ui.R;
import com.tencent.mm.sdk.modelpay.PayReq;

import org.json.JSONException;
import org.json.JSONObject;

class RechargeRedPacketHandler extends Handler {
    final RechargeRedPacketFragment fragment;

    RechargeRedPacketHandler(RechargeRedPacketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The dismiss runs before the switch, so even an unlisted code closes the dialog.
        // loadingDialog must therefore already exist when any message arrives.
        fragment.loadingDialog.dismiss();
        switch (msg.what) {
            case 2001:
                Toast.makeText(fragment.getActivity(), fragment.getActivity().getString(R.string.failed),
                        Toast.LENGTH_SHORT).show();
                break;
            case 80005:
                String response = (String) msg.obj;
                // Responses of two characters or fewer, such as "{}", are skipped with no toast at
                // all.
                if (response.length() > 2) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.length() > 0) {
                            // optString returns an empty string for a missing key, so success is
                            // shown only when PayState is present and non-empty.
                            String PayState = jsonObject.optString("PayState");
                            if (PayState.length() > 0) {
                                Toast.makeText(fragment.getActivity(), "充值"
                                        + Float.valueOf(jsonObject.optString("TotalCash"))
                                        + "元成功", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // This branch is reached only for a JSON object with no keys that is
                            // still longer than two characters, such as "{ }".
                            Toast.makeText(fragment.getActivity(), "充值失败", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                break;
            // Prepay id received: hand the payment request to WeChat
            case 2000:
                Toast.makeText(fragment.getActivity(), fragment.getActivity().getString(R.string.please_waiting),
                        Toast.LENGTH_LONG).show();

                AppConfig.isDebug = true;
                fragment.wxApi.registerApp("YOUR_WECHAT_APP_ID");
                // msg.obj must be a PayReq already filled in by the sender. The cast fails for any
                // other type.
                PayReq req = (PayReq) msg.obj;
                fragment.wxApi.sendReq(req);

                break;
        }
    }
}
