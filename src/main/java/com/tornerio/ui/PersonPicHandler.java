/*
 * A Handler for PersonBigPicActivity. Each message whose what is 131 flips topHeader between
 * visible and invisible, and other codes are ignored.
 */
package com.tornerio.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class PersonPicHandler extends Handler {
    private final PersonBigPicActivity activity;

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that creates this
     * handler.
     */
    PersonPicHandler(PersonBigPicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 131:
                // INVISIBLE keeps the header's layout space, so hiding it does not shift the rest
                // of the layout.
                activity.topHeader.setVisibility((activity.topHeader.getVisibility() == View.VISIBLE ?
                        View.INVISIBLE : View.VISIBLE));
                break;
        }

    }
}
