/*
 * Handles the payment-result response for Order_PayMent_Mode_Activity. The loading dialog is
 * dismissed first, then the body is parsed as JSON and its ReturnCode picks the outcome. Code "1"
 * opens WXPayEntryActivity with payMode "3", sets result code 17, finishes the activity and toasts
 * success. Codes "-3" and "-2" toast specific failure messages.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.widget.Toast;

import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;
import com.example.ui.wxapi.WXPayEntryActivity;

import org.json.JSONException;
import org.json.JSONObject;

class OrderPayResultCallback extends ResponseCallback<String> {
    final Order_PayMent_Mode_Activity activity;

    OrderPayResultCallback(Order_PayMent_Mode_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onSuccess(String result) {
        activity.loadingDialog.dismiss();
        // Bodies of two characters or fewer, such as "{}", are skipped with no message.
        if (result.length() > 2) {
            try {
                JSONObject json = new JSONObject(result);
                Toast toast;
                // An object with no keys toasts a generic failure. A keyed object whose ReturnCode
                // is missing or has another value shows nothing, because optString returns "" for
                // a missing key.
                if (json.length() > 0) {
                    if (json.optString("ReturnCode").equals("1")) {
                        Intent intent = new Intent(activity, WXPayEntryActivity.class);
                        intent.putExtra("payMode", "3");
                        activity.startActivity(intent);
                        activity.setResult(17);
                        activity.finish();
                        toast = Toast.makeText(activity.mContext, "支付成功", Toast.LENGTH_SHORT);
                        toast.show();
                    } else if (json.optString("ReturnCode").equals("-3")) {
                        toast = Toast.makeText(activity.mContext, "支付失败,订单不存在或状态不对", Toast.LENGTH_SHORT);
                        toast.show();
                    } else if (json.optString("ReturnCode").equals("-2")) {
                        toast = Toast.makeText(activity.mContext, R.string.amount_not_less_than_one_yuan2, Toast.LENGTH_SHORT);
                        toast.show();
                    }
                } else {
                    toast = Toast.makeText(activity.mContext, "支付失败", Toast.LENGTH_SHORT);
                    toast.show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
