/*
 * The child views are looked up in onFinishInflate, so the panel must come from a layout, and its
 * fields are null until inflation finishes. Clicks on both the text box and the send button reach
 * onClick, but only the send button acts. Emoticon taps from the panel arrive through
 * onEmoticoSelected. show and hideSoftInput work the keyboard through the InputMethodManager of
 * the stored context.
 */
package com.galvanix.ichat.component;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.example.ui.R;

/**
 * The text input bar of a chat: a text box (R.id.messageEditText), a send button
 * (R.id.sendMessageButton) and the emoticon panel (R.id.emoticoPanelView) from its layout. The
 * send button hands the text to the OnOperationListener; CustomInputPanelView adds the tools.
 */
public class SimpleInputPanelView extends LinearLayout implements View.OnClickListener, TextWatcher,
		EmoticoPanelView.OnEmoticoSelectedListener {

	/** What the chat window does for the input bar. */
	public interface OnOperationListener {

		/** Send content; from tells where it was written (null from the input bar). */
		void onSendContent(String content, String from);

		/** The camera tool was tapped; the window asks for the camera permission and takes a photo. */
		void onCallCameraPermiss();
	}

	protected Context _context;

	protected OnOperationListener onOperationListener;

	public EditText messageEditText;

	protected View sendButton;

	protected View emoticoPanelView;

	public SimpleInputPanelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		_context = context;
	}

	public void setOnOperationListener(OnOperationListener onOperationListener) {
		this.onOperationListener = onOperationListener;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		messageEditText = (EditText) findViewById(R.id.messageEditText);
		sendButton = findViewById(R.id.sendMessageButton);
		emoticoPanelView = findViewById(R.id.emoticoPanelView);
		// Each view is optional in the layout; a missing one simply gets no listener.
		if (messageEditText != null) {
			messageEditText.addTextChangedListener(this);
			messageEditText.setOnClickListener(this);
		}
		if (sendButton != null) {
			sendButton.setOnClickListener(this);
		}
		// instanceof is also false for a null lookup, so a layout without the panel is accepted.
		if (emoticoPanelView instanceof EmoticoPanelView) {
			((EmoticoPanelView) emoticoPanelView).setOnEmoticoSelectedListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.sendMessageButton && onOperationListener != null) {
			// The text goes out as typed, empty included, and the box is not cleared here.
			onOperationListener.onSendContent(messageEditText.getText().toString(), null);
		}
	}

	/**
	 * Inserts the emoticon's key at the cursor.
	 */
	@Override
	public void onEmoticoSelected(String key) {
		// getSelectionStart is -1 when the box has no selection; clamping to 0 then inserts at the
		// start. Example: with the cursor at 3 in "abcdef", key "k" gives "abckdef".
		int start = Math.max(messageEditText.getSelectionStart(), 0);
		messageEditText.getText().insert(start, key);
	}

	/**
	 * Focuses the text box and opens the soft keyboard.
	 */
	public void show() {
		// Needs messageEditText from the layout; before inflation it is null and this throws.
		messageEditText.requestFocus();
		InputMethodManager imm = (InputMethodManager) _context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(messageEditText, InputMethodManager.SHOW_IMPLICIT);
	}

	public void hideSoftInput() {
		InputMethodManager imm = (InputMethodManager) _context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(messageEditText.getWindowToken(), 0);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
