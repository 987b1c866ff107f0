/*
 * Forwards each scroll event to the list's delegate listener and then, from the first visible row,
 * decides whether the list should show or move a pinned section header or remove it. The list's
 * shadow methods do the actual work. This class only chooses which section position, if any, to
 * pin.
 */
package com.tornerio.view;

import android.widget.AbsListView;
import android.widget.ListAdapter;

class PinnedSectionScrollListener implements AbsListView.OnScrollListener {
	
	final PinnedSectionListView list;
	
	PinnedSectionScrollListener(PinnedSectionListView list){
		this.list = list;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		
		// The delegate is called first and on every event, even when nothing is pinned, so outside
		// listeners see every scroll.
		AbsListView.OnScrollListener delegate = this.list.delegateScrollListener;
		if(delegate != null){
			delegate.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}

		ListAdapter adapter = this.list.getAdapter();
		// With no adapter or no visible rows, getChildAt(0) below would have no child to read, so
		// the method returns early.
		if(adapter == null || visibleItemCount == 0)
			return;

		int viewType = adapter.getItemViewType(firstVisibleItem);
		if (PinnedSectionListView.isPinnedViewType(adapter, viewType)) {
			// A pinned-type row sitting exactly at the top padding is fully visible and needs no
			// shadow, so it falls through to destroyPinnedShadow. Once it scrolls even one pixel,
			// the row itself is pinned.
			if(this.list.getChildAt(0).getTop() != this.list.getPaddingTop()) {
				this.list.ensurePinnedShadow(firstVisibleItem, firstVisibleItem, visibleItemCount);
				return;
			}
		}
		else {
			// An ordinary row pins the section header found at or above it. A negative result
			// means there is none, and the shadow is removed.
			int section = this.list.findSectionPosition(firstVisibleItem);
			if(section > -1) {
				this.list.ensurePinnedShadow(section, firstVisibleItem, visibleItemCount);
				return;
			}
		}
		this.list.destroyPinnedShadow();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		AbsListView.OnScrollListener delegate = this.list.delegateScrollListener;
		if(delegate != null){
			delegate.onScrollStateChanged(view, scrollState);
		}
	}

}
