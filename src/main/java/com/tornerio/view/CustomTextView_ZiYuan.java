/*
 * A text view with the application typeface, the R.color.zannum text color and no focus. Its
 * highlight color switches to R.color.zanbg on press and to R.color.translant on release. onTouch
 * returns false, so the default handling continues, and onClick has no body.
 * setOnTextViewClickListener stores a listener of the OnTextViewClickListener type, an interface
 * with no methods, in clickListener.
 */
package com.tornerio.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;

/** 发贴更多里面点击事件*/
@SuppressLint("ResourceAsColor")
public class CustomTextView_ZiYuan extends TextView implements View.OnTouchListener, View.OnClickListener {

	private String text = "";
	private Context context;
	boolean enabled = true;

	public CustomTextView_ZiYuan(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initTypeface();
		this.context = context;

		this.setHighlightColor(getResources().getColor(R.color.zanbg));
		this.setOnClickListener(this);
		this.setOnTouchListener(this);
		// The color resource is resolved to its ARGB value before it is applied.
		this.setTextColor(getResources().getColor(R.color.zannum));
		// Not focusable in either mode, so touching the view does not move focus to it.
		this.setFocusable(false);
		this.setFocusableInTouchMode(false);
	}

	public CustomTextView_ZiYuan(Context context, AttributeSet attrs) {
		super(context, attrs);
		initTypeface();
		this.context = context;

		this.setHighlightColor(getResources().getColor(R.color.zanbg));
		this.setOnClickListener(this);
		this.setOnTouchListener(this);
		this.setTextColor(getResources().getColor(R.color.zannum));
		this.setFocusable(false);
		this.setFocusableInTouchMode(false);
	}

	//还可以创建一个自定义接口，开放给其他类继承
	public interface OnTextViewClickListener {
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
		// Only down and up change the highlight; any other action, cancel included, leaves it
		// unchanged.
		final int action = event.getAction();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			this.setHighlightColor(getResources().getColor(R.color.zanbg));
		break;
		case MotionEvent.ACTION_UP:
			this.setHighlightColor(getResources().getColor(R.color.translant));
			break;
		}
		// Returning false lets TextView's own touch handling run, which is what performs the
		// click.
		return false;
	}

	OnTextViewClickListener clickListener;

	/**
	 * Replaces any listener set earlier; null is stored as given.
	 */
	public void setOnTextViewClickListener(OnTextViewClickListener clickListener) {
	    this.clickListener = clickListener;
	}

}
