/*
 * Moves input focus to the city search box whenever the city list is touched.
 */
package com.tornerio.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * 城市listview列表的触摸监听器
 */
class CityListTouchListener implements View.OnTouchListener {


    final City_ListView_Activity activity;

    CityListTouchListener(City_ListView_Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.searchEdit.requestFocus();
        activity.searchEdit.setFocusable(true);
        activity.searchEdit.setFocusableInTouchMode(true);
        // Returning false leaves the touch unconsumed, so the list still scrolls and handles its
        // clicks.
        return false;
    }
}
