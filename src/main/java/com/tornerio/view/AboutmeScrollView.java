/*
 * A ScrollView that reports every change of its scroll position to one optional listener, after
 * the framework has handled the scroll. The callback gets this view and the new and old x and y.
 */
package com.tornerio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class AboutmeScrollView extends ScrollView {
	/**
	 * Stays null until setScrollViewListener is called; while null, scrolling sends no callbacks.
	 */
	private AboutmeScrollListener scrollListener = null;

	public AboutmeScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public AboutmeScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onScrollChanged(int x, int y, int oldx, int oldy) {
		super.onScrollChanged(x, y, oldx, oldy);
		if (scrollListener != null) {
			scrollListener.onScrolled(this, x, y, oldx, oldy);
		}
	}

	public void setScrollViewListener(AboutmeScrollListener listener) {
		// Replaces any earlier listener; passing null stops the callbacks.
		this.scrollListener = listener;
	}
}
