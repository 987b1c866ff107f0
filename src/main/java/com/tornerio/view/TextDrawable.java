/*
 * Drawable that renders a CharSequence. It uses a StaticLayout whose width is the text's natural
 * width, or draws along a Path when one is set. The constructor reads the theme's textAppearance
 * for size, typeface, style and color, and falls back to 15 px black text. Each setter that
 * changes the text, size or typeface re-runs relayout, which recomputes the intrinsic size from
 * the layout and invalidates. The color comes from a ColorStateList resolved against the
 * drawable's state, so state changes recolor the paint without relayout. draw translates the
 * canvas to the bounds' top-left and paints at natural size, without scaling to the bounds.
 */
package com.tornerio.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

public class TextDrawable extends Drawable {

	private static final int TEXT_APPEARANCE_ATTRS[] = { android.R.attr.textAppearance };
	private static final int TEXT_STYLE_ATTRS[] = { android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle, android.R.attr.textColor };

	private Resources resources;
	private Rect bounds;
	private Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
	private StaticLayout layout;
	private Path path;
	private CharSequence text = "";
	private ColorStateList textColors;
	private TextPaint paint;

	public TextDrawable(Context ctx) {
		super();

		resources = ctx.getResources();

		bounds = new Rect();

		paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		paint.density = resources.getDisplayMetrics().density;
		paint.setDither(true);

		int textAppearanceId;
		// The 15 is in pixels, not scaled units; -1 marks the typeface and style as unset.
		int textSize = 15, typefaceValue = -1, styleValue = -1;
		ColorStateList textColor = null;

		Resources.Theme theme = ctx.getTheme();

		TypedArray array = theme.obtainStyledAttributes(TEXT_APPEARANCE_ATTRS);
		// Gives -1 when the theme defines no textAppearance, in which case all defaults stay.
		textAppearanceId = array.getResourceId(0, -1);
		array.recycle();

		if (textAppearanceId != -1) {
			array = ctx.obtainStyledAttributes(textAppearanceId, TEXT_STYLE_ATTRS);
		} else {
			array = null;
		}

		if (array != null) {
			// getIndex returns the position in TEXT_STYLE_ATTRS, so cases 0 to 3 are size,
			// typeface, style and color; attributes missing from the appearance keep their
			// defaults.
			for (int i = 0; i < array.getIndexCount(); ++i) {
				int attr = array.getIndex(i);

				switch (attr) {
				case 0:
					textSize = array.getDimensionPixelSize(attr, textSize);
					break;
				case 1:
					typefaceValue = array.getInt(attr, typefaceValue);
					break;
				case 2:
					styleValue = array.getInt(attr, styleValue);
					break;
				case 3:
					textColor = array.getColorStateList(attr);
					break;
				default:
					break;
				}
			}

			array.recycle();
		}

		setTextColorList(textColor == null ? ColorStateList.valueOf(0xff000000) : textColor);

		setTextSizePx(textSize);

		Typeface tf;
		// Values follow the android:typeface enum; 0, the -1 default and anything else leave tf
		// null, and the platform default is then used.
		switch (typefaceValue) {
		case 1:
			tf = Typeface.SANS_SERIF;
			break;
		case 2:
			tf = Typeface.SERIF;
			break;
		case 3:
			tf = Typeface.MONOSPACE;
			break;
		default:
			tf = null;
			break;
		}

		applyTypefaceStyle(tf, styleValue);
	}

	private void relayout() {
		// A path disables the layout and empties the bounds, so both intrinsic sizes report -1.
		if (path != null) {
			layout = null;
			bounds.setEmpty();
		} else {
			// Rounding up keeps the text on one line; a desired width of 42.3 px becomes 43.
			int maxWidth = (int) Math.ceil(StaticLayout.getDesiredWidth(text, paint));
			layout = new StaticLayout(text, paint, maxWidth, alignment, 1.f, 0.f, false);
			bounds.set(0, 0, layout.getWidth(), layout.getHeight());
		}
		invalidateSelf();
	}

