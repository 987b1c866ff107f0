/*
 * Reloads WShopWebActivity's data and web view when the shop renovation update broadcast arrives;
 * other actions and empty ones are ignored.
 */
package com.tornerio.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galvanix.ichat.util.StringUtils;

/**
 * Broadcast receiver for店铺装修 refresh ("com.tornerio.ShopRenovationActivityUpdatePosition").
 */
class ShopRenovationReceiver extends BroadcastReceiver {

    final WShopWebActivity activity;

    ShopRenovationReceiver(WShopWebActivity activity_) {
        this.activity = activity_;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction().trim();
        if (StringUtils.isEmpty(action)) {

        } else if (action.equals("com.tornerio.ShopRenovationActivityUpdatePosition")) {
            // The data is re-initialised before the web view reloads.
            activity.initData();
            activity.webView.reload();
        }
    }
}
