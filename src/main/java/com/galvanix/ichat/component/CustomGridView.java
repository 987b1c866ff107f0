/*
 * Replaces the height spec with a very large AT_MOST size. GridView then lays out every row and
 * reports their total height, so the grid needs no scrolling of its own. The measured flag records
 * that onMeasure has run at least once and is never cleared.
 */
package com.galvanix.ichat.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A grid that takes the height of all its rows (for use inside a scroll view) and tells its
 * adapter whether it has been measured: GridView asks for a first cell while measuring, which the
 * adapter can answer with a plain view.
 */
public class CustomGridView extends GridView {

	private boolean measured;

	public CustomGridView(Context context) {
		super(context);
	}

	public CustomGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Integer.MAX_VALUE >> 2 keeps the size within the bits a MeasureSpec reserves for size,
		// leaving the top two bits for the mode.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
		measured = true;
	}

	/**
	 * True once the grid has been measured.
	 */
	public boolean measured() {
		return measured;
	}
}
