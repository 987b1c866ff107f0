/*
 * Turns the server's payment response into a WeChat pay request. Both outcomes first dismiss the
 * activity's loading dialog. On success the JSON is parsed, and only when retcode is 0 its
 * partner, prepay, nonce, timestamp, package and sign fields fill a PayReq. That request is sent
 * through the activity's WeChat API if the app is available; otherwise a toast asks the user to
 * install it.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.utils.ResponseCallback;
import com.tencent.mm.sdk.modelpay.PayReq;

import org.json.JSONException;
import org.json.JSONObject;

class PayCallback extends ResponseCallback<String> {
    final Order_PayMent_Mode_Activity activity;

    PayCallback(Order_PayMent_Mode_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onSuccess(String result) {
        activity.loadingDialog.dismiss();
        JSONObject infoObject = null;
        try {
            infoObject = new JSONObject(result);

            int status = infoObject.getInt("retcode");
            // A nonzero retcode ends the handling with nothing shown, and a missing field or
            // malformed JSON is only printed.
            if (status == 0) {
                PayReq req = new PayReq();
                req.appId = "YOUR_WECHAT_APP_ID";
                req.partnerId = infoObject.getString("partnerid");
                req.prepayId = infoObject.getString("prepayid");
                req.nonceStr = infoObject.getString("noncestr");
                req.timeStamp = infoObject.getString("timestamp");
                req.packageValue = infoObject.getString("package");
                req.sign = infoObject.getString("sign");

                req.extData = "12";
                if (activity.isWxAppAvailable()) {
                    activity.wxApi.registerApp("YOUR_WECHAT_APP_ID");
                    activity.wxApi.sendReq(req);
                } else {
                    Toast.makeText(activity, "请先安装微信客户端", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
