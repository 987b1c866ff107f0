/*
 * PullDownListener whose four callbacks all have empty bodies, so more, refresh and move calls
 * made on it have no effect.
 */
package com.tornerio.view;

class PullDownEmptyListener implements PullDownView.PullDownListener {

    final PullDownView pullDownView;

    PullDownEmptyListener(PullDownView view) {
        this.pullDownView = view;
    }

    @Override
    public void onMore() {
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onMoveUp() {
    }

    @Override
    public void onMoveDown() {
    }
}
