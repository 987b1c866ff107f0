/*
 * Starts one load-more per click: sets loadingMore, shows the loading bar and calls onMore; later
 * taps are ignored until PullDownHandler clears the flag on message 5 or 6.
 */
package com.tornerio.view;

import android.view.View;

class PullDownClickListener implements View.OnClickListener {

    final PullDownView pullDownView;

    PullDownClickListener(PullDownView pullDownView) {
        this.pullDownView = pullDownView;
    }

    @Override
    public void onClick(View v) {
        if (!pullDownView.loadingMore) {
            pullDownView.loadingMore = true;
            pullDownView.loadingBar.setVisibility(View.VISIBLE);
            pullDownView.pullDownListener.onMore();
        }
    }
}
