/*
 * Click handler for one ZhaoMeiCommonBean row that gates an action on login.
 */
package com.tornerio.ui;

import android.view.View;

import com.tornerio.bean.ZhaoMeiCommonBean;
import com.tornerio.utils.CommonUtils;
import com.galvanix.ichat.app.MChatApplication;

class CaigouFollowClickListener implements View.OnClickListener {
    final CaigouListCoalSteelAdapter owner;
    final ZhaoMeiCommonBean bean;

    CaigouFollowClickListener(CaigouListCoalSteelAdapter owner, ZhaoMeiCommonBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {

        // A guest user gets the login dialog and nothing else. A logged-in user sees the price
        // description for this bean's id.
        if (!MChatApplication.getInstance().isLogin) {
            CommonUtils.showLoginDialog(owner.activity);
            return;
        }
        owner.activity.showPriceDescription(bean.getId());
    }
}
