/*
 * A header text view with the application typeface, a #3e4042 text color and no focus, whose
 * highlight color changes with the press. onTouch sets R.color.zanbg on down and R.color.translant
 * on up. It returns false, so the default handling still runs; onClick has no body. Only the two
 * constructors that take an AttributeSet exist, so the view cannot be built from a Context alone.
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

/** 个人展示列表头部*/
@SuppressLint("ResourceAsColor")
public class CustomTextView_title extends TextView implements View.OnTouchListener, View.OnClickListener {

	private String text = "";

	
	@SuppressWarnings("deprecation")
	public CustomTextView_title(Context context, AttributeSet attrs) {
		super(context, attrs);
		initTypeface();
		this.setHighlightColor(getResources().getColor(R.color.zanbg));
		this.setOnClickListener(this);
		this.setOnTouchListener(this);
		this.setTextColor(Color.parseColor("#3e4042"));
		this.setFocusable(false);
		this.setFocusableInTouchMode(false);
	}

	@SuppressWarnings("deprecation")
	public CustomTextView_title(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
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
	
	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View v) {

	}

	
	@SuppressWarnings("unused")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Actions other than down and up, cancel included, match no case and keep the current
		// highlight.
		final int action = event.getAction();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			this.setHighlightColor(getResources().getColor(R.color.zanbg));
		break;
		case MotionEvent.ACTION_UP:
			this.setHighlightColor(getResources().getColor(R.color.translant));
			break;
		}
		// Returning false leaves the event to TextView, so a tap still produces a click.
		return false;
	}

}
