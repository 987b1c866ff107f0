package com.tornerio.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Handles messages for a PullDownView: codes 5 and 6 end the list refresh, clear loadingMore so
 * PullDownClickListener can start another load, and hide the loading bar; code 3 only ends the
 * refresh.
 */
class PullDownHandler extends Handler {

    final PullDownView pullDownView;

    /**
     * The no-argument Handler constructor binds to the current thread's Looper, so build this on
     * the UI thread.
     */
    PullDownHandler(PullDownView view) {
        this.pullDownView = view;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 5:
            case 6:
                pullDownView.listView.refreshComplete();
                pullDownView.loadingMore = false;
                pullDownView.loadingBar.setVisibility(View.GONE);
                break;
            case 3:
                pullDownView.listView.refreshComplete();
        }
    }
}
