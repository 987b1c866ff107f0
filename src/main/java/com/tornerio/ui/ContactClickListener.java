/*
 * Handles a tap on a contact button in the purchase list. A guest gets the login dialog. A
 * logged-in user gets a prompt showing the listing's mobile number, or a toast when the listing
 * has none.
 */
package com.tornerio.ui;

import android.text.TextUtils;
import android.view.View;

import com.tornerio.bean.ZhaoMeiCommonBean;
import com.tornerio.utils.CommonUtils;
import com.tornerio.view.ToastUtils;
import com.galvanix.ichat.app.MChatApplication;

class ContactClickListener implements View.OnClickListener {
    CaigouListCoalSteelAdapter owner;
    ZhaoMeiCommonBean bean;

    ContactClickListener(CaigouListCoalSteelAdapter owner, ZhaoMeiCommonBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // Logged-out users stop here, and the phone number is never read.
        if (!MChatApplication.getInstance().isLogin) {
            CommonUtils.showLoginDialog(owner.activity);
            return;
        } else {
            if (TextUtils.isEmpty(bean.getMobilePhone())) {
                ToastUtils.showToast(owner.activity, "没有联系人电话信息", 2000);
                return;
            }
            // The number is stored on the activity first, so the dialog's later confirm action can
            // use it.
            owner.activity.accountPhone = bean.getMobilePhone();
            owner.activity.inputDialog.setPromptText(bean.getMobilePhone());
            owner.activity.inputDialog.show();
        }
    }
}