	private void setTextSizePx(float px) {
		// Skipping equal sizes avoids a needless relayout and invalidate.
		if (px != paint.getTextSize()) {
			paint.setTextSize(px);
			relayout();
		}
	}

	/**
	 * Returns true only when the color actually changed, which tells onStateChange whether a
	 * redraw is needed.
	 */
	private boolean applyStateColor(int[] stateSet) {
		int textColor = textColors.getColorForState(stateSet, -1);

		if (paint.getColor() != textColor) {
			paint.setColor(textColor);
			return true;
		} else {
			return false;
		}
	}

	@SuppressWarnings("unused")
	public void setTextColor(int color) {
		setTextColorList(ColorStateList.valueOf(color));
	}

	public void setTextSize(int unit, float size) {
		// For example, 14 sp at a scaled density of 2 becomes 28 px.
		setTextSizePx(TypedValue.applyDimension(unit, size, resources.getDisplayMetrics()));
	}

	@SuppressWarnings("unused")
	public void setTextColorList(ColorStateList list) {
		textColors = list;

		// Applied at once for the current state.
		applyStateColor(getState());
	}

	public void setTypeface(Typeface tf) {
		if (paint.getTypeface() != tf) {
			paint.setTypeface(tf);
			relayout();
		}
	}

	/**
	 * Mirrors TextView: any style bits the chosen typeface lacks are faked. Example: style 3 (bold
	 * italic) with a bold-only face gives need = 3 & ~1 = 2, so the text is skewed -0.25 and not
	 * fake-bolded.
	 */
	public void applyTypefaceStyle(Typeface tf, int styleValue) {
		if (styleValue > 0) {
			if (tf == null) {
				tf = Typeface.defaultFromStyle(styleValue);
			} else {
				tf = Typeface.create(tf, styleValue);
			}

			setTypeface(tf);

			// now compute what (if any) algorithmic styling is needed
			int typefaceStyle = tf != null ? tf.getStyle() : 0;
			int need = styleValue & ~typefaceStyle;

			paint.setFakeBoldText((need & Typeface.BOLD) != 0);
			paint.setTextSkewX((need & Typeface.ITALIC) != 0 ? -0.25f : 0);

		} else {
			// A style of zero or less clears any earlier faking before the face is set.
			paint.setFakeBoldText(false);
			paint.setTextSkewX(0);

			setTypeface(tf);
		}
	}

	public void setText(CharSequence text) {
		// Null is treated as empty text.
		if (text == null)
			text = "";

		this.text = text;

		relayout();
	}

	@Override
	public void draw(Canvas canvas) {
		Rect b = getBounds();

		// Save and restore keep the translation from leaking into later drawing.
		int cc = canvas.save();
		canvas.translate(b.left * 1.f, b.top * 1.f);
		if (path == null) {
			layout.draw(canvas);
		} else {
			canvas.drawTextOnPath(text.toString(), path, 0, 0, paint);
		}
		canvas.restoreToCount(cc);

	}

	@Override
	public int getIntrinsicHeight() {
		// -1 tells callers there is no intrinsic size.
		return bounds.isEmpty() ? -1 : (bounds.bottom - bounds.top);
	}

	@Override
	public int getIntrinsicWidth() {
		return bounds.isEmpty() ? -1 : (bounds.right - bounds.left);
	}

	@Override
	public int getOpacity() {
		return paint.getAlpha();
	}

	@Override
	public boolean isStateful() {
		// The drawable is stateful only when the color list varies by state.
		return textColors.isStateful();
	}

	@Override
	protected void onBoundsChange(Rect bounds) {
		// This overwrites the measured bounds, so intrinsic width and height report the assigned
		// bounds until the next relayout.
		this.bounds.set(bounds);
	}

	@Override
	protected boolean onStateChange(int[] state) {
		return applyStateColor(state);
	}

	@Override
	public void setAlpha(int alpha) {
		if (paint.getAlpha() != alpha) {
			paint.setAlpha(alpha);
		}
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		if (paint.getColorFilter() != cf) {
			paint.setColorFilter(cf);
		}
	}

}
