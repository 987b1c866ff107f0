/*
 * Scroll callback for a ScrollOverListView: each scroll updates the title alpha from the first
 * visible position, stores that position in the list, derives scrollbar-style thumb sizes from the
 * list's scroll extent, range and offset, and forwards the event to positionChangedListener when
 * it is an OnListScrollListener. When scrolling stops it reports position 0 to scrollOverListener.
 */
package com.tornerio.view;

import android.widget.AbsListView;

class ScrollOverListScrollListener implements ImageScrollListener.ListScrollCallback {

    final ScrollOverListView listView;

    ScrollOverListScrollListener(ScrollOverListView listView) {
        this.listView = listView;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if(listView.titleView != null) {
            listView.setTitleAlpha(firstVisibleItem);
        }

        listView.firstVisible = firstVisibleItem;

        if(totalItemCount > 0 ){
            final int movableLen = listView.getMeasuredHeight();
            // Example: height 800, extent 200, range 1600 give ItemHeight 100 and hideHeight 700;
            // offset 700 over range minus extent 1400 gives topPadding 350, and buttonHeight is
            // 50.
            final int ItemHeight = Math.round((float) movableLen * listView.computeVerticalScrollExtent() / listView.computeVerticalScrollRange());
            final int hideHeight = movableLen - ItemHeight;

            // The float cast keeps a zero divisor from throwing: when all content fits, 0 * 0 / 0
            // is NaN and Math.round returns 0.
            final int topPadding = Math.round((float) hideHeight * listView.computeVerticalScrollOffset() / (listView.computeVerticalScrollRange() - listView.computeVerticalScrollExtent()));
            final int buttonHeight = ItemHeight / 2;

            if(listView.positionChangedListener instanceof ScrollOverListView.OnListScrollListener){

                ((ScrollOverListView.OnListScrollListener) listView.positionChangedListener).onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount
                );
            }
        }
    }

    @Override
    public void onScrollStopped(AbsListView view, int scrollState) {
        // scrollOverListener must be non-null by the time scrolling stops.
        listView.scrollOverListener.onScrollPosition(0);
    }
}
