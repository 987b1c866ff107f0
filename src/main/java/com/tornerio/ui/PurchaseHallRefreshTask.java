/*
 * Runnable that reloads PurchaseHallActivity's industries by calling loadIndustries on whichever
 * thread runs it.
 */
package com.tornerio.ui;

class PurchaseHallRefreshTask implements Runnable {
    final PurchaseHallActivity activity;

    PurchaseHallRefreshTask(PurchaseHallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadIndustries();

    }
}
