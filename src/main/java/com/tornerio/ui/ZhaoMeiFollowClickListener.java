/*
 * Handles a tap on an item's follow control. A user who is not logged in gets the login dialog; a
 * logged-in user triggers the activity's showPriceDescription with the item id.
 */
package com.tornerio.ui;

import android.view.View;

import com.tornerio.bean.ZhaoMeiCommonBean;
import com.tornerio.utils.CommonUtils;
import com.galvanix.ichat.app.MChatApplication;

/**
 * 关注与取消关注
 */
class   ZhaoMeiFollowClickListener implements View.OnClickListener {

    final CaigouListChemicalAdapter adapter;
    final ZhaoMeiCommonBean bean;

        ZhaoMeiFollowClickListener(CaigouListChemicalAdapter adapter, ZhaoMeiCommonBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
            // The login check comes first, so nothing item-specific runs without a session.
            if (!MChatApplication.getInstance().isLogin) {
                CommonUtils.showLoginDialog(adapter.activity);
                return;
            }
            adapter.activity.showPriceDescription(bean.getId());
    }
}
