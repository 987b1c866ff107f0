/*
 * ViewPager whose touch interception catches IllegalArgumentException and
 * ArrayIndexOutOfBoundsException from the base class, logs them and reports the event as not
 * intercepted.
 */
package com.tornerio.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class HackyViewPager extends ViewPager {

	public HackyViewPager(Context context) {
		super(context);
	}

	public HackyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		try {
			return super.onInterceptTouchEvent(ev);
		} catch (IllegalArgumentException e) {
			Logger.e("HackyViewPager", "hacky viewpager error1");
			// Returning false leaves the touch to the child views.
			return false;
		} catch (ArrayIndexOutOfBoundsException castException) {
			// swallow touch handling errors thrown by the pager and ignore the event
			Logger.e("HackyViewPager", "hacky viewpager error2");
			return false;
		}
	}
}
