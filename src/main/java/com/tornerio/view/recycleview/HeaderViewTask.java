package com.tornerio.view.recycleview;

import android.view.View;

/**
 * Resets the header with the given view passed to reset.
 */
class HeaderViewTask implements Runnable {
    final RecylceArrowRefreshHeader header;
    final View view;

    HeaderViewTask(RecylceArrowRefreshHeader header, View view) {
        this.header = header;
        this.view = view;
    }

    @Override
    public void run() {
        header.reset(view);
    }
}
