/*
 * A bottom menu dialog built from a fixed layout. The constructor keeps handles to the title,
 * secondary title, button container and the animated panel, and create() is the factory that also
 * sets window animations. Callers set a cell listener, then add buttons and optional titles, then
 * call show(), which plays a slide-in on the panel. dismiss() plays a slide-out and closes the
 * dialog only when that animation ends. The cancel button and the back and menu keys all go
 * through it.
 */
package com.galvanix.ichat.component;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ui.R;

public class ActionSheet extends Dialog {

	private Animation mAnimation;

	private LayoutInflater layoutInflater;
	private LinearLayout operateContentView;
	private View dialogContentView;
	private TextView titleTextView;
	private TextView secondTitleTextView;
	private View actionContentView;

	private Context _context;
	private View.OnClickListener cellOnClickListener;

	/**
	 * Protected, so outside callers go through create(), which adds the window animation style.
	 */
	protected ActionSheet(Context context) {
		super(context, R.style.MenuDialogStyle);

		_context = context;
		layoutInflater = LayoutInflater.from(_context);
		dialogContentView = layoutInflater.inflate(R.layout.action_sheet_view, null);

		actionContentView = dialogContentView.findViewById(R.id.action_sheet_actionView);
		operateContentView = (LinearLayout) dialogContentView.findViewById(R.id.action_sheet_contentView);
		titleTextView = (TextView) dialogContentView.findViewById(R.id.action_sheet_title);
		secondTitleTextView = (TextView) dialogContentView.findViewById(R.id.action_sheet_secondary_title);

		View cancelButton = dialogContentView.findViewById(R.id.action_sheet_cancel_button);
		cancelButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View view) {
				dismiss();

			}
		});

		// Calls the Dialog version directly because this class overrides setContentView to replace
		// only the button container's children, not the whole dialog content.
		super.setContentView(dialogContentView);
	}

	public static ActionSheet create(Context context) {
		ActionSheet sheet = new ActionSheet(context);

		sheet.getWindow().setWindowAnimations(R.style.MenuDialogAnimation);
		return sheet;
	}

	/**
	 * 动态添加视图
	 * 
	 * @param title
	 * @param layoutID
	 * @param id
	 */
	public void addButton(CharSequence title, int layoutID, int id) {

		View itemView = layoutInflater.inflate(layoutID, null);
		Button itemButton = (Button) itemView.findViewById(R.id.action_sheet_button);
		itemButton.setText(title);
		// The button's id is overwritten with the caller's id, so one shared listener can tell
		// cells apart through v.getId().
		itemButton.setId(id);
		operateContentView.addView(itemView);

		// The listener is read at this moment, so setOnCellClickListener must run before
		// addButton; buttons added earlier keep whatever listener was set then, possibly null.
		itemButton.setOnClickListener(cellOnClickListener);

	}

	@Override
	public void dismiss() {
		// A new animation is loaded on each call, and the real close happens only in
		// onAnimationEnd, so the window stays on screen until the panel has slid out.
		mAnimation = AnimationUtils.loadAnimation(_context, R.anim.slide_out_to_bottom);
		mAnimation.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationStart(Animation animation) {
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationEnd(Animation animation) {
				// Qualified super call goes to Dialog.dismiss; a plain dismiss() here would
				// reenter this override and start another slide-out.
				ActionSheet.super.dismiss();

			}
		});

		actionContentView.startAnimation(mAnimation);
	}

	/**
	 * 隐藏ActionSheet取消按钮
	 */
	public void hideCancelButton() {
		View cancelButton = dialogContentView.findViewById(R.id.action_sheet_cancel_button);
		cancelButton.setVisibility(View.GONE);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU:
		case KeyEvent.KEYCODE_BACK:
			// Back and menu both lead to the animated dismiss; true is returned even when not
			// showing, so these keys never reach the default Dialog handling.
			if (isShowing()) {
				dismiss();
			}
			return true;
		default:
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public void setContentView(View view) {
		// Removes every button added through addButton before putting the given view in their
		// place.
		operateContentView.removeAllViews();
		operateContentView.addView(view);
	}

	// 点击事件
	public void setOnCellClickListener(View.OnClickListener listener) {
		this.cellOnClickListener = listener;
	}

	@Override
	public void setTitle(CharSequence title) {
		// Setting a title also makes its view visible; the secondary title follows the same
		// pattern.
		titleTextView.setText(title);
		titleTextView.setVisibility(View.VISIBLE);
	}

	public void setSecondaryTitle(CharSequence title) {
		secondTitleTextView.setText(title);
		secondTitleTextView.setVisibility(View.VISIBLE);
	}

	@Override
	public void show() {
		// The dialog is shown first so the panel is attached to a window before the slide-in
		// starts on it.
		super.show();
		mAnimation = AnimationUtils.loadAnimation(_context, R.anim.slide_in_from_bottom);
		actionContentView.startAnimation(mAnimation);
	}
}
