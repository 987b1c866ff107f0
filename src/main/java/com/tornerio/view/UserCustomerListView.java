/*
 * ListView that measures itself to the full height of all its rows and always draws the linebg
 * divider.
 */
package com.tornerio.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ListView;

import com.example.ui.R;

public class UserCustomerListView extends ListView {

	public UserCustomerListView(Context context) {
		super(context);
	}

	public UserCustomerListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public UserCustomerListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// AT_MOST with Integer.MAX_VALUE >> 2, the largest size a MeasureSpec's 30-bit size field
		// holds, lets the list report the height of every row instead of scrolling within its
		// parent.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

	@Override
	public void setDivider(Drawable divider) {
		// The passed drawable is ignored; linebg is always used.
		super.setDivider(this.getResources().getDrawable(R.drawable.linebg));
	}




}
