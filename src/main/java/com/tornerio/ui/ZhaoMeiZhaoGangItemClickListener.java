/*
 * Each row gets its own listener, bound to the adapter and that row's bean. A tap by a logged-in
 * user therefore asks the adapter's activity to show the price description for exactly that bean's
 * id.
 */
package com.tornerio.ui;

import android.view.View;

import com.tornerio.bean.ZhaoMeiCommonBean;
import com.tornerio.utils.CommonUtils;
import com.galvanix.ichat.app.MChatApplication;

/**
 * Row click in the purchase list; guests get the login dialog and the item click is skipped.
 */
class ZhaoMeiZhaoGangItemClickListener implements View.OnClickListener {
    final CaigouListCoalSteelAdapter owner;
    final ZhaoMeiCommonBean bean;

    ZhaoMeiZhaoGangItemClickListener(CaigouListCoalSteelAdapter owner, ZhaoMeiCommonBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if (!MChatApplication.getInstance().isLogin) {
            CommonUtils.showLoginDialog(owner.activity);
            return;
        }
        owner.activity.showPriceDescription(bean.getId());
    }
}
