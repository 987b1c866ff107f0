/*
 * Saves a template choice posted to the shop renovation screen. Message 110 carries the template
 * as an Integer in obj, which is stored on the activity before saveTemplate runs; all other
 * messages are ignored.
 */
package com.tornerio.ui;

import android.os.Handler;
import android.os.Message;

class ShopRenovationHandler extends Handler {
    final ShopRenovationActivity activity;

    ShopRenovationHandler(ShopRenovationActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if(msg.what == 110) {
            activity.selectedTemplate = (Integer)msg.obj;
            activity.saveTemplate();
        }

    }
}
