/*
 * Scroll callback for a ScrollOverGridView: each scroll updates the title alpha from the first
 * visible position, stores that position in the grid, derives scrollbar-style thumb sizes from the
 * grid's scroll extent, range and offset, and forwards the event to positionChangedListener when
 * it is a ScrollOverListView.OnListScrollListener. When scrolling stops it reports position 0 to
 * scrollOverListener.
 */
package com.tornerio.view;

import android.widget.AbsListView;

class ScrollOverGridScrollListener implements ImageScrollListener.ListScrollCallback {

    final ScrollOverGridView gridView;

    ScrollOverGridScrollListener(ScrollOverGridView gridView) {
        this.gridView = gridView;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if(gridView.titleView != null) {
            gridView.setTitleAlpha(firstVisibleItem);
        }

        gridView.firstVisible = firstVisibleItem;

        if(totalItemCount > 0 ){
            final int movableLen = gridView.getMeasuredHeight();
            // Example: height 1000, extent 250, range 1000 give ItemHeight 250 and hideHeight 750;
            // offset 375 over range minus extent 750 gives topPadding 375, and buttonHeight is
            // 125.
            final int ItemHeight = Math.round((float) movableLen * gridView.computeVerticalScrollExtent() / gridView.computeVerticalScrollRange());
            final int hideHeight = movableLen - ItemHeight;

            // The float cast keeps a zero divisor from throwing: when all content fits, 0 * 0 / 0
            // is NaN and Math.round returns 0.
            final int topPadding = Math.round((float) hideHeight * gridView.computeVerticalScrollOffset() / (gridView.computeVerticalScrollRange() - gridView.computeVerticalScrollExtent()));
            final int buttonHeight = ItemHeight / 2;

            if(gridView.positionChangedListener instanceof ScrollOverListView.OnListScrollListener){

                ((ScrollOverListView.OnListScrollListener) gridView.positionChangedListener).onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount
                );
            }
        }
    }

    @Override
    public void onScrollStopped(AbsListView view, int scrollState) {
        // scrollOverListener must be non-null by the time scrolling stops.
        gridView.scrollOverListener.onScrollPosition(0);
    }
}
