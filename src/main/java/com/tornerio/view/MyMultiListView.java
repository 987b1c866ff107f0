/*
 * Extends ListView with three constructors that only call the matching ListView constructors; no
 * ListView method is overridden, so it lays out and scrolls like ListView.
 */
package com.tornerio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class MyMultiListView extends ListView {

	private float scrollSpeed = 0;
	private int lastPosition = 0;
	private int maxVisibleItems = 10;
	private boolean scrolling = false;

	public MyMultiListView(Context context) {
		super(context);
	}

	public MyMultiListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyMultiListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
