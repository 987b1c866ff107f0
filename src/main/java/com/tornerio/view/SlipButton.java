/*
 * A two-state switch drawn from three bitmaps: a background for each state and a thumb that
 * follows the finger. The view listens to its own touches: a down inside the background starts a
 * drag, a move records the finger X, and an up sets the state by the half of the background under
 * the finger, then redraws. onDraw places the thumb at the live finger X during a drag, or else at
 * the resting spot for the current state.
 */
package com.tornerio.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.tornerio.utils.Logger;
import com.example.ui.R;
import com.galvanix.ichat.activity.OnchangeListener;

public class SlipButton extends View implements View.OnTouchListener {

	private boolean checked = false;
	private boolean touching = false;
	private boolean listenerSet = false;

	private OnchangeListener.OnChangedListener changeListener;// 事件监听
	private Context context;
	private float downX, currentX;
	private Bitmap onBitmap, offBitmap, thumbBitmap;
	private Matrix matrix;
	private Paint paint;

	private Rect onRect, offRect;
	/**
	 * Static and overwritten by each instance's init; onDraw uses it to pick the thumb's vertical
	 * offset.
	 */
	public static float density;

	public SlipButton(Context context, AttributeSet attrs) {

		super(context, attrs);
		this.context = context;
		init();
	}

	private void init() {

		matrix = new Matrix();
		paint = new Paint();
		onBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.icon_207);
		offBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.icon_205);
		thumbBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.icon_206);

		// Resting spots for the thumb: onRect starts 2 px from the left, and offRect starts the
		// thumb width plus 2 px in from the off background's right edge.
		onRect = new Rect(2, 0, thumbBitmap.getWidth(), thumbBitmap.getHeight());
		offRect = new Rect(offBitmap.getWidth() - thumbBitmap.getWidth() - 2, 5,
				offBitmap.getWidth(), thumbBitmap.getHeight());

		setOnTouchListener(this);

		// The context must be an Activity, since it is cast to read the display density.
		DisplayMetrics metric = new DisplayMetrics();
		((Activity) context).getWindow().getWindowManager().getDefaultDisplay()
				.getMetrics(metric);
		density = metric.density;
	}

	@Override
	protected void onDraw(Canvas canvas) {

		super.onDraw(canvas);
		Logger.c("dana", "=1=====>>" + checked);
		Bitmap bmpBg = ((currentX < onBitmap.getWidth() / 2) ? offBitmap
				: onBitmap);
		
		canvas.drawBitmap(bmpBg, matrix, paint);

		if (checked == false) {
			canvas.drawBitmap(offBitmap, matrix, paint);
		} else if (checked == true) {
			canvas.drawBitmap(onBitmap, matrix, paint);
		}
		float newLeft = 0;
		// With a 100 px background and a 40 px thumb, a finger at 30 gives 30 - 20 + 3 = 13, and a
		// finger at 110 gives 100 - 20 - 3 = 77, which the clamp below lowers to 100 - 40 + 2 =
		// 62.
		if (touching) {
			if (currentX >= onBitmap.getWidth())
				newLeft = onBitmap.getWidth() - thumbBitmap.getWidth() / 2 - 3;
			else
				newLeft = currentX - thumbBitmap.getWidth() / 2 + 3;
		} else {
			if (checked == false) {
				newLeft = onRect.left + 3;
			} else if (checked == true) {
				newLeft = offRect.left - 3;
			}
		}
		if (newLeft < 0) {
			newLeft = 0;
		} else if (newLeft > onBitmap.getWidth() - thumbBitmap.getWidth()) {
			newLeft = onBitmap.getWidth() - thumbBitmap.getWidth() + 2;
		}
		if (density == 1.5) {
			canvas.drawBitmap(thumbBitmap, newLeft, 2, paint);
		} else if (density == 2) {
			canvas.drawBitmap(thumbBitmap, newLeft, 3, paint);
		} else {
			canvas.drawBitmap(thumbBitmap, newLeft, 4, paint);
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			currentX = event.getX();
			break;
		// A down outside the on background's bounds returns false and starts no drag.
		case MotionEvent.ACTION_DOWN:
			if (event.getX() > onBitmap.getWidth()
					|| event.getY() > onBitmap.getHeight())
				return false;
			touching = true;
			downX = event.getX();
			currentX = downX;
			break;
		case MotionEvent.ACTION_UP:
			touching = false;
			boolean lastChecked = checked;
			// The new state depends only on where the finger lifts, not on how far it moved.
			if (event.getX() >= (onBitmap.getWidth() / 2)) {
				checked = true;
			} else {
				checked = false;
			}
			if (listenerSet && lastChecked != checked) {
				changeListener.OnChanged(checked);
			}
			break;
		default:
			break;
		}
		
		invalidate();
		return true;
	}

	/**
	 * 开启选按钮开关
	 */
	public void setOpen(boolean isopen) {
		// Changes the state without calling the change listener, and redraws only when the state
		// differs.
		if (this.checked != isopen) {
			this.checked = isopen;
			invalidate();
		}
	}

	

}
