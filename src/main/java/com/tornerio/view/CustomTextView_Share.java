/*
 * A text view with the application typeface, a dark grey #3e4042 text color and no focus, whose
 * highlight color follows the press. onTouch sets R.color.zanbg on down and R.color.translant on
 * up. It returns false, so the normal touch and click handling continues; onClick has no body. All
 * three constructors apply the same setup.
 */
package com.tornerio.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;

/** 分享*/
@SuppressLint("ResourceAsColor")
public class CustomTextView_Share extends TextView implements View.OnTouchListener, View.OnClickListener {

	private String text = "";
	
	@SuppressWarnings("deprecation")
	public CustomTextView_Share(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initTypeface();
		this.setHighlightColor(getResources().getColor(R.color.zanbg));
		this.setOnClickListener(this);
		this.setOnTouchListener(this);
		this.setTextColor(Color.parseColor("#3e4042"));
		// Focus is off in both modes; taps still reach onTouch and onClick.
		this.setFocusable(false);
		this.setFocusableInTouchMode(false);
	}

	@SuppressWarnings("deprecation")
	public CustomTextView_Share(Context context, AttributeSet attrs) {
		super(context, attrs);
		initTypeface();
		this.setHighlightColor(getResources().getColor(R.color.zanbg));
		this.setOnClickListener(this);
		this.setOnTouchListener(this);
		this.setTextColor(Color.parseColor("#3e4042"));
		this.setFocusable(false);
		this.setFocusableInTouchMode(false);
	}

	public CustomTextView_Share(Context context) {
		super(context);
		initTypeface();
		this.setHighlightColor(getResources().getColor(R.color.zanbg));
		this.setOnClickListener(this);
		this.setOnTouchListener(this);
		this.setTextColor(Color.parseColor("#3e4042"));
		this.setFocusable(false);
		this.setFocusableInTouchMode(false);
	}

	/**
	 * 转变字体样式
	 */
	private void initTypeface() {
		setTypeface(MChatApplication.typeFace);
	}
	
	@Override
	public void onClick(View v) {

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only down and up match; cancel and pointer actions leave the highlight as it was.
		final int action = event.getAction();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			this.setHighlightColor(getResources().getColor(R.color.zanbg));
		break;
		case MotionEvent.ACTION_UP:
			this.setHighlightColor(getResources().getColor(R.color.translant));
			break;
		}
		// false means the event is not consumed here, so TextView goes on to perform the click.
		return false;
	}

}
