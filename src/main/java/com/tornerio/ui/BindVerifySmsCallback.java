/*
 * Handles the server reply after SMS verification of a phone binding in BindVerifySmsActivity. A
 * successful reply with Content "1" writes the new phone into the current user record and stores
 * it again. It then may open the main screen, the account-management screen or both, and finishes
 * the activity. Any other Content shows the server message, and a failed request shows the timeout
 * text.
 */
package com.tornerio.ui;

import android.content.Intent;

import com.tornerio.bean.response.CommonResponse;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;
import com.galvanix.ichat.bean.UserDetail;
import com.galvanix.ichat.db.UserDetailDBManager;
import com.galvanix.ichat.util.StringUtils;

class BindVerifySmsCallback extends ResponseCallback<CommonResponse> {

    final BindVerifySmsActivity activity;

    BindVerifySmsCallback(BindVerifySmsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {
        // The dialog is dismissed only when it exists and is showing, so a dialog that was never
        // created causes no error.
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        activity.showMessage(activity.getResources().getString(R.string.connect_timeout_text));
    }

    @Override
    public void onSuccess(CommonResponse result) {
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }

        // A null result, or IsSuccess false, ends here quietly once the dialog is gone.
        if (result != null) {
            boolean isSuccess = result.IsSuccess;
            if (isSuccess) {
                String content = result.Content;
                String message = result.Message;
                if ("1".equals(content)) {
                    UserDetail detail = UserDetailDBManager.getManager().getCurrentUser();
                    // A customer name or nickname equal to the old mobile number follows the new
                    // number. A name set to the old number becomes activity.phone, while a custom
                    // name is kept.
                    if (CurrentUser.getInstance().userCustomerName.equals(CurrentUser.getInstance().mobilePhone)) {
                        detail.userCustomerName = activity.phone;
                    }
                    if (CurrentUser.getInstance().niName.equals(CurrentUser.getInstance().mobilePhone)) {
                        detail.niName = activity.phone;
                    }
                    CurrentUser.getInstance().tempValue1 = "1";
                    detail.TempValue1 = "1";
                    detail.MobilePhone = activity.phone;
                    // The stored user is cleared before the updated detail is inserted.
                    CurrentUser.clearStoredUser();
                    UserDetailDBManager.getManager().insert(detail);
                    //进入主界面
                    if (!activity.notGoMain) {
                        Intent intent = new Intent(activity, MainActivity.class);
                        intent.putExtra("types", "1");
                        activity.startActivity(intent);
                    }
                    //跳转到账号管理界面
                    if (StringUtils.isNotEmpty(activity.fromSource) && (activity.fromSource.equals("myUserBindIphone") || activity.fromSource.equals("myUserManager"))) {
                        Intent intent = new Intent(activity, NewPersionAutoManagerActivity.class);
                        intent.putExtra("phone", activity.phone);
                        intent.putExtra("isFrom", activity.fromSource);
                        CommonUtils.startActivityThrottled(activity, intent);
                    }
                    // Reached on every Content "1" reply, whichever screens were opened.
                    activity.finish();
                } else {
                    activity.showMessage(message);
                }
            }
        }
    }
}
