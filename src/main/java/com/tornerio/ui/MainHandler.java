package com.tornerio.ui;

import android.os.Handler;
import android.os.Message;

/**
 * Routes two message codes to the activity's reload steps. Any other code is ignored.
 */
class MainHandler extends Handler {
    final SkyEyeIndustyActivity activity;

    MainHandler(SkyEyeIndustyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2105653:
                activity.initData();
                break;
            case 2105654:
                activity.loadIndustryPage();
                break;
            default:
                break;
        }
    }
}
