/*
 * Starts a call prompt for a list item. Users who are not logged in see the login dialog, and an
 * item without a mobile number gets a toast. Otherwise the number is stored on the activity and
 * shown in its input dialog.
 */
package com.tornerio.ui;

import android.text.TextUtils;
import android.view.View;

import com.tornerio.bean.ZhaoMeiCommonBean;
import com.tornerio.utils.CommonUtils;
import com.tornerio.view.ToastUtils;
import com.galvanix.ichat.app.MChatApplication;

/**
 * 打电话的点击事件
 */
class   ZhaoMeiCallClickListener implements View.OnClickListener {

    final CaigouListChemicalAdapter adapter;
    final ZhaoMeiCommonBean bean;

        ZhaoMeiCallClickListener(CaigouListChemicalAdapter adapter, ZhaoMeiCommonBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        if (!MChatApplication.getInstance().isLogin) {
            CommonUtils.showLoginDialog(adapter.activity);
            return;
        }
        // TextUtils.isEmpty treats null and a zero-length string alike, so both cases get the
        // toast.
        if (TextUtils.isEmpty(bean.getMobilePhone())) {
            ToastUtils.showToast(adapter.activity,"没有联系人电话信息",2000);
            return;
        }
        adapter.activity.accountPhone = bean.getMobilePhone();
        adapter.activity.inputDialog.setPromptText(bean.getMobilePhone());
        adapter.activity.inputDialog.show();
    }
}
