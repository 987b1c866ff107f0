/*
 * Paints no unselected markers and draws only a solid bar of one fixed colour at the selected
 * slot. When its size changes, each slot's width is set to an equal share of the view width.
 */
package com.tornerio.view.AutoScrollImageView.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

/**
 * 滑动条,当前选中点的矩形条
 */
public class CursorIndicator extends AbsViewPagerIndicator {

	public CursorIndicator(Context context) {
		super(context);
	}

	public CursorIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CursorIndicator(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void drawUnselected(Canvas canvas, float left, float top, float right, float bottom, int index) {
	}

	@Override
	protected void drawSelected(Canvas canvas, float left, float top, float right, float bottom, int index) {
		// A new drawable is made on each draw, and its bounds are truncated to whole pixels.
		ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#EE6014"));

		colorDrawable.setBounds(new Rect((int) left, (int) top, (int) right, (int) bottom));

		colorDrawable.draw(canvas);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		try {
			// Integer division: a 300 px width with 4 pages gives an item width of 75. With a
			// count of 0 the division throws, and the catch keeps the earlier width.
			setItemW(getWidth() / ((getCount() < 0) ? 1 : getCount()));
		} catch (Exception e) {
			// 不处理
		}
		// Clearing the padding lets the slot positions start at the view edges.
		setPadding(0, 0, 0, 0);
	}
}
