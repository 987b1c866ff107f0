/*
 * Draws the drawable's bitmap as a circle centred in the view, optionally inside one or two
 * coloured rings. onDraw takes the smaller side of the view, subtracts the ring widths to get the
 * picture radius, and strokes the rings. It then crops the bitmap to a centred square, scales it
 * to the circle's diameter, masks it with SRC_IN and draws it in the centre. White serves as the
 * "unset" colour, so a ring whose colour is white is never drawn. The URL setters load through
 * Picasso with placeholder and error drawables.
 */
package com.tornerio.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.tornerio.utils.CommonUtils;
import com.example.ui.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class RoundImageView extends ImageView {
	// 边框宽度
	private int borderWidth = 0;
	// 默认颜色（表示未设置）
	private int defaultColor = Color.WHITE;
	// 设置内部颜色
	private int innerColor = 0;
	// 设置外部颜色
	private int outerColor = 0;
	// 设置控件的宽度
	private int viewWidth = 0;
	// 设置控件高度
	private int viewHeight = 0;
	// 获取本控件下的drawable
	private Drawable drawable = null;
	// 图片原始bitmap
	private Bitmap sourceBitmap = null;
	// 圆形图片bitmap
	private Bitmap roundBitmap = null;
	
	/**
	 * Kept so setCustomAttributes can read styled attributes after the constructor has run.
	 */
	private Context context;

	public RoundImageView(Context context) {
		super(context);
		this.context = context;
	}

	public RoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setCustomAttributes(attrs);
	}

	public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		setCustomAttributes(attrs);
	}

	/**
	 * The stroke is centred on the radius, so the ring covers radius ± borderWidth/2.
	 */
	private void drawRing(Canvas canvas, int radius, int color) {
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setDither(true);
		paint.setColor(color);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(borderWidth);

		canvas.drawCircle(viewWidth / 2, viewHeight / 2, radius, paint);
	}

	// 自己设置的样式在此处与本xml联系起来，给上面的变量赋值
	private void setCustomAttributes(AttributeSet attrs) {
		// 从本Java类指定的styleable集合中获取到所有属性值
		TypedArray typedArray = this.context.obtainStyledAttributes(attrs,
				R.styleable.roundedimageview);
		borderWidth = typedArray.getDimensionPixelSize(R.styleable.roundedimageview_border_width, 0);
		// Both colours default to white, which onDraw treats as unset. A missing attribute and an
		// explicit white therefore behave the same.
		innerColor = typedArray.getColor(R.styleable.roundedimageview_border_color_inner, this.defaultColor);
		outerColor = typedArray.getColor(R.styleable.roundedimageview_border_color, this.defaultColor);

	}

	/**
	 * 获取圆形位图的方法
	 * 
	 * @param bitmap
	 *            需要转化成圆形的位图
	 * @param borderWidth
	 *            圆形半径
	 * @return 圆形位图
	 */
	public Bitmap toRoundBitmap(Bitmap bitmap, int borderWidth) {
		// The parameter is the circle radius, so the result is 2*radius pixels square. For
		// example, radius 40 gives 80x80.
		int width = borderWidth * 2;

		int bitmapWidth = bitmap.getWidth();
		int bitmapHeight = bitmap.getHeight();
		// Crops the longer side to a centred square. For example, a 100x160 bitmap is cut from
		// y=30 to a 100x100 square.
		if (bitmapHeight > bitmapWidth) {
			bitmap = CommonUtils.cropBitmap(bitmap, 0, (bitmapHeight - bitmapWidth)/2, bitmapWidth, bitmapWidth);
		} else if (bitmapHeight < bitmapWidth){
			bitmap = CommonUtils.cropBitmap(bitmap, (bitmapWidth - bitmapHeight)/2, 0, bitmapHeight, bitmapHeight);
		}
		
		// Scaling is skipped when the square already matches the diameter.
		if (bitmap.getWidth() != width || bitmap.getHeight() != width) {
			bitmap = CommonUtils.scaleBitmap(bitmap, width, width, true);
		}
		Bitmap output = CommonUtils.createBitmapSafe(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_4444);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setDither(true);
		// Clearing to fully transparent ensures only the circle drawn next has alpha.
		canvas.drawARGB(0x00, 0x00, 0x00, 0x00);
		canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2,
				bitmap.getWidth() / 2, paint);
		// SRC_IN keeps bitmap pixels only where the opaque circle already is, so everything
		// outside the circle stays transparent.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);
		return output;
	}

	@Override
	protected void onDraw(Canvas canvas) {

		drawable = this.getDrawable();

		if (null == drawable) {
			return;
		}

		if (getWidth() == 0 || getHeight() == 0) {
			return;
		}

		this.measure(0, 0);
		// Only a BitmapDrawable has a bitmap to draw; any other drawable returns here.
		if (!(drawable instanceof BitmapDrawable))
			return;

		sourceBitmap = ((BitmapDrawable) drawable).getBitmap();
		// The size is captured from the first draw with a nonzero size and not changed afterwards.
		if (viewWidth == 0) {
			viewWidth = getWidth();
		}
		if (viewHeight == 0) {
			viewHeight = getHeight();
		}

		int borderWidth = 0;
			// With both ring colours set on a 100x100 view with border 4, the picture radius is
			// 50-8=42. The outer-colour ring is stroked at 44 (covering 42-46) and the
			// inner-colour ring at 48 (covering 46-50).
			if (outerColor != defaultColor && innerColor != defaultColor) {
				int smallerR = (viewWidth > viewHeight ? viewHeight : viewWidth) / 2;
				borderWidth = smallerR - 2 * this.borderWidth;
				drawRing(canvas, this.borderWidth / 2 + borderWidth,
						outerColor);
				drawRing(canvas, borderWidth + this.borderWidth
						+ this.borderWidth / 2, innerColor);
			} else if (outerColor != defaultColor && innerColor == defaultColor
					) {
				// With one ring on a 100x100 view with border 4, the picture radius is 46 and the
				// ring at 48 covers 46-50.
				int smallerR = (viewWidth > viewHeight ? viewHeight : viewWidth) / 2;
				borderWidth = smallerR - this.borderWidth;
				drawRing(canvas, this.borderWidth / 2 + borderWidth,
						outerColor);
			} else if (outerColor == defaultColor && innerColor != defaultColor
					) {
				int smallerR = (viewWidth > viewHeight ? viewHeight : viewWidth) / 2;
				borderWidth = smallerR - this.borderWidth;
				drawRing(canvas, this.borderWidth / 2 + borderWidth,
						innerColor);
			} else if (outerColor == defaultColor && innerColor == defaultColor
					) {

				// With no rings, the picture fills half of the smaller side.
				borderWidth = (viewWidth > viewHeight ? viewHeight : viewWidth) / 2;

			}
			if (null != sourceBitmap) {
				roundBitmap = toRoundBitmap(sourceBitmap, borderWidth);
				// Offsetting by the radius from the view centre places the circle concentrically
				// inside the rings, which were stroked first.
				canvas.drawBitmap(roundBitmap, viewWidth / 2 - borderWidth,
						viewHeight / 2 - borderWidth, null);
				// Clearing the references after drawing keeps the view from holding these bitmaps
				// between draws.
				roundBitmap = null;
			    sourceBitmap = null;
			    drawable = null;
			}
		
	}

	/**
	 * Uses the unclassified-category icon as placeholder and error image, and sets it directly if
	 * building the request throws.
	 */
	public void setHeadRoubdImageUrl(String url) {

		try {
			RequestCreator requestCreator = Picasso.with(getContext()).load(url);

			requestCreator.error(R.drawable.category_unclassify_default_icon);
			requestCreator.placeholder(R.drawable.category_unclassify_default_icon);

			requestCreator.into(this);
		} catch (Exception e) {
			setImageResource(R.drawable.category_unclassify_default_icon);
		}

	}

	/**
	 * As setHeadRoubdImageUrl(url), with resId shown while loading and when loading fails.
	 */
	public void setHeadRoubdImageUrl(String url, int resId) {

		try {
			RequestCreator requestCreator = Picasso.with(getContext()).load(url);

			requestCreator.error(resId);
			requestCreator.placeholder(resId);

			requestCreator.into(this);
		} catch (Exception e) {
			setImageResource(resId);
		}

	}
	
	/**
	 * Routes a local resource through Picasso's into(this), without a placeholder or an exception
	 * fallback.
	 */
	public void setLoadSrcDrawable(int resId){
		Picasso.with(getContext()).load(resId).into(this);
	}

	/**
	 * Same pattern, with icon_048 as the fallback drawable.
	 */
	public void setUserHeadImageUrl(String url) {

		try {
			RequestCreator requestCreator = Picasso.with(getContext()).load(url);

			requestCreator.error(R.drawable.icon_048);
			requestCreator.placeholder(R.drawable.icon_048);

			requestCreator.into(this);

		} catch (Exception e) {
			setImageResource(R.drawable.icon_048);
		}

	}

}
