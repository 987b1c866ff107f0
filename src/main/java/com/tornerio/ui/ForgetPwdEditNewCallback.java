/*
 * Handles the reply to saving a new password from ForgetPwdEditNewActivity; both paths first close
 * loadingDialog if it is showing. A non-null response with IsSuccess set sends the user to
 * LoginNewActivity. A null response or a false IsSuccess only toasts 修改失败 and stays on the form. A
 * network error toasts 网络异常.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.widget.Toast;

import com.tornerio.bean.response.CommonResponse;
import com.tornerio.ui.login.LoginNewActivity;
import com.tornerio.utils.ResponseCallback;

class ForgetPwdEditNewCallback extends ResponseCallback<CommonResponse> {
    final ForgetPwdEditNewActivity activity;

    ForgetPwdEditNewCallback(ForgetPwdEditNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonResponse response) {
        //关闭等待框
        if (null != activity.loadingDialog && activity.loadingDialog.isShowing())
            activity.loadingDialog.dismiss();
        if (null != response && response.IsSuccess) {
            Toast.makeText(activity, "修改成功", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(activity, LoginNewActivity.class);
            // CLEAR_TOP removes the activities above an existing login screen, so back does not
            // return to the password form.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The form activity is not finished here. It leaves the stack only when CLEAR_TOP
            // finds a login screen already below it.
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, "修改失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError() {
        //关闭等待框
        if (null != activity.loadingDialog && activity.loadingDialog.isShowing())
            activity.loadingDialog.dismiss();
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }
}
