/*
 * Handles the call button of a coal and steel purchase row: it asks a logged-out user to log in,
 * reports a missing number, and otherwise stores the number on the activity and shows the input
 * dialog with it as the prompt.
 */
package com.tornerio.ui;

import android.text.TextUtils;
import android.view.View;

import com.tornerio.bean.ZhaoMeiCommonBean;
import com.tornerio.utils.CommonUtils;
import com.tornerio.view.ToastUtils;
import com.galvanix.ichat.app.MChatApplication;

class CoalSteelContactPhoneClickListener implements View.OnClickListener {
    final CaigouListCoalSteelAdapter parent;
    final ZhaoMeiCommonBean bean;

    CoalSteelContactPhoneClickListener(CaigouListCoalSteelAdapter parent, ZhaoMeiCommonBean bean) {
        this.parent = parent;
        this.bean = bean;
    }

    @Override
    public void onClick(View arg0) {
        if (!MChatApplication.getInstance().isLogin) {
            CommonUtils.showLoginDialog(parent.activity);
            return;
        }
        // The login check comes first, so a logged-out user never sees the missing-number toast.
        if (TextUtils.isEmpty(bean.getMobilePhone())) {
            ToastUtils.showToast(parent.activity, "没有联系人电话信息", 2000);
            return;
        }
        parent.activity.accountPhone = bean.getMobilePhone();
        parent.activity.inputDialog.setPromptText(bean.getMobilePhone());
        parent.activity.inputDialog.show();
    }
}
