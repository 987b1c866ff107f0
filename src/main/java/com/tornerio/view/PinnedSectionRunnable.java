/*
 * Runnable that asks the held PinnedSectionListView to refresh its pinned section each time it
 * runs.
 */
package com.tornerio.view;

class PinnedSectionRunnable implements Runnable {

    final PinnedSectionListView listView;

    PinnedSectionRunnable(PinnedSectionListView listView) {
        this.listView = listView;
    }

    @Override
    public void run() {
        this.listView.refreshPinnedSection();
    }
}
