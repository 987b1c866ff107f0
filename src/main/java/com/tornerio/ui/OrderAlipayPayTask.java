/*
 * Runs an Alipay payment off the main thread. doInBackground hands strings[0] to the SDK's PayTask
 * and returns its result string. onPostExecute, back on the UI thread, closes the loading dialog
 * and parses that string. On the success status it opens WXPayEntryActivity with payMode "2" and
 * the activity's fromSource, sets result 17 and finishes the pay-mode activity. Any other status
 * only closes the dialog.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import pay.alipay.util.PayResult;

import com.alipay.sdk.app.PayTask;
import com.tornerio.utils.Logger;
import com.example.ui.wxapi.WXPayEntryActivity;

class OrderAlipayPayTask extends AsyncTask<String, Integer, String> {

    final Order_PayMent_Mode_Activity activity;

    OrderAlipayPayTask(Order_PayMent_Mode_Activity activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(String... strings) {
        PayTask p = new PayTask(activity);
        return p.pay(strings[0]);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        Logger.debug("lqx", "alipay result:" + s);
        activity.loadingDialog.dismiss();
        PayResult payResult = new PayResult(s);
        String resultStatus = payResult.getResultStatus();
        // 判断resultStatus 为9000则代表支付成功
        if (TextUtils.equals(resultStatus, "9000")) {
            Intent intent = new Intent(activity,
                    WXPayEntryActivity.class);
            intent.putExtra("payMode", "2");
            intent.putExtra("isFrom", activity.fromSource);
            activity.startActivity(intent);
            activity.setResult(17);
            activity.finish();

        }
    }
}
