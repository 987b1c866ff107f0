/*
 * Gives the search box focus on any touch of the watched view and makes it focusable in touch
 * mode. Returning false leaves the touch event for the view's own handling.
 */
package com.tornerio.ui;

import android.view.MotionEvent;
import android.view.View;

class GroupBusinessTouchListener implements View.OnTouchListener {

    final GroupBusiness business;

    GroupBusinessTouchListener(GroupBusiness business) {
        this.business = business;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        business.searchEditText.requestFocus();
        business.searchEditText.setFocusable(true);
        business.searchEditText.setFocusableInTouchMode(true);
        return false;
    }
}
