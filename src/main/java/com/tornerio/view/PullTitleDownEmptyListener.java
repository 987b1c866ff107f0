/*
 * PullTitleDownCallback whose four callbacks all have empty bodies, so more, refresh and move
 * calls made on it have no effect.
 */
package com.tornerio.view;

class PullTitleDownEmptyListener implements PullTitleDownView.PullTitleDownCallback {

    final PullTitleDownView pullTitleDownView;

    PullTitleDownEmptyListener(PullTitleDownView view) {
        this.pullTitleDownView = view;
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
