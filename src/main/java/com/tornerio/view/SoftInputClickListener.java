/*
 * A tap on InputDialog's edit area toggles the soft keyboard through the dialog's
 * InputMethodManager, then asks it to show the keyboard for the EditText.
 */
package com.tornerio.view;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class SoftInputClickListener implements View.OnClickListener {

	final EditText input;
	final InputDialog dialog;
	
	SoftInputClickListener(InputDialog dialog, EditText input) {
		this.dialog = dialog;
		this.input = input;
	}
	
	@Override
	public void onClick(View v) {
		dialog.inputMethodManager.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
		dialog.inputMethodManager.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
	}
	
}
