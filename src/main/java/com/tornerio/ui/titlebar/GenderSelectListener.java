/*
 * Applies the sex picked in the dialog to MyInfomationActivity and to CurrentUser, which stores
 * the value as a numeric code string.
 */
package com.tornerio.ui.titlebar;

import com.tornerio.dialog.SexChooseDialog;
import com.tornerio.utils.CurrentUser;

/**
 * 性别选择监听器 - MyInfomationActivity
 */
class GenderSelectListener implements SexChooseDialog.SexSelectListener {

    final MyInfomationActivity activity;

    GenderSelectListener(MyInfomationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSexSelected(String sex) {
        activity.defaultGender = sex;
        // Only the exact male label maps to "1"; any other value, including null or an unexpected
        // string, is shown as female and stored as "2".
        if ("男".equals(activity.defaultGender)) {
            activity.sexTypeText.setText("男");
            CurrentUser.getInstance().sex = "1";
        } else {
            activity.sexTypeText.setText("女");
            CurrentUser.getInstance().sex = "2";
        }
    }
}
