/*
 * A click listener for a CaigouListAdapter item. Logged-out users get the login dialog, and
 * logged-in users get the price description for this bean's id.
 */
package com.tornerio.ui;

import android.view.View;

import com.tornerio.bean.ZhaoMeiCommonBean;
import com.tornerio.utils.CommonUtils;
import com.galvanix.ichat.app.MChatApplication;

class ZhaoMeiItemClickListener implements View.OnClickListener {
    private final CaigouListAdapter adapter;
    private final ZhaoMeiCommonBean bean;

    ZhaoMeiItemClickListener(CaigouListAdapter adapter, ZhaoMeiCommonBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        // The login check runs first and returns, so showPriceDescription is reached only when
        // isLogin is true.
        if (!MChatApplication.getInstance().isLogin) {
            CommonUtils.showLoginDialog(adapter.activity);
            return;
        }

        adapter.activity.showPriceDescription(bean.getId());
    }
}
