/*
 * OnPullDownListener for a PullDownGridView whose four callbacks all have empty bodies, so calls
 * made on it have no effect.
 */
package com.tornerio.view;

class PullDownGridEmptyListener implements PullDownGridView.OnPullDownListener {

    final PullDownGridView grid;

    PullDownGridEmptyListener(PullDownGridView grid) {
        this.grid = grid;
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
