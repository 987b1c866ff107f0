/*
 * Runnable that resets the given refresh header, passing null for the view.
 */
package com.tornerio.view.recycleview;

class HeaderHideTask implements Runnable {
    final RecylceArrowRefreshHeader header;

    HeaderHideTask(RecylceArrowRefreshHeader header) {
        this.header = header;
    }

    @Override
    public void run() {
        header.reset(null);
    }
}
