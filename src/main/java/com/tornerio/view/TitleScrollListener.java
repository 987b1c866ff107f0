/*
 * List scroll callback for ScrollTitleOverListView. It records the first visible item, works out
 * slider sizes in the manner of a scrollbar, and forwards scrolls to a ScrollPositionListener.
 * When scrolling stops, it reports zero over-scroll.
 */
package com.tornerio.view;

import android.widget.AbsListView;

class TitleScrollListener implements ImageScrollListener.ListScrollCallback {
	final ScrollTitleOverListView view;
	
	TitleScrollListener(ScrollTitleOverListView view) {
		this.view = view;
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			this.view.firstItem = firstVisibleItem;
            if (totalItemCount > 0) {
            	float topBarHeight = this.view.computeVerticalScrollExtent();
                int fullHeight = this.view.getMeasuredHeight();
                // Slider height is the view height times extent over range: height 1000, extent
                // 500 and range 2000 give 250, so maxRHeight is 750.
                int slideRHeight = Math.round(
                        (float) fullHeight * topBarHeight / this.view.computeVerticalScrollRange());
                int maxRHeight = fullHeight - slideRHeight;
                int maxOffset = this.view.computeVerticalScrollRange() - this.view.computeVerticalScrollExtent();
                // With maxOffset 1500 and scroll offset 300, topOffset is 750*300/1500 = 150; the
                // division is done in float, so a zero maxOffset does not throw.
                int topOffset = Math.round((float) (maxRHeight) * this.view.computeVerticalScrollOffset() / maxOffset);
                int realSlideHeight = slideRHeight / 2;
                // instanceof is also false for null, so with no listener nothing is forwarded.
                if (this.view.positionListener instanceof ScrollTitleOverListView.ScrollPositionListener) {
                	((ScrollTitleOverListView.ScrollPositionListener)this.view.positionListener).onScroll(absListView, firstVisibleItem, visibleItemCount, totalItemCount);
                }
            }
	}

	@Override
	public void onScrollStopped(AbsListView view, int state) {
		// scrollOverListener must be set, because it is called without a null check.
		this.view.scrollOverListener.onOverScroll(0);
	}
}
