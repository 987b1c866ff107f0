/*
 * Confirm-button handler for InputDialog: it reads the listener at click time, so the listener may
 * be set after show(), and passes the dialog and the typed text.
 */
package com.tornerio.view;

import android.view.View;
import android.widget.EditText;

class ConfirmClickListener implements View.OnClickListener {

	final EditText input;
	final InputDialog dialog;
	
	ConfirmClickListener(InputDialog dialog, EditText input) {
		this.dialog = dialog;
		this.input = input;
	}
	
	@Override
	public void onClick(View v) {
		if (dialog.listener != null) {
			dialog.listener.onConfirm(dialog.dialog, input.getText().toString());
        }
	}

	
	
}
