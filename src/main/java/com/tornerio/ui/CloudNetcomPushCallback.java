/*
 * Shows the server's message for a push request on the cloud netcom screen and refreshes its list
 * when ReturnCode is "1"; network errors are ignored.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.bean.response.CommonResponse;
import com.tornerio.utils.ResponseCallback;

class CloudNetcomPushCallback extends ResponseCallback<CommonResponse> {
  final CloudNetcomPushActivity activity;

  CloudNetcomPushCallback(CloudNetcomPushActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onError() {

  }

  @Override
  public void onSuccess(CommonResponse result) {
    if (result != null) {
      Toast.makeText(activity, result.Message, Toast.LENGTH_SHORT).show();
    }
    // IsSuccess is not checked here, only ReturnCode.
    if (result != null && result.ReturnCode.equals("1")) {
      activity.refreshList();
    }
  }
}
