/*
 * ScrollOverListener that does nothing: all four callbacks return false without reading the event,
 * the distance or the held view.
 */
package com.tornerio.view;

import android.view.MotionEvent;

class EmptyTouchListener implements ScrollTitleOverListView.ScrollOverListener {
	final ScrollTitleOverListView view;
	
	EmptyTouchListener(ScrollTitleOverListView view) {
		this.view = view;
	}

	@Override
	public boolean onTouchDown(MotionEvent ev) {
		return false;
	}

	@Override
	public boolean onTouchMove(MotionEvent ev, int firstItem) {
		return false;
	}

	@Override
	public boolean onTouchUp(MotionEvent ev) {
		return false;
	}

	@Override
	public boolean onOverScroll(int overDistance) {
		return false;
	}

}
