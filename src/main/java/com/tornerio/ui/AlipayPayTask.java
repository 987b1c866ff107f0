/*
 * Runs the Alipay SDK payment for the red-packet recharge fragment off the main thread. Back on
 * the main thread it dismisses the fragment's loading dialog and parses the SDK result string. On
 * status "9000" it asks the server's notify URL to confirm the order, through the fragment's
 * rechargeService and handler.
 */
package com.tornerio.ui;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;

import pay.alipay.util.PayResult;

class AlipayPayTask extends AsyncTask<String, Integer ,String> {
  final RechargeRedPacketFragment fragment;

  final String url;

  AlipayPayTask(RechargeRedPacketFragment fragment, String url) {
    this.fragment = fragment;
    this.url = url;
  }

  @Override
  protected String doInBackground(String... params) {
    // params[0] must be the signed order string passed to execute.
    PayTask alipay=new PayTask(fragment.getActivity());
    String s = alipay.pay(params[0]);
    return s;
  }

  @Override
  protected void onPostExecute(String s) {
    super.onPostExecute(s);
    fragment.loadingDialog.dismiss();
    PayResult payResult = new PayResult(s);
    //状态代码
    String resultStatus = payResult.getResultStatus();
    //判断状态代码
    if (TextUtils.equals(resultStatus, "9000")) {
      // The constructor's url value is sent as MainOrderID, together with the current user's id.
      String url1 = ApiUrls.alipayNotifyUrl + "UserCustomerId=" + CurrentUser.getInstance().userCustomerId + "&MainOrderID=" + url;
      fragment.rechargeService.searchItems(url1,fragment.handler);
    }
  }
}
