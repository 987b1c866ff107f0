/*
 * Draws a vertical index of letters (A to Z then #) and reports the letter under the finger to a
 * listener, also showing it in a centred popup. Row height is the view height divided by 27
 * whatever the letter count; onDraw centres a shorter list by setting topOffset, which
 * dispatchTouchEvent then uses to map y to an index. Every touch event except a press reschedules
 * hidePopupTask 500 ms later.
 */
package com.tornerio.view;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tornerio.utils.CommonUtils;
import com.example.ui.R;

import java.util.ArrayList;
import java.util.HashSet;

@SuppressLint("ResourceAsColor")
public class MyLetterListView extends View {
	Context context;

	private TextView popupText;
	PopupWindow popup;

	private OnLetterChangedListener listener;

	/**
	 * Fixed order of the index; setAvailableLetters can only narrow it.
	 */
	String[] letters = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
			"L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X",
			"Y", "Z", "#" };
	/**
	 * -1 means no letter is highlighted; reset on finger lift.
	 */
	int selectedIndex = -1;

	Paint paint = new Paint();
	boolean touching = false;

	public MyLetterListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	public MyLetterListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public MyLetterListView(Context context) {
		super(context);
		this.context = context;
	}

	private Handler handler = new Handler();
	private boolean showPop = true;
	private int itemHeight = 0;

	Runnable hidePopupTask = new HidePopupTask(this);

	/**
	 * Removes any pending hidePopupTask and posts it again 500 ms out, so a stream of moves keeps
	 * pushing it back.
	 */
	private void scheduleHide() {
		handler.removeCallbacks(hidePopupTask);
		handler.postDelayed(hidePopupTask, 500);
	}
	
	/** 选择索引 */
	private void selectLetter(int index){
		// Without a listener neither the callback nor the popup happens.
		if (listener != null) {
			listener.onLetterChanged(letters[index]);
			showPopup(index);
		}
	}

	/**
	 * Creates the 80 dp grey text popup on first use, then updates its letter. It is shown centred
	 * on the root view only when not already showing and the context is an Activity that is not
	 * finishing; setShowPop(false) skips all of this.
	 */
	@SuppressLint("NewApi")
	private void showPopup(int index) {
		if (!showPop) {
			return;
		}
		if (popup == null) {
			handler.removeCallbacks(hidePopupTask);
			popupText = new TextView(getContext());
			popupText.setBackgroundColor(Color.GRAY);
			popupText.setTextColor(Color.CYAN);
			popupText.setTextSize(45);
			int size = CommonUtils.dp2px(context,80);
			ActionBar.LayoutParams lp = new ActionBar.LayoutParams(size, size);
			popupText.setLayoutParams(lp);
			popupText.setGravity(Gravity.CENTER);
			popup = new PopupWindow(popupText, size,size);

		}
		String key = letters[index];
		popupText.setText(key);
		if (!popup.isShowing()) {
			if(context instanceof Activity && !((Activity)context).isFinishing())
				popup.showAtLocation(getRootView(), Gravity.CENTER, 0, 0);
		}

	}

	/**
	 * Keeps the letters of the current array that are in the set, in the array's order: from A to
	 * Z and # with {"C","A","#"} the result is A, C, #. Letters already removed cannot return.
	 */
	public void setAvailableLetters(HashSet<String> letters) {
		ArrayList<String> al = new ArrayList<String>();
		for (int i = 0; i < this.letters.length; ++i)
			if (letters.contains(this.letters[i]))
				al.add(this.letters[i]);
		String[] newLetters = new String[al.size()];
		for (int i = 0; i < al.size(); ++i)
			newLetters[i] = al.get(i);
		this.letters = newLetters;
		
		itemHeight = this.getHeight()/27;
		invalidate();
	}

	private float topOffset;

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		int action = ev.getAction();
		float y = ev.getY();
		int oldSelectedIndex = selectedIndex;
		int index = -1;
		// Touches above or below the centred block give -1. Example: height 540 gives rows of 20;
		// three letters give topOffset 24 * 20 / 2 = 240, and y 265 maps to (265 - 240) / 20 = 1,
		// the second letter.
		if (y < topOffset){ index = -1;}else if(y > this.getHeight() - topOffset ){
			 index = -1;
		}else{
			y -= topOffset;
			index = (int) y / (getHeight() / 27);
		}
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			touching = true;
			// Only a change to a valid index reports a letter, so sliding within one row sends one
			// callback.
			if (oldSelectedIndex != index && index >= 0
					&& index < letters.length) {
				selectLetter(index);
				selectedIndex = index;
				invalidate();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (oldSelectedIndex != index && index >= 0
					&& index < letters.length) {
				selectLetter(index);
				selectedIndex = index;
				
				invalidate();
			}
			break;
		case MotionEvent.ACTION_UP:
			touching = false;
			selectedIndex = -1;
			invalidate();
			break;
		}
		// Returns true for every event, so this view consumes all touches it receives.
		if (action != MotionEvent.ACTION_DOWN) {
			scheduleHide();
		}
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (touching) {
			canvas.drawColor(getResources().getColor(R.color.lighytgray));
		}
		int height = getHeight();
		int width = getWidth();
		int singleHeight = height / 27;
		
		topOffset = 0f;
		// Fewer than 27 letters are centred by splitting the spare rows above and below.
		if (27 - letters.length > 0) {
				topOffset = (27 - letters.length) * singleHeight / 2f;
		}

		for (int i = 0; i < letters.length; i++) {
			paint.setColor(0xff0000ff);
			paint.setTextSize(25);
			paint.setAntiAlias(true);
			if (i == selectedIndex) {
				paint.setColor(getResources().getColor(R.color.darkbule));
			}
			float x = (width / 2) - paint.measureText(letters[i]) / 2;
			// The text baseline sits at the bottom of row i.
			float y = topOffset + singleHeight * i + singleHeight;
			canvas.drawText(letters[i], x, y, paint);
			// reset clears the highlight colour and text size, which is why both are set again at
			// the start of each pass.
			paint.reset();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}

	public void setOnItemClickListener(OnLetterChangedListener listener) {
		this.listener = listener;
	}

	public static interface OnLetterChangedListener {
		public void onLetterChanged(String s);
	}

	public void setShowPop(boolean b) {
		showPop = b;
	}
}
