/*
 * Keeps InputDialog's text to at most 250 characters and shows the count as "n/250" after each
 * edit.
 */
package com.tornerio.view;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

class CountTextWatcher implements TextWatcher {

	final EditText input;
	final TextView countView;
	final InputDialog dialog;
	
	CountTextWatcher(InputDialog dialog, EditText input, TextView countView) {
		this.dialog = dialog;
		this.input = input;
		this.countView = countView;
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {

		// Over the cap, setText runs this watcher again with exactly 250 characters, which passes;
		// the cursor is then moved to the end.
		if(s.length() > 250) {
			input.setText(s.subSequence(0, 250));
			Editable etable = input.getText();
			Selection.setSelection(etable,etable.length());
		}

		// The trimmed text is counted, so "  ab" shows 2/250.
		countView.setText(input.getText().toString().trim().length()+"/250");
	}
	
}
