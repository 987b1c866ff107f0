/*
 * GridScrollOverListener for a ScrollOverGridView whose four callbacks ignore their arguments and
 * return false.
 */
package com.tornerio.view;

import android.view.MotionEvent;

class ScrollOverGridNoOpTouchListener implements ScrollOverGridView.GridScrollOverListener {

    final ScrollOverGridView gridView;

    ScrollOverGridNoOpTouchListener(ScrollOverGridView gridView) {
        this.gridView = gridView;
    }

    @Override
    public boolean onScrollPosition(int scrollPosition) {
        // When this object is the grid's scrollOverListener, the onScrollPosition(0) call
        // ScrollOverGridScrollListener makes on scroll stop returns false and does nothing.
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
