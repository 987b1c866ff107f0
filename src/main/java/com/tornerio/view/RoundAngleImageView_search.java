/*
 * Draws the image with rounded corners. draw() renders the ImageView into a full-colour offscreen
 * bitmap, clears the four corner regions with a DST_OUT mask paint, copies the result to the real
 * canvas, and then recycles the bitmap. Radii come from the RoundAngleImageView styleable
 * attributes, or from density-scaled defaults when attrs is null. Only the XML-style constructors
 * are provided.
 */
package com.tornerio.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.Logger;
import com.example.ui.R;

@SuppressLint("ViewConstructor")
public class RoundAngleImageView_search extends ImageView {

	private static final int DEFAULT_ROUND_WIDTH = 10;
	private static final int DEFAULT_ROUND_HEIGHT = 10;

	private Paint maskPaint;
	private Paint bitmapPaint;

	private int roundWidth = DEFAULT_ROUND_WIDTH;
	private int roundHeight = DEFAULT_ROUND_HEIGHT;


	public RoundAngleImageView_search(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public RoundAngleImageView_search(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		float density;
		// Logs the raw attribute set and, further down, the resolved width under the "dbg" tag.
		Logger.log("dbg", "attrs=========" + attrs);
		if (attrs != null) {
			TypedArray typedArray = context.obtainStyledAttributes(attrs,
					R.styleable.RoundAngleImageView);
			// When the attribute is absent, the fallback is the unscaled field value of 10 pixels.
			roundWidth = typedArray.getDimensionPixelSize(R.styleable.RoundAngleImageView_roundWidth, roundWidth);
			Logger.log("dbg","roundWidth========"+roundWidth);
			roundHeight = typedArray.getDimensionPixelSize(R.styleable.RoundAngleImageView_roundHeight, roundHeight);
		} else {
			density = context.getResources().getDisplayMetrics().density;
			// Scales the field's current value, which is still the default at this point. For
			// example, density 2.0 gives 20 px.
			roundWidth = (int) (roundWidth*density);
			roundHeight = (int) (roundHeight*density);
		}

		maskPaint = new Paint();
		maskPaint.setColor(0xFFFFFFFF); // 默认的背景色
		maskPaint.setAntiAlias(true);
		// The paint removes destination pixels where it draws; its white colour is never visible.
		maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

		bitmapPaint = new Paint();
		bitmapPaint.setXfermode(null);

	}

	// 绘制左下角圆角
	private void drawBottomLeftCorner(Canvas canvas) {
		// The path runs from the left edge a radius above the bottom, to the corner, along the
		// bottom edge, then arcs back. Filling it masks the area outside the rounded corner.
		Path path = new Path();
		path.moveTo(0, getHeight() - roundHeight);
		path.lineTo(0, getHeight());
		path.lineTo(roundWidth, getHeight());
		path.arcTo(new RectF(0, getHeight() - 2 * roundHeight,0+2*roundWidth,
				getHeight()), 90, 90);
		path.close();
		canvas.drawPath(path, maskPaint);
	}

	// 绘制左上角圆角
	private void drawTopLeftCorner(Canvas canvas) {
		Path path = new Path();
		path.moveTo(0, roundHeight);
		path.lineTo(0, 0);
		path.lineTo(roundWidth, 0);
		path.arcTo(new RectF(0, 0, 0+2*roundWidth, 0+2*roundHeight),
				-90, -90);
		path.close();
		canvas.drawPath(path, maskPaint);
	}

	// 绘制右下角圆角
	private void drawBottomRightCorner(Canvas canvas) {
		Path path = new Path();
		path.moveTo(getWidth() - roundWidth, getHeight());
		path.lineTo(getWidth(), getHeight());
		path.lineTo(getWidth(), getHeight() - roundHeight);
		path.arcTo(new RectF(getWidth() - 2 * roundWidth, getHeight() - 2
				* roundHeight, getWidth(), getHeight()), 0, 90);
		path.close();
		canvas.drawPath(path, maskPaint);
	}

	// 绘制右上角圆角
	private void drawTopRightCorner(Canvas canvas) {
		Path path = new Path();
		path.moveTo(getWidth(), roundHeight);
		path.lineTo(getWidth(), 0);
		path.lineTo(getWidth() - roundWidth, 0);
		// The arc starts at the top of its box, (width - roundWidth, 0), and sweeps clockwise to
		// (width, roundHeight), joining the path's current point.
		path.arcTo(new RectF(getWidth() - roundWidth * 2, 0, getWidth(),
				0+roundHeight * 2), -90, 90);
		path.close();
		canvas.drawPath(path, maskPaint);
	}

	@Override
	public void draw(Canvas canvas) {
		// ARGB_8888 keeps full colour and alpha, so the cleared corners end up transparent.
		Bitmap bitmap = CommonUtils.createBitmapSafe(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
		Canvas cacheCanvas = new Canvas(bitmap);
		// Rendering into the offscreen canvas lets the corner masks erase only this view's pixels.
		super.draw(cacheCanvas);

		drawTopLeftCorner(cacheCanvas);
		drawTopRightCorner(cacheCanvas);
		drawBottomLeftCorner(cacheCanvas);
		drawBottomRightCorner(cacheCanvas);

		canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
		// The bitmap is recycled right after it is drawn onto the target canvas, so each draw
		// allocates and frees its own buffer.
		bitmap.recycle();

	}

}
