/*
 * Runs once after the first layout, since it removes itself. It records the top view's measured
 * height as both fullHeight and baseHeight and pins the view's layout height to that value.
 */
package com.tornerio.view;

import android.view.ViewTreeObserver;

class DampLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	
	final DampView dampView;
	
	DampLayoutListener(DampView dampView) {
		this.dampView = dampView;
	}
	
	@Override
	public void onGlobalLayout() {
		dampView.topView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		dampView.fullHeight = dampView.topView.getHeight();
		dampView.topView.getLayoutParams().height = dampView.fullHeight;
		dampView.baseHeight = dampView.fullHeight;
	}
	
}
