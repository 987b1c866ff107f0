/*
 * Applies the sort chosen in a state popup to OnlineShopListActivity: position 0 sets sortType 2,
 * position 1 sets 0, and any other sets 1. It then resets pageIndex to 1 and calls initData to
 * reload from the first page.
 */
package com.tornerio.ui;

import app.popup.StateSelectPopup;

class OnlineShopListCallback implements StateSelectPopup.StateSelectListener {
    final OnlineShopListActivity activity;

    OnlineShopListCallback(OnlineShopListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(int position, String string) {
        if (position == 0) {
            this.activity.sortType = 2;
        } else if (position != 1) {
            this.activity.sortType = 1;
        } else {
            this.activity.sortType = 0;
        }
        this.activity.pageIndex = 1;
        this.activity.initData();
    }
}
