/*
 * A plain-text view that uses the application typeface, a fixed grey text color and no focus. Its
 * touch listener sets the highlight color to R.color.zanbg on press and to R.color.translant on
 * release. It then returns false, so the default touch and click handling still runs; onClick does
 * nothing.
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

/** 纯文字*/
@SuppressLint("ResourceAsColor")
public class CustomTextView_Content extends TextView implements View.OnTouchListener, View.OnClickListener {

	private String text = "";

	@SuppressLint("ResourceAsColor")
	@SuppressWarnings("deprecation")
	public CustomTextView_Content(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initTypeface();
		this.setHighlightColor(getResources().getColor(R.color.zanbg));
		this.setOnClickListener(this);
		this.setOnTouchListener(this);
		this.setTextColor(Color.parseColor("#7e7e7e"));//7e7e7e
		// Not focusable in either mode, so a touch does not move focus here.
		this.setFocusable(false);
		this.setFocusableInTouchMode(false);
	}

	@SuppressWarnings("deprecation")
	public CustomTextView_Content(Context context, AttributeSet attrs) {
		super(context, attrs);
		initTypeface();
		this.setHighlightColor(getResources().getColor(R.color.zanbg));
		this.setOnClickListener(this);
		this.setOnTouchListener(this);
		this.setTextColor(Color.parseColor("#7e7e7e"));
		this.setFocusable(false);
		this.setFocusableInTouchMode(false);
	}

	public CustomTextView_Content(Context context) {
		super(context);
		initTypeface();
		this.setHighlightColor(getResources().getColor(R.color.zanbg));
		this.setOnClickListener(this);
		this.setOnTouchListener(this);
		this.setTextColor(Color.parseColor("#7e7e7e"));
		this.setFocusable(false);
		this.setFocusableInTouchMode(false);
	}

	/**
	 * 转变字体样式
	 */
	private void initTypeface() {
		// Reads the static MChatApplication.typeFace when the view is constructed.
		setTypeface(MChatApplication.typeFace);
	}
	
	@Override
	public void onClick(View v) {
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// getAction is compared raw, so ACTION_CANCEL and the multi-touch pointer actions match no
		// case; a cancelled press keeps the pressed highlight.
		final int action = event.getAction();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			this.setHighlightColor(getResources().getColor(R.color.zanbg));
		break;
		case MotionEvent.ACTION_UP:

			this.setHighlightColor(getResources().getColor(R.color.translant));

			break;
		}
		// Returning false leaves the event unconsumed, so TextView still handles the press and the
		// click.
		return false;
	}

}
