/*
 * Handles the server's Alipay signing reply for the payment-mode screen. On success it hands the
 * order string and signature to the activity's launchAlipay; on error it closes the loading dialog
 * and shows a timeout toast.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.bean.response.AliSignResponse;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

class AliSignCallback extends ResponseCallback<AliSignResponse> {
  final Order_PayMent_Mode_Activity activity;

  AliSignCallback(Order_PayMent_Mode_Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(AliSignResponse response) {
    // A null response or a null types object is ignored without any feedback.
    if(response!=null && response.getTypes()!=null){
      AliSignResponse.TypesBean types = response.getTypes();
      String str = types.getStr();
      String sign = types.getSign();
      activity.launchAlipay(str,sign);
    }
  }

  @Override
  public void onError() {
    if (!activity.isFinishing()) {
      activity.loadingDialog.dismiss();
      Toast.makeText(activity.getApplicationContext(),
          R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }
  }
}
