/*
 * Starts one load-more per click: sets loadingMore, shows the loading bar and calls onMore; later
 * taps are ignored until PullDownGridHandler clears the flag on message 5 or 6.
 */
package com.tornerio.view;

import android.view.View;

class PullDownGridClickListener implements View.OnClickListener {

    final PullDownGridView grid;

    PullDownGridClickListener(PullDownGridView grid) {
        this.grid = grid;
    }

    @Override
    public void onClick(View v) {
        if (!grid.loadingMore) {
            grid.loadingMore = true;
            grid.loadingBar.setVisibility(View.VISIBLE);
            grid.pullDownListener.onMore();
        }
    }
}
