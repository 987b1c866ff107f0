/*
 * A GridView that measures at its full content height instead of a scrollable window.
 */
package com.tornerio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class SoleGridView extends GridView {

	public SoleGridView(Context context) {
		super(context);
	}

	public SoleGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SoleGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Integer.MAX_VALUE >> 2 with AT_MOST is the largest height a MeasureSpec holds, so every
		// row is measured.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);

	}

}
