/*
 * Dispatches messages to the CompleteFragment it was built with, branching on the message's what
 * code; case 1 has no break and falls into case 2.
 */
package com.tornerio.ui.fragment;

import android.os.Handler;
import android.os.Message;

class CompleteFragmentHandler extends Handler {

    CompleteFragment fragment;

    CompleteFragmentHandler(CompleteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:

            case 2:

                break;
            case 4:

                break;
            default:
                break;
        }
    }
}
