/*
 * Draws every page as a solid white dot and the selected page as a solid red dot over it. Snap is
 * turned on in the constructor, so the red dot jumps to the selected page and does not slide with
 * the scroll offset.
 */
package com.tornerio.view.AutoScrollImageView.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * 实心红点和实心白点
 */
public class RedAndWhiteCircleIndicator extends AbsViewPagerIndicator {

	private Paint fillPaint;
	private Paint strokePaint;
	private float strokeWidth;

	public RedAndWhiteCircleIndicator(Context context) {
		this(context, null);
	}

	public RedAndWhiteCircleIndicator(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RedAndWhiteCircleIndicator(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaints();
		setSnap(true);
	}

	/**
	 * Neither paint is given a stroke style, so both fill. strokeWidth is stored but never applied
	 * to a paint.
	 */
	private void initPaints() {
		strokeWidth = 1;
		fillPaint = new Paint();
		fillPaint.setAntiAlias(true);
		fillPaint.setColor(Color.RED);

		strokePaint = new Paint();
		strokePaint.setAntiAlias(true);
		strokePaint.setColor(Color.WHITE);

	}

	@Override
	protected void drawUnselected(Canvas canvas, float left, float top, float right, float bottom, int index) {
		float itemWidth = (right - left);
		float itemHeight = (bottom - top);

		// Same geometry as the outlined circles: the centre is at a third of the slot and the
		// radius is the smaller third, so a 20 by 20 slot gives a dot of radius 6.67 centred at
		// (6.67, 6.67).
		canvas.drawCircle(left + (itemWidth / 3), top + (itemHeight / 3), Math.min(itemWidth / 3, itemHeight / 3), strokePaint);
	}

	@Override
	protected void drawSelected(Canvas canvas, float left, float top, float right, float bottom, int index) {
		float itemWidth = (right - left);
		float itemHeight = (bottom - top);

		// Painted after all the white dots, so the red dot covers the white one in its slot.
		canvas.drawCircle(left + (itemWidth / 3), top + (itemHeight / 3), Math.min(itemWidth / 3, itemHeight / 3), fillPaint);
	}
}
