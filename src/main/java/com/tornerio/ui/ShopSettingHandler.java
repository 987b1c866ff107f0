/*
 * Runs messages on a Handler and forwards the arg1 of any message whose what is 9999 to the
 * activity's updateTitleRight.
 */
package com.tornerio.ui;

import android.os.Handler;
import android.os.Message;

class ShopSettingHandler extends Handler
{

    final ShopSettingActivity activity;

    ShopSettingHandler(ShopSettingActivity activity1)
    {
        activity = activity1;
    }

    @Override
    public void handleMessage(Message message)
    {
        super.handleMessage(message);
        // Messages with any other what value reach only the base handleMessage and are otherwise
        // ignored.
        if (message.what == 9999)
        {
            int i = message.arg1;
            activity.updateTitleRight(i);
        }
    }
}
