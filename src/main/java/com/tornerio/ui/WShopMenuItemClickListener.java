/*
 * Handles taps in the web shop's popup menu. It closes the popup first, then maps positions 0 to 4
 * to an action: product management, order management, shop settings, WeChat binding or unbinding,
 * and sharing. Positions 0 and 3 also set reload flags on WShopWebActivity for it to act on later.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.tornerio.bean.response.NewWShopResponse;
import com.tornerio.ui.fragment.WShopAuthorizationActivity;
import com.tornerio.utils.CommonUtils;

class WShopMenuItemClickListener implements AdapterView.OnItemClickListener {

    final WShopWebActivity activity;

    WShopMenuItemClickListener(WShopWebActivity wShopWebActivity){
        this.activity=wShopWebActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id){
        // The popup is dismissed before navigating, so it is not still showing over the next
        // screen.
        if ((this.activity.popupWindow != null) && (this.activity.popupWindow.isShowing()))
            this.activity.popupWindow.dismiss();
        Intent intent = new Intent();
        switch(position)
        {
            case 0:
                intent.setClass(this.activity, ProductManagerActivity.class);
                this.activity.startActivity(intent);
                this.activity.shouldReloadWeb = true;
                break;
            case 1:
                intent.setClass(this.activity, OrderManagementActivity.class);
                this.activity.startActivity(intent);

                break;
            case 2:
                intent.setClass(this.activity, ShopManagementActivity.class);
                // Shop settings need the loaded shop data. Without a response or its types, the
                // user gets a toast and initData is called to request the data again, and no
                // screen opens.
                NewWShopResponse shopResponse = this.activity.shopResponse;
                if ((shopResponse != null) && (shopResponse.getTypes() != null)) {
                    intent.putExtra("storeName", this.activity.shopResponse.getTypes().getShop_name());
                    intent.putExtra("storeIcon", this.activity.shopResponse.getTypes().getLogo());
                    intent.putExtra("storeCompanyDesc", "");
                    intent.putExtra("storeUrl", this.activity.shopResponse.getTypes().getShopurl());
                    intent.putExtra("storePrevUrl", this.activity.shopResponse.getTypes().getPreviewUrl());
                    intent.putExtra("templateID", "" + this.activity.shopResponse.getTypes().getTplid());
                    intent.putExtra("authInfo", "");
                    // Opened for a result under request code 131, so the activity can handle
                    // changes when this screen returns.
                    this.activity.startActivityForResult(intent, 131);
                } else {
                    Toast.makeText(this.activity, "网络加载中...请稍候", Toast.LENGTH_SHORT).show();
                    this.activity.initData();
                }
                break;
            case 3:
                // Position 3 acts as a toggle: an already bound account is unbound, otherwise the
                // authorization screen is opened through the throttled start helper.
                if (this.activity.bindPublicAccount) {
                    this.activity.unbindWechat();
                } else {
                    intent = new Intent(this.activity, WShopAuthorizationActivity.class);
                    CommonUtils.startActivityThrottled(this.activity, intent);
                    this.activity.shouldReloadData = true;
                }
                break;
            case 4:
                this.activity.showShare(false,null,false);
                break;
            default:
                break;
        }
    }
}
