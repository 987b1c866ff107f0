/*
 * Tracks at most one progress dialog at a time: showing a new one first dismisses the previous one
 * through hideProgressDialog, and hideProgressDialog always clears the reference.
 */
package com.galvanix.ichat.app;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import java.util.HashMap;

/**
 * Base of the app's activities: a progress dialog, a short toast, and the parameter map that an
 * activity answering HttpAPIRequester (HttpAPIResponser.getRequestParams) fills and returns.
 */
public class CommonBaseActivity extends AppCompatActivity {

	/** Parameters of the activity's next IM server request. */
	protected HashMap<String, Object> apiParams = new HashMap<String, Object>();

	/** The dialog showProgressDialog shows (null when none was shown). */
	public Dialog progressDialog;

	public void showProgressDialog(String message) {
		showProgressDialog(message, true);
	}

	/**
	 * Shows a new progress dialog with the message (none while the activity is finishing).
	 */
	public void showProgressDialog(String message, boolean cancelable) {
		// Skipped while finishing, which leaves any existing dialog as it is.
		if (isFinishing()) {
			return;
		}
		hideProgressDialog();
		ProgressDialog dialog = new ProgressDialog(this);
		dialog.setMessage(message);
		dialog.setCancelable(cancelable);
		dialog.show();
		progressDialog = dialog;
	}

	public void hideProgressDialog() {
		if (progressDialog != null && progressDialog.isShowing()) {
			// Only a dialog that is still showing is dismissed; one that is already gone is simply
			// dropped.
			progressDialog.dismiss();
		}
		progressDialog = null;
	}

	/**
	 * Shows the text for the short Toast duration, with the activity as context.
	 */
	public void showToask(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}
}
