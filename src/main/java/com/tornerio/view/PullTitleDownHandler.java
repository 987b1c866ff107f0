package com.tornerio.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Handles messages for a PullTitleDownView: codes 5 and 6 clear loadingMore, which re-enables
 * PullTitleDownClickListener, and hide the loading bar; code 3 shows the title list's loading
 * state; other codes are ignored.
 */
class PullTitleDownHandler extends Handler {

    final PullTitleDownView pullTitleDownView;

    /**
     * The no-argument Handler constructor binds to the current thread's Looper, so build this on
     * the UI thread.
     */
    PullTitleDownHandler(PullTitleDownView view) {
        this.pullTitleDownView = view;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 5:
            case 6:
                pullTitleDownView.loadingMore = false;
                pullTitleDownView.loadingBar.setVisibility(View.GONE);
                break;
            case 3:
                pullTitleDownView.titleListView.showLoading();
        }
    }
}
