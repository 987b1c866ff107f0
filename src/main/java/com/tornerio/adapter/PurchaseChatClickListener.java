/*
 * Click handler that opens a chat screen with the item's poster when the user is logged in, and
 * shows a login prompt otherwise.
 */
package com.tornerio.adapter;

import android.content.Intent;
import android.view.View;

import com.tornerio.bean.MyPurchaseBaojiaUtil;
import com.tornerio.ui.PurchaseDetailsActivity;
import com.tornerio.utils.CommonUtils;
import com.galvanix.ichat.activity.ChatFriendMessageActivity;
import com.galvanix.ichat.app.MChatApplication;

class PurchaseChatClickListener implements View.OnClickListener{
    final PurchaseAdapter owner;
    final MyPurchaseBaojiaUtil purchaseItem;

    PurchaseChatClickListener(PurchaseAdapter owner, MyPurchaseBaojiaUtil purchaseItem) {
        this.owner = owner;
        this.purchaseItem = purchaseItem;
    }

    @Override
    public void onClick(View v) {
        if (MChatApplication.getInstance().isLogin) {
            // The chat screen receives the poster's customer name as othersId, along with the
            // nickname, customer id and head image taken from the captured item.
            Intent intent = new Intent(owner.context, ChatFriendMessageActivity.class);
            intent.putExtra("othersId", purchaseItem.getUserCustomerName());
            intent.putExtra("othersName", purchaseItem.getNiName());
            intent.putExtra("UserCustomerId", purchaseItem.getUserCustomerId());
            intent.putExtra("headimg", purchaseItem.getHeadImg());
            owner.context.startActivity(intent);
        } else {
            // As with the call action, this cast requires the adapter's context to be a
            // PurchaseDetailsActivity.
            CommonUtils.showLoginDialog((PurchaseDetailsActivity) owner.context, "要先登录才能发消息");
        }
    }
}
