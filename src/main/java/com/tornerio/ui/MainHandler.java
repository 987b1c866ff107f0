/*
 * Routes two message codes from SkyEyeIndustyActivity: the cache code runs initData and the
 * internet code runs loadIndustryPage. Any other code is ignored. Messages run on the looper of
 * the thread that created this handler.
 */
package com.tornerio.ui;

import com.galvanix.ichat.app.HandlerConstant;

import android.os.Handler;
import android.os.Message;

class MainHandler extends Handler {
    final SkyEyeIndustyActivity activity;

    MainHandler(SkyEyeIndustyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case HandlerConstant.SEARCH_COMPANY_GOODS_CONTACTS_BY_CACHE:
                activity.initData();
                break;
            case HandlerConstant.SEARCH_COMPANY_GOODS_CONTACTS_BY_INTERNET:
                activity.loadIndustryPage();
                break;
            default:
                break;
        }
    }
}
