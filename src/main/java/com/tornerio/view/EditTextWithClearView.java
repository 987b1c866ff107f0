/*
 * An EditText that shows a clear icon at its right edge while it is focused and holds text, and
 * empties the text when that icon is tapped. init picks the icon, hides it, attaches a
 * ClearIconTextWatcher, and registers the view as its own touch and focus listener through the
 * superclass. Listeners that callers set are stored instead of replacing these, and they run after
 * the view's own handling.
 */
package com.tornerio.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.example.ui.R;

/**
 * 具有删除右侧删除功能的编辑框  
 */
public class EditTextWithClearView extends EditText implements View.OnTouchListener, View.OnFocusChangeListener {

	//删除按钮的引用
	private Drawable clearIcon;
	private OnFocusChangeListener userFocusListener;
	private OnTouchListener userTouchListener;

	public EditTextWithClearView(Context context) {
		super(context);
		init();
	}

	public EditTextWithClearView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public EditTextWithClearView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	@SuppressWarnings("deprecation")
	private void init() {
		//获取EditText的DrawableRight,假如没有设置我们就使用默认的图片
		clearIcon = getCompoundDrawables()[2];
		if (clearIcon == null) {
			clearIcon = getResources().getDrawable(getDefaultClearIconId());
		}
		// setCompoundDrawables draws a drawable with its bounds as they stand, so without these
		// bounds the icon would have zero size.
		clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
		//默认设置隐藏图标
		setClearIconVisible(false);
		//设置输入内容改变的监听
		addTextChangedListener(new ClearIconTextWatcher(this));
		//设置EditText的事件监听, 如果焦点改变和触控事件更改, 要实现删除功能的判断和更新
		super.setOnTouchListener(this);
		// Both registrations go through super because this class's setters only store a caller's
		// listener; calling them here would store this view as the caller's listener and register
		// nothing with the framework.
		super.setOnFocusChangeListener(this);
	}

	private int getDefaultClearIconId() {
		return R.drawable.emotionstore_progresscancelbtn;
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus) {
			// On gaining focus the icon appears only if there is text; losing focus always hides
			// it.
			setClearIconVisible(!TextUtils.isEmpty(getText()));
		} else {
			setClearIconVisible(false);
		}
		if (userFocusListener != null) {
			userFocusListener.onFocusChange(view, hasFocus);
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The current right drawable is read, and setClearIconVisible(false) swaps it for null, so
		// a hidden icon takes no taps.
		Drawable curDrawable = getCompoundDrawables()[2];
		if (curDrawable != null) {
			//判断点击的位置是否属删除区域
			boolean clearZoneTouched = event.getX() > getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth();
			// For example, a width of 400, right padding of 10 and a 40-pixel icon make every x
			// above 350 a clear-zone touch. Every event there is consumed, so down and move never
			// reach the caller's listener, and the text is emptied only on the up event.
			if (clearZoneTouched) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					setText("");
				}
				return true;
			}
		}
		if (userTouchListener != null) {
			//如果设置了外部的触摸监听, 交给它处理
			return userTouchListener.onTouch(v, event);
		}
		return false;
	}

	/**
	 * 设置删除图标的Visible
	 * @param visible
	 */
	protected void setClearIconVisible(boolean visible) {
		Drawable right = visible ? clearIcon : null;
		// The left, top and bottom drawables are read back and passed through unchanged, so only
		// the right slot changes.
		setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
	}

	@Override
	public void setOnFocusChangeListener(OnFocusChangeListener l) {
		// Stored rather than passed to super, so the view's own focus handling stays registered
		// and onFocusChange calls this listener afterwards.
		userFocusListener = l;
	}

	@Override
	public void setOnTouchListener(OnTouchListener l) {
		userTouchListener = l;
	}
}
