/*
 * Broadcast receiver that, for any intent it receives, builds a WeChat API object with no app id
 * and registers this app with WeChat under APP_ID.
 */
package com.tornerio.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

//向微信注册本应用
public class AppRegister extends BroadcastReceiver {
    final static String APP_ID="YOUR_WECHAT_APP_ID";
    @Override
    public void onReceive(Context context, Intent intent) {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context,null);
        wxapi.registerApp(APP_ID);
    }
}
