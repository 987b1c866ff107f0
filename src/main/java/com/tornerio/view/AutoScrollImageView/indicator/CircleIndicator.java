/*
 * Draws each page as a white outlined circle and the selected page as a white filled circle on top
 * of it. Each circle fits the slot bounds that the base class's onDraw passes in.
 */
package com.tornerio.view.AutoScrollImageView.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * 空心圆圈,选中为实心圆圈
 */
public class CircleIndicator extends AbsViewPagerIndicator {

	private Paint fillPaint;
	private Paint strokePaint;
	private float strokeWidth;

	public CircleIndicator(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CircleIndicator(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaints();
	}

	/**
	 * The outline is 1 px wide; fillPaint keeps the default fill style, so the selected circle is
	 * solid.
	 */
	private void initPaints() {
		strokeWidth = 1;
		fillPaint = new Paint();
		fillPaint.setAntiAlias(true);
		fillPaint.setColor(Color.WHITE);

		strokePaint = new Paint();
		strokePaint.setAntiAlias(true);
		strokePaint.setColor(Color.WHITE);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeWidth(strokeWidth);
	}

	@Override
	protected void drawUnselected(Canvas canvas, float left, float top, float right, float bottom, int index) {
		float itemWidth = (right - left);
		float itemHeight = (bottom - top);

		// The centre sits at one third of the slot's width and height, and the radius is the
		// smaller third: a 20 by 20 slot gives centre (6.67, 6.67) and radius 6.67, so the circle
		// fills the slot's top-left two-thirds square.
		canvas.drawCircle(left + (itemWidth / 3), top + (itemHeight / 3), Math.min(itemWidth / 3, itemHeight / 3), strokePaint);
	}

	@Override
	protected void drawSelected(Canvas canvas, float left, float top, float right, float bottom, int index) {
		float itemWidth = (right - left);
		float itemHeight = (bottom - top);

		canvas.drawCircle(left + (itemWidth / 3), top + (itemHeight / 3), Math.min(itemWidth / 3, itemHeight / 3), fillPaint);
	}
}
