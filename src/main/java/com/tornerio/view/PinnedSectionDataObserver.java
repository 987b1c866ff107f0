/*
 * Rebuilds the owning list's pinned shadow whenever the adapter reports that its data changed or
 * became invalid.
 */
package com.tornerio.view;

import android.database.DataSetObserver;

class PinnedSectionDataObserver extends DataSetObserver {
	
	final PinnedSectionListView list;
	
	PinnedSectionDataObserver(PinnedSectionListView list){
		this.list = list;
	}

	@Override
	public void onChanged() {
		list.recreatePinnedShadow();
	}

	@Override
	public void onInvalidated() {
		list.recreatePinnedShadow();
	}

}
