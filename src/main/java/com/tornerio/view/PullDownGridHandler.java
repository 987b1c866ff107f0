/*
 * Handles messages for a PullDownGridView: codes 5 and 6 end the grid refresh, clear loadingMore
 * and hide the loading bar; code 3 only ends the refresh; other codes are ignored.
 */
package com.tornerio.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class PullDownGridHandler extends Handler {

    final PullDownGridView grid;

    /**
     * The no-argument Handler constructor binds to the current thread's Looper, so build this on
     * the UI thread that owns the grid's views.
     */
    PullDownGridHandler(PullDownGridView grid) {
        this.grid = grid;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 5:
            case 6:
                grid.gridView.refreshComplete();
                grid.loadingMore = false;
                grid.loadingBar.setVisibility(View.GONE);
                break;
            case 3:
                grid.gridView.refreshComplete();
        }
    }
}
