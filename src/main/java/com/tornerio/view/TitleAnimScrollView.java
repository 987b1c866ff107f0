/*
 * ScrollView that either hands every scroll change to a ScrollChangedListener or, when none is
 * set, fades the background of a registered view with the scroll position and records the matching
 * title alpha for getTitleAlpha.
 */
package com.tornerio.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class TitleAnimScrollView extends ScrollView {

	private View bgView;

	/**
	 * Starts at 255 and changes only through the built-in fade or setTitleAlpha.
	 */
	private int titleAlpha = 255;

	private ScrollChangedListener animScrollChanged;

	public TitleAnimScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public View getBgView() {
		return bgView;
	}

	public int getTitleAlpha() {
		return titleAlpha;
	}

	public ScrollChangedListener getmAnimScrollChanged() {
		return animScrollChanged;
	}

	@Override
	protected void onScrollChanged(int x, int y, int oldx, int oldy) {
		super.onScrollChanged(x, y, oldx, oldy);
		// A set listener takes over completely and the built-in fade is skipped.
		if(animScrollChanged != null) {
			animScrollChanged.onScroll(x,y,oldx,oldy);
		} else {
			if(bgView == null) {
				return;
			} else {
				// Alpha follows the previous offset oldy: 11 to 499 gives oldy/2, so 300 gives
				// 150; 10 or less gives 0, since 11 to 19 are caught above; 500 or more gives 255.
				if(oldy < 500 && oldy > 10) {
					bgView.getBackground().setAlpha(oldy/2);
					titleAlpha = oldy/2;
				} else if (oldy < 20) {
					bgView.getBackground().setAlpha(0);
					titleAlpha = 0;
				} else if (oldy >= 500) {
					bgView.getBackground().setAlpha(255);
					titleAlpha = 255;
				}
			}
		}
	}

	public void setBgView(View bgView) {
		// The view needs a background drawable, which starts fully transparent.
		bgView.getBackground().setAlpha(0);
		this.bgView = bgView;
	}

	public void setTitleAlpha(int titleAlpha) {
		this.titleAlpha = titleAlpha;
	}

	public void setmAnimScrollChanged(ScrollChangedListener animScrollChanged) {
		this.animScrollChanged = animScrollChanged;
	}

	public interface ScrollChangedListener {
		public void onScroll(int x, int y, int oldx, int oldy);
	}
}
