/*
 * Handles the server reply to launching a transaction from an inquiry. A successful reply carrying
 * a transaction number opens Order_PayMent_Mode_Activity with that number, the activity's total
 * price and its product name, then closes the inquiry screen. Any other reply, or a network error,
 * shows a toast instead.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.widget.Toast;

import com.tornerio.bean.LaunchTransBean;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

class InquiryLaunchTransactionCallback extends ResponseCallback<LaunchTransBean> {
    final InquiryLaunchTransactionActivity activity;

    InquiryLaunchTransactionCallback(InquiryLaunchTransactionActivity inquirylaunchtransactionactivity) {
        super();
        activity = inquirylaunchtransactionactivity;
    }

    @Override
    public void onSuccess(LaunchTransBean launchTransBean) {
        // Every link in the chain is checked, so a null bean, a failed flag, missing types or a
        // missing transaction number all fall through to the failure toast.
        if (launchTransBean != null && launchTransBean.isIsSuccess() && launchTransBean.getTypes() != null && launchTransBean.getTypes().getTransactionNo() != null) {
            Intent intent = new Intent(activity, Order_PayMent_Mode_Activity.class);
            intent.putExtra("order", launchTransBean.getTypes().getTransactionNo());
            intent.putExtra("isInquiry", "isInquiry");
            intent.putExtra("price", activity.totalPrice);
            intent.putExtra("productname", activity.productName);
            activity.startActivityForResult(intent, 17);

            activity.finish();
        } else {
            Toast.makeText(activity, "发起交易失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError() {
        Toast.makeText(activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }
}
