package com.tornerio.view;

import android.view.MotionEvent;

/**
 * ListScrollOverListener for a ScrollOverListView whose four callbacks ignore their arguments and
 * return false.
 */
class ScrollOverListNoOpTouchListener implements ScrollOverListView.ListScrollOverListener {

    final ScrollOverListView listView;

    ScrollOverListNoOpTouchListener(ScrollOverListView listView) {
        this.listView = listView;
    }

    @Override
    public boolean onScrollPosition(int scrollPosition) {
        // When this object is the list's scrollOverListener, the onScrollPosition(0) call
        // ScrollOverListScrollListener makes on scroll stop returns false and does nothing.
        return false;
    }

    @Override
    public boolean onTouchBegin(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchMove(MotionEvent ev, int pointerId) {
        return false;
    }

    @Override
    public boolean onTouchEnd(MotionEvent ev) {
        return false;
    }
}
