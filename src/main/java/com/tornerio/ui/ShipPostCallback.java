/*
 * Reports the outcome of the ship-goods submission. A successful reply with ReturnCode "1" closes
 * the send-goods activity with a success toast, any other reply shows a failure toast, and a
 * network error shows the timeout string.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.bean.response.CommonResponse;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

class ShipPostCallback extends ResponseCallback<CommonResponse> {
  final ZMSendOutGoodsActivity activity;

  ShipPostCallback(ZMSendOutGoodsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onError() {
    Toast.makeText(activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onSuccess(CommonResponse response) {
    if (response != null && response.IsSuccess && response.ReturnCode.equals("1")) {
      activity.finish();
      Toast.makeText(activity, "提交成功", Toast.LENGTH_SHORT).show();
    } else {
      Toast.makeText(activity, "提交失败", Toast.LENGTH_SHORT).show();
    }
  }
}
