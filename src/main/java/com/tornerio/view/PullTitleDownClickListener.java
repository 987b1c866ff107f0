package com.tornerio.view;

import android.view.View;

/**
 * Starts one load-more per click: sets loadingMore, shows the loading bar and calls onMore; later
 * taps are ignored until PullTitleDownHandler clears the flag on message 5 or 6.
 */
class PullTitleDownClickListener implements View.OnClickListener {

    final PullTitleDownView pullTitleDownView;

    PullTitleDownClickListener(PullTitleDownView pullDownView) {
        this.pullTitleDownView = pullDownView;
    }

    @Override
    public void onClick(View v) {
        if (!pullTitleDownView.loadingMore) {
            pullTitleDownView.loadingMore = true;
            pullTitleDownView.loadingBar.setVisibility(View.VISIBLE);
            pullTitleDownView.pullDownListener.onMore();
        }
    }
}
