/*
 * Handles the server reply to an account lookup during password recovery. A successful reply that
 * lists at least one account appends the returned security questions, phones and customer service
 * numbers to the activity's lists. It then opens the first route available, in this order:
 * security questions, phone, customer service, and otherwise the empty-account screen. Any other
 * reply shows an account-not-found toast, and a network failure shows a network-error toast. Both
 * paths first dismiss the loading dialog if it is showing.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.widget.Toast;

import com.tornerio.bean.ForgetBean;
import com.tornerio.utils.ResponseCallback;

class ForgetAccountCallback extends ResponseCallback<ForgetBean> {
    final ForgetPwdSoleAcountActivity activity;

    ForgetAccountCallback(ForgetPwdSoleAcountActivity a) {
        activity = a;
    }

    @Override
    public void onSuccess(ForgetBean bean) {
        if(activity.loadingDialog != null && activity.loadingDialog.isShowing())
            activity.loadingDialog.dismiss();
        if(bean != null && bean.isIsSuccess() && bean.getTypes() != null && bean.getTypes().getAccount() != null && bean.getTypes().getAccount().size() > 0){
            //绑定保密问题
            activity.securityList.addAll(bean.getTypes().getSecurity());
            //绑定手机号
            activity.phoneList.addAll(bean.getTypes().getPhone());
            //绑定客服号码
            activity.kefuList.addAll(bean.getTypes().getKefu());

            if(activity.securityList.size() > 0){
                activity.goToSecurityActivity(activity.securityList);
            }else {
                if(activity. phoneList.size() > 0){
                    activity.goToForgetByPhone(activity.phoneList);
                }else {
                    if(activity.kefuList.size() > 0){
                        activity.showCustomerService(bean.getTypes().getKefu());
                    }else {
                        // Reached when the account exists but none of the three recovery lists has
                        // an entry.
                        Intent intent  = new Intent(activity, RetrieveEmptyAccountActivity.class);
                        activity.startActivity(intent);
                    }
                }
            }
        }else {
            Toast.makeText(activity,"账户不存在",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError() {
        if(activity.loadingDialog != null && activity.loadingDialog.isShowing()){
            activity.loadingDialog.dismiss();
        }
        Toast.makeText(activity,"网络异常",Toast.LENGTH_SHORT).show();
    }
}
