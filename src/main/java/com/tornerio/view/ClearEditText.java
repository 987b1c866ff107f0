/*
 * Extends EditText with a clear icon in the right compound-drawable slot. The icon is shown only
 * while the field has focus and contains text, kept current by its own focus and text listeners.
 * Lifting a finger over the icon either empties the text or, after setIconResouceToSearch, calls
 * the registered OnClearClickListener instead.
 */
package com.tornerio.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.example.ui.R;

/**
 * 功能描述：右侧带删除图片的输入框 
 */
public class ClearEditText extends EditText implements View.OnFocusChangeListener,TextWatcher {

	/* 右侧的删除图片*/
	private Drawable clearIcon;
	/**
	 * Switched on only by setIconResouceToSearch. While true, a tap on the icon goes to
	 * iconClickListener instead of clearing.
	 */
	private boolean searchMode;
	/**
	 * 构造方法
	 */
	public ClearEditText(Context context) {
		this(context, null);
	}

	/**
	 * 构造方法
	 */
	public ClearEditText(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.editTextStyle);
	}

	/**
	 * 构造方法
	 */
	public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	/**
	 * 控件初始化，获取编辑框的清除图片
	 */
	private void init() {
		//获取EditText右侧的图片，若没有就去 drawable指定图片
		clearIcon = getCompoundDrawables()[2];
		// Falls back to a bundled drawable when no right drawable was set in the layout.
		if (clearIcon == null) {
			clearIcon = getResources().getDrawable(R.drawable.emotionstore_progresscancelbtn);
		}
		// Bounds must be set because setCompoundDrawables uses each drawable's existing bounds
		// rather than its intrinsic size.
		clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
		//默认设置隐藏图标
		setClearIconVisible(false);
		//设置焦点改变监听
		setOnFocusChangeListener(this);
		//设置输入框内容改变监听
		addTextChangedListener(this);
	}


	/**
	 * 无需处理
	 */
	@Override
	public void afterTextChanged(Editable s) {
		
	}

	/**
	 * 无需处理
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	/**
	 * 设置删除图片的显示与隐藏
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			// On gaining focus the icon shows only if text is already present; on losing focus it
			// is always hidden.
			setClearIconVisible(getText().length() > 0);
		} else {
			setClearIconVisible(false);
		}
	}
	
	/**
	 * 输入框内容改变的监听
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Shows the icon exactly while the text is non-empty.
		setClearIconVisible(s.length() > 0);
	}

	/**
	 * 当手指抬起的位置在清除按钮的区域，我们将此视为要清除输入框的操作
	 * 因此要在这里判断手指抬起的位置，将EditText里面设置为空
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Taps count only while the icon is shown, since hidden means the right slot is null.
		if(getCompoundDrawables()[2] != null) {
			if (event.getAction() == MotionEvent.ACTION_UP) {
				// Only the horizontal band of the icon is tested, not the height. Example: width
				// 300, right padding 10, icon 40 accepts x strictly between 250 and 290.
				boolean touchable = event.getX() > (getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth())
						&& (event.getX() < ((getWidth() - getPaddingRight())));
				if (touchable) {
					// In search mode a listener must have been set through setIconClick, because
					// it is called without a null check.
					if(searchMode)
						iconClickListener.onClear();
					else setText("");
				}
			}
		}
		
		// The event still goes to EditText so normal cursor and focus handling continue.
		return super.onTouchEvent(event);
	}

	/**
	 * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
	 */
	protected void setClearIconVisible(boolean visible) {
		Drawable right = visible ? clearIcon : null;
		// The left, top and bottom drawables are kept as they are; only the right slot changes.
		setCompoundDrawables(getCompoundDrawables()[0],
				getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
	}


	private OnClearClickListener iconClickListener;

	public interface OnClearClickListener {
		public void onClear();
	}

	public void setIconClick(OnClearClickListener lis) {
		this.iconClickListener = lis;
	}

	/**
	 * The new icon replaces clearIcon and appears the next time focus or a text change shows the
	 * icon.
	 */
	public void setIconResouceToSearch(int res) {
		searchMode = true;
		clearIcon = getResources().getDrawable(res);
		clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
		invalidate();
	}

}
