/*
 * A two-state switch drawn from an on background, an off background and a thumb bitmap. It handles
 * its own touches: a down inside the background starts a drag, a move records the finger X, and an
 * up picks the state by which half of the background the finger lifted over. A registered
 * OnChangedListener hears, through OnChangedMsg, only about changes a touch makes. onDraw draws
 * the background for the state, then the thumb either under the finger or at that state's resting
 * spot.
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

/**
 * 自定义 开关
 * 
 * @ClassName: SlipButtonMes 
 */
public class SlipButtonMes extends View implements View.OnTouchListener {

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
	 * Static and overwritten by each instance's init; onDraw picks the thumb's vertical offset
	 * from it.
	 */
	public static float density;
	
	/**
	 * Either constructor needs an Activity context, because init casts it to read the display
	 * density.
	 */
	public SlipButtonMes(Context context) {
		super(context);
		this.context=context;
		init();
		
		
		
	}
	
	public SlipButtonMes(Context context, AttributeSet attrs) {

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

		// onRect's left edge, 2 px in, is the unchecked resting spot; offRect's left edge, thumb
		// width plus 2 px in from the off background's right edge, is the checked one.
		onRect = new Rect(2, 0, thumbBitmap.getWidth(), thumbBitmap.getHeight());
		offRect = new Rect(offBitmap.getWidth() - thumbBitmap.getWidth() - 2, 5,
				offBitmap.getWidth(), thumbBitmap.getHeight());

		setOnTouchListener(this);

		DisplayMetrics metric = new DisplayMetrics();
		((Activity) context).getWindow().getWindowManager().getDefaultDisplay()
				.getMetrics(metric);
		density = metric.density;
	}

	@Override
	protected void onDraw(Canvas canvas) {

		super.onDraw(canvas);
		Bitmap bmpBg = ((currentX < onBitmap.getWidth() / 2) ? offBitmap
				: onBitmap);
		canvas.drawBitmap(bmpBg, matrix, paint);
		Logger.c("dana", "=2=====>>"+checked);
		if (checked == false) {
			canvas.drawBitmap(offBitmap, matrix, paint);
		} else if (checked == true) {
			canvas.drawBitmap(onBitmap, matrix, paint);
		}
		float newLeft = 0;
		// With a 100 px background and a 40 px thumb, a finger at 30 places the thumb at 30 - 20 +
		// 3 = 13; a finger at 110 gives 77, which the clamp below lowers to 62.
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
		// Only densities of exactly 1.5 and 2 get their own vertical offset; every other density
		// draws the thumb 4 px down.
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
			// The new state comes from where the finger lifts, not from how far it moved.
			if (event.getX() >= (onBitmap.getWidth() / 2)) {
				checked = true;
			} else {
				checked = false;
			}
			// The listener is called only when one has been registered and the state actually
			// changed.
			if (listenerSet && lastChecked != checked) {
				changeListener.OnChangedMsg(checked);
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
	 * @Title: setOpen
	 * @param isopen 是否开启
	 */
	public void setOpen(boolean isopen) {
		// Changes the state without calling the listener, and redraws only when the state differs.
		if (this.checked != isopen) {
			this.checked = isopen;
			invalidate();
		}
	}

	/**
	 * 设置开关状态改变的监听
	 * 
	 * @param listener
	 *            监听
	 */
	public void setOnChangedListener(OnchangeListener.OnChangedListener listener) {
		// Marks a listener as present so touch-ups can report state changes.
		listenerSet = true;
		this.changeListener = listener;
	}


}
