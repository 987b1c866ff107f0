/*
 * Click handler for an item's phone action. When the user is logged in, a tap passes the item's
 * phone number to the adapter's handler. When the user is logged out, it shows a login prompt.
 */
package com.tornerio.adapter;

import android.os.Message;
import android.view.View;

import com.galvanix.ichat.app.HandlerConstant;
import com.tornerio.bean.MyPurchaseBaojiaUtil;
import com.tornerio.ui.PurchaseDetailsActivity;
import com.tornerio.utils.CommonUtils;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.util.StringUtils;

class PurchaseCallListener implements View.OnClickListener{
    private final PurchaseAdapter owner;
    private final MyPurchaseBaojiaUtil purchaseItem;

    PurchaseCallListener(PurchaseAdapter owner, MyPurchaseBaojiaUtil purchaseItem) {
        this.owner = owner;
        this.purchaseItem = purchaseItem;
    }

    @Override
    public void onClick(View v) {
        if (MChatApplication.getInstance().isLogin) {
            if (StringUtils.isNotEmpty(purchaseItem.getMobilePhone())) {
                // The number is stored in the adapter's title field and also sent as the payload
                // of a SEND_MOBLEPHONE message, and an empty number sends nothing.
                owner.title = purchaseItem.getMobilePhone();
                Message msg = owner.handler.obtainMessage(HandlerConstant.SEND_MOBLEPHONE);
                msg.obj = owner.title;
                owner.handler.sendMessage(msg);
            }
        } else {
            // The prompt requires the adapter's context to be a PurchaseDetailsActivity.
            CommonUtils.showLoginDialog((PurchaseDetailsActivity)owner.context,
                    "要先登录才能打电话");
        }
    }
}
