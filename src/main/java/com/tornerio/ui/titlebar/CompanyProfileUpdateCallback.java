/*
 * Handles the server reply to a company profile update. A result of "1" copies the trimmed company
 * name and address from the setup activity's fields into the shared CurrentUser object and the
 * locally stored user record, then shows one fixed message. Any other result shows a different
 * fixed message, and a request error shows the connect-timeout text.
 */
package com.tornerio.ui.titlebar;

import android.widget.Toast;

import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;
import com.galvanix.ichat.bean.UserDetail;
import com.galvanix.ichat.db.UserDetailDBManager;

class CompanyProfileUpdateCallback
extends ResponseCallback<String> {
    final CompanyAccountSetupActivity activity;

    CompanyProfileUpdateCallback(CompanyAccountSetupActivity companyAccountSetupActivity) {
        this.activity = companyAccountSetupActivity;
    }

    @Override
    public void onError() {
        Toast.makeText(this.activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String result) {
        // Only the exact string "1" counts as success; null or any other text goes to the second
        // message.
        if ("1".equals(result)) {
            UserDetailDBManager userDetailDBManager = UserDetailDBManager.getManager();
            UserDetail userDetail = userDetailDBManager.getCurrentUser();
            // With no stored current user it returns without a message, and neither CurrentUser
            // nor the database is changed.
            if (userDetail == null) {
                return;
            }
            CurrentUser.getInstance().company = this.activity.companyNameView.getText().toString().trim();
            CurrentUser.getInstance().companyAddress = this.activity.companyAddressView.getText().toString().trim();
            userDetail.Company = CurrentUser.getInstance().company;
            userDetail.CompanyAddress = CurrentUser.getInstance().companyAddress;
            userDetailDBManager.modifyProfile(userDetail);
            Toast.makeText(this.activity, "\u516c\u53f8\u8d44\u6599\u66f4\u65b0\u6210\u529f", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(this.activity, "\u516c\u53f8\u8d44\u6599\u66f4\u65b0\u5931\u8d25", Toast.LENGTH_SHORT).show();
    }
}
