/*
 * A ScrollView that posts an AutoLayoutScrollRunnable to the main thread's queue when it is
 * resized after its first layout. Posting makes the runnable wait until the current layout pass is
 * over.
 */
package com.tornerio.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class AutoLayoutScrollview extends ScrollView {
	/**
	 * Bound to the main looper, so the posted runnable runs on the UI thread.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());

	public AutoLayoutScrollview(Context context) {
		super(context);
	}

	public AutoLayoutScrollview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AutoLayoutScrollview(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// On the first layout the old width is 0, so only later resizes, such as a keyboard or
		// rotation, post the runnable.
		if (oldw > 0) {
			handler.post(new AutoLayoutScrollRunnable(this));
		}
	}

}
