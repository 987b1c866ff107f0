/*
 * Routes messages from the company rows to SearchBusinessContactActivity on the looper of the
 * thread that created it.
 */
package com.tornerio.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.example.ui.R;
import com.galvanix.ichat.app.HandlerConstant;

/**
 * Handler of the contact search screen: 10001 (the "add" button of a company row, position in
 * arg1) applies to join that company, CONNECT_TIME_OUT is a timeout.
 */
class SearchBusinessContactHandler extends Handler {
    final SearchBusinessContactActivity activity;

    SearchBusinessContactHandler(SearchBusinessContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 10001:
                // selectedIndex is written before submitApply runs, so the apply call sees the
                // tapped row; other what values fall through unhandled.
                activity.selectedIndex = msg.arg1;
                activity.submitApply();
                break;
            case HandlerConstant.CONNECT_TIME_OUT:
                Toast.makeText(activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
