/*
 * Draws the image with rounded corners. draw() renders the normal ImageView into an offscreen
 * bitmap, erases each corner outside a quarter ellipse with a DST_OUT paint, and copies the result
 * onto the real canvas. Corner radii come from XML attributes or, for the code-only constructor,
 * from a density-scaled default. The four URL setters load through Picasso with a fixed
 * placeholder and error drawable, and show that drawable directly if building the request throws.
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
import com.example.ui.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

@SuppressLint("ViewConstructor")
public class RoundAngleImageView extends ImageView {

	/**
	 * This default is scaled by density only when there are no attributes. When attributes exist
	 * but omit the radius, it is used as raw pixels.
	 */
	private static final int DEFAULT_ROUND_WIDTH = 10;
	private static final int DEFAULT_ROUND_HEIGHT = 10;

	private Paint maskPaint;
	private Paint bitmapPaint;

	private int roundWidth = DEFAULT_ROUND_WIDTH;
	private int roundHeight = DEFAULT_ROUND_HEIGHT;
	// Bitmap 作为缓存
	private Bitmap cacheBitmap = null;

	public RoundAngleImageView(Context context) {
		super(context);
		init(context, null);
	}

	public RoundAngleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public RoundAngleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {

		if (attrs != null) {
			TypedArray typedArray = context.obtainStyledAttributes(attrs,
					R.styleable.RoundAngleImageView);
			roundWidth = typedArray.getDimensionPixelSize(R.styleable.RoundAngleImageView_roundWidth, roundWidth);
			roundHeight = typedArray.getDimensionPixelSize(R.styleable.RoundAngleImageView_roundHeight, roundHeight);
			// The TypedArray must be recycled once its values are read.
			typedArray.recycle();
		} else {
			// For example, density 3.0 turns the default 10 into 30 px radii.
			float density = context.getResources().getDisplayMetrics().density;
			roundWidth = (int) (DEFAULT_ROUND_WIDTH * density);
			roundHeight = (int) (DEFAULT_ROUND_HEIGHT * density);
		}

		maskPaint = new Paint();
		maskPaint.setColor(0xFFFFFFFF); // 默认的背景色
		maskPaint.setAntiAlias(true);
		// DST_OUT clears destination pixels wherever this opaque paint covers them, so the white
		// colour never shows; only its alpha matters.
		maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

		bitmapPaint = new Paint();
		// With no xfermode, the finished offscreen bitmap is copied with normal source-over
		// blending.
		bitmapPaint.setXfermode(null);

	}

	// 绘制左下角圆角
	private void drawBottomLeftCorner(Canvas canvas) {
		// Each corner path starts on one edge a radius away from the corner, runs to the corner
		// and along the other edge, then arcs back to the start. Filling it covers exactly the
		// area outside the rounded corner.
		Path path = new Path();
		// For example, with radius 10 on a 100 px tall view, the path runs (0,90), (0,100),
		// (10,100), then arcs inside the box (0,80)-(20,100) back to (0,90).
		path.moveTo(0, getHeight() - roundHeight);
		path.lineTo(0, getHeight());
		path.lineTo(roundWidth, getHeight());
		path.arcTo(new RectF(0, getHeight() - 2 * roundHeight, 0 + 2
				* roundWidth, getHeight()), 90, 90);
		path.close();
		canvas.drawPath(path, maskPaint);
	}

	// 绘制左上角圆角
	private void drawTopLeftCorner(Canvas canvas) {
		Path path = new Path();
		path.moveTo(0, roundHeight);
		path.lineTo(0, 0);
		path.lineTo(roundWidth, 0);
		// Sweeping -90 from the top of the box runs counter-clockwise, from (roundWidth,0) to
		// (0,roundHeight), which continues the path's current point.
		path.arcTo(new RectF(0, 0, 0 + 2 * roundWidth, 0 + 2 * roundHeight),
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
		path.arcTo(new RectF(getWidth() - roundWidth * 2, 0, getWidth(),
				roundHeight * 2), -90, 90);
		path.close();
		canvas.drawPath(path, maskPaint);
	}

	@Override
	public void draw(Canvas canvas) {

		// A new offscreen bitmap is allocated on every draw. ARGB_4444 keeps an alpha channel, so
		// the erased corners stay transparent.
		cacheBitmap = CommonUtils.createBitmapSafe(getWidth(), getHeight(), Bitmap.Config.ARGB_4444);
		Canvas cacheCanvas = new Canvas(cacheBitmap);

		// Drawing the view into the offscreen canvas, rather than the real one, makes the DST_OUT
		// corners erase only this image and not whatever lies behind the view.
		super.draw(cacheCanvas);

		// The corners must be cut after super.draw, or the image would paint over the cleared
		// areas.
		drawTopLeftCorner(cacheCanvas);
		drawTopRightCorner(cacheCanvas);
		drawBottomLeftCorner(cacheCanvas);
		drawBottomRightCorner(cacheCanvas);

		canvas.drawBitmap(cacheBitmap, 0, 0, bitmapPaint);
		// The field only holds the bitmap during the draw and is cleared afterwards.
		cacheBitmap = null;

	}
	
	/**
	 * Picasso shows the placeholder while loading and the error drawable if the load fails. An
	 * exception thrown while setting up the request shows that same drawable at once.
	 */
	public void setGroupIconImageUrl(String iconUrl) {
		try {
			RequestCreator requestCreator = Picasso.with(getContext()).load(iconUrl);

			requestCreator.error(R.drawable.circle_head);
			requestCreator.placeholder(R.drawable.circle_head);

			requestCreator.into(this);

		} catch (Exception e) {
			setImageResource(R.drawable.circle_head);
		}

	}

	/**
	 * Same loading pattern as the other setters, with the unclassified-category icon as fallback.
	 */
	public void setHeadImageUrl(String headImageUrl) {

		try {
			RequestCreator requestCreator = Picasso.with(getContext()).load(
					headImageUrl);

			requestCreator.error(R.drawable.category_unclassify_default_icon);
			requestCreator.placeholder(R.drawable.category_unclassify_default_icon);

			requestCreator.into(this);

		} catch (Exception e) {
			setImageResource(R.drawable.category_unclassify_default_icon);
		}

	}

	public void setImageUrl(String imageUrl) {

		try {
			RequestCreator requestCreator = Picasso.with(getContext())
					.load(imageUrl);

			requestCreator.error(R.drawable.icon_190);
			requestCreator.placeholder(R.drawable.icon_190);

			requestCreator.into(this);

		} catch (Exception e) {
			setImageResource(R.drawable.icon_190);
		}

	}
	
	/**
	 * Same loading pattern, with the icon_048 drawable as fallback.
	 */
	public void setUserHeadImageUrl(String imageUrl) {

		try {
			RequestCreator requestCreator = Picasso.with(getContext())
					.load(imageUrl);

			requestCreator.error(R.drawable.icon_048);
			requestCreator.placeholder(R.drawable.icon_048);

			requestCreator.into(this);

		} catch (Exception e) {
			setImageResource(R.drawable.icon_048);
		}

	}

}
