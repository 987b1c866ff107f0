/*
 * Dialog button listener that holds a reference to a ForgetPwdCallback.
 */
package com.tornerio.ui;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
	final ForgetPwdCallback owner;

	DialogDismissListener(ForgetPwdCallback owner) {
		this.owner = owner;
	}

	/**
	 * The body is empty, so pressing the button runs no extra code here.
	 */
	@Override
	public void onClick(DialogInterface arg0, int arg1) {
	}
}
