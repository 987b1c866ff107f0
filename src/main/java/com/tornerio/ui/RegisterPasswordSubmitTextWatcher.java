/*
 * Decides on each edit whether RegisterActivity's submit button is active: beforeTextChanged
 * snapshots the trimmed fields, and onTextChanged applies corners_btn plus clickable, or
 * corners_normal plus unclickable, from the edited text and the password and code snapshots.
 */
package com.tornerio.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

class RegisterPasswordSubmitTextWatcher implements TextWatcher {
		String accountText;
		String passwordText;
		String codeText;
		final RegisterActivity activity;

		RegisterPasswordSubmitTextWatcher(RegisterActivity activity) {
			this.activity = activity;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			// The other fields are captured before each change, so the check below sees their
			// current values.
			accountText = activity.usernameEdit.getText().toString().trim();
			// Trimmed, so a password or code of only spaces fails the check; for example password
			// "abc" with code "  " keeps the button disabled whatever is typed.
			passwordText = activity.passwordEdit.getText().toString().trim();
			codeText = activity.verifyCodeEdit.getText().toString().trim();
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

			// s is the field being edited, taken as the account; the submit button is enabled only
			// when it, the password and the code are all non-empty.
			if (!StringUtils.isEmpty(s) && !StringUtils.isEmpty(passwordText) && !StringUtils.isEmpty(codeText)) {
				activity.submitView.setBackgroundResource(R.drawable.corners_btn);
				activity.submitView.setClickable(true);
			} else {
				// Runs on every change, so clearing any required field turns the button back off.
				activity.submitView.setBackgroundResource(R.drawable.corners_normal);
				activity.submitView.setClickable(false);
			}
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	}
