/*
 * When message 12 arrives, it clears the activity's clickLocked flag and so releases the click
 * lock. All other codes are ignored.
 */
package com.tornerio.ui;

import android.os.Handler;
import android.os.Message;

class SearchByCompanyHandler extends Handler {

    final SearchByCompanyOrProductOrContasctsActivity activity;

    SearchByCompanyHandler(SearchByCompanyOrProductOrContasctsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
			case 12: {
				activity.clickLocked = false;
				break;
			}
        }
    }
}
