/*
 * Handles the server reply to a company profile update from FillingAccountSetupActivity: on "1" it
 * copies the trimmed company name and address from the screen into CurrentUser and the stored user
 * detail, and otherwise it shows a failure toast.
 */
package com.tornerio.ui.titlebar;

import android.widget.Toast;

import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;
import com.galvanix.ichat.bean.UserDetail;
import com.galvanix.ichat.db.UserDetailDBManager;

import java.util.Map;

/**
 * 公司信息更新回调 - FillingAccountSetupActivity
 */
class CompanyUpdateCallback extends ResponseCallback<String> {

    final FillingAccountSetupActivity activity;
    final Map params;

    CompanyUpdateCallback(FillingAccountSetupActivity activity, Map params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void onError() {
        Toast.makeText(activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String result) {
        // Only the exact string "1" counts as success; any other reply, including null, shows the
        // failure toast.
        if ("1".equals(result)) {
            UserDetailDBManager mUserDetailDBManager = UserDetailDBManager.getManager();
            UserDetail mDetail = mUserDetailDBManager.getCurrentUser();
            // With no stored user detail the method returns silently, so neither CurrentUser nor
            // the database is changed and no toast appears.
            if (mDetail == null) {
                return;
            }
            // The values are read from the text fields when the reply arrives, not from the
            // request, so edits made in the meantime are what get saved.
            CurrentUser.getInstance().company = activity.companyNameText.getText().toString().trim();
            CurrentUser.getInstance().companyAddress = activity.companyAddressText.getText().toString().trim();
            mDetail.Company = CurrentUser.getInstance().company;
            mDetail.CompanyAddress = CurrentUser.getInstance().companyAddress;
            mUserDetailDBManager.modifyProfile(mDetail);
            Toast.makeText(activity, "公司资料更新成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "公司资料更新失败", Toast.LENGTH_SHORT).show();
        }
    }
}
