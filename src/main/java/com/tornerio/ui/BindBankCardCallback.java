/*
 * Completes the bind-bank-card request, and both paths first close the progress dialog if it is
 * showing. On a successful reply it builds a BankBean from the returned message and the entered
 * fields. It stores the bean on the application, returns it to the caller and broadcasts, then
 * finishes; any other reply only shows a failure toast.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.widget.Toast;

import com.tornerio.bean.response.AccountMoneyResponse;
import com.tornerio.bean.response.CommonResponse;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;

class BindBankCardCallback extends ResponseCallback<CommonResponse> {
  final MoneyToBindBankCardActivity activity;

  BindBankCardCallback(MoneyToBindBankCardActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onError() {
    if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
      activity.progressDialog.dismiss();
    }
    Toast.makeText(activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onSuccess(CommonResponse response) {
    if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
      activity.progressDialog.dismiss();
    }
    // Both IsSuccess and a ReturnCode of "1" are required; anything else falls to the failure
    // toast.
    if (response != null && response.IsSuccess && response.ReturnCode.equals("1")) {
      Toast.makeText(activity, "成功", Toast.LENGTH_SHORT).show();
      AccountMoneyResponse.TypesBean.BankBean bean = new AccountMoneyResponse.TypesBean.BankBean();
      //返回的message为图片地址
      String imgUrl = response.Message;
      Intent intent = new Intent();
      bean.setBankImgUrl(imgUrl);
      bean.setBankName(activity.bankName);
      // Spaces are stripped from bankNameEditTxt's text before it is stored as the card number,
      // e.g. "6222 0210" becomes "62220210".
      bean.setBankNo(activity.bankNameEditTxt.getText().toString().replace(" ", ""));
      // Integer.valueOf throws NumberFormatException if userCustomerId is not a decimal integer.
      bean.setAccountId(Integer.valueOf(CurrentUser.getInstance().userCustomerId));
      bean.setBankPersonName(activity.accountNameEditTxt.getText().toString());
      intent.putExtra("bankBean", bean);
      MChatApplication.getInstance().bankBean = bean;
      // Result code 8888 with the bean under "bankBean" lets the launching activity read it in
      // onActivityResult.
      activity.setResult(8888, intent);
      activity.sendBroadcast(new Intent("ToBindBankCardActivity"));
      activity.finish();
    } else {
      Toast.makeText(activity, "失败", Toast.LENGTH_SHORT).show();
    }
  }
}
