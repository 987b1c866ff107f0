/*
 * Lets the user change the password by entering the old password (unless launched with "from" set
 * to 1), a new password and its confirmation, then posts MD5 hashes of the upper-cased values to
 * the password update URL. onCreate reads the launch mode and wires the title buttons. onClick
 * runs the checks in order: old password, non-empty, length, match. Only then does it build the
 * request and hand it to submitPasswordChange, which passes the request code to
 * ModifyPasswordCallback.
 */
package com.tornerio.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.Md5Util;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/*** 修改密码 */
public class ModifyPasswordActivity extends CommonBaseActivity implements View.OnClickListener {

	private EditText newPasswordEt;
	private EditText confirmPasswordEt;
	private EditText oldPasswordEt;

	private TextView titleRightTv;
	/**
	 * Taken from the "from" extra and 0 when that extra is absent; 0 requires the old password,
	 * while 1 hides its field and sends no old password.
	 */
	private int fromType;

	/**
	 * The what code is handed to ModifyPasswordCallback so it can tell the two request kinds
	 * apart: 0 for a change without the old password, 1 for a change with it.
	 */
	private void submitPasswordChange(String url, Map<String, String> param, final int what) {
		HttpRequestManager.getInstance().postWithContext(url, param,
				getApplicationContext(), new ModifyPasswordCallback(this, what));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_left_iv:
			finish();
			break;
		case R.id.title_right_tv: {
			// Declared final and assigned on both branches so it is always set before it is used
			// in the request below.
			final String password;
			String msg = null;
			// Only mode 0 checks the old password; an empty field shows a toast and returns before
			// any request is built.
			if (fromType == 0) {
				password = oldPasswordEt.getText().toString();
				if (StringUtils.isEmpty(password)) {
					msg = "原始密码不能为空!";
					Toast.makeText(ModifyPasswordActivity.this, msg, Toast.LENGTH_SHORT).show();
					return;
				}
			} else {
				password = "";
			}
			String password2 = newPasswordEt.getText().toString();
			String rePassword = confirmPasswordEt.getText()
					.toString();

			// Both new-password fields must be non-empty before the length and match checks run;
			// otherwise the empty-field toast is shown.
			if (!(StringUtils.isEmpty(password2) || StringUtils.isEmpty(rePassword))) {
				// The bounds are inclusive and checked on the new password only: 8 characters
				// ("abcdefgh") passes, while 7 or 21 characters shows the R.string.text17 message.
				if (password2.length() >= 8 && password2.length() <= 20) {
					if (password2.equals(rePassword)) {
						Map<String, String> mRequstParams = new HashMap<String, String>();
						mRequstParams.put("userCustomerID", CurrentUser.getInstance().userCustomerId);
						// The value is upper-cased before hashing, so "abcDEF12" and "ABCdef12"
						// send the same hash; rePassword equals password2 here because of the
						// check above.
						mRequstParams.put("NewPassword", Md5Util.md5(rePassword.toUpperCase()));
						mRequstParams.put("UserKey", MChatApplication.getInstance().UserKey);
						if (fromType == 1) {
							submitPasswordChange(ApiUrls.updateUserCustomerPasswordUrl, mRequstParams, 0);
						} else {
							// The old password goes through the same upper-case-then-MD5 step, so
							// it is compared in the same form the server was given.
							mRequstParams.put("Password", Md5Util.md5(password.toUpperCase()));
							submitPasswordChange(ApiUrls.updateUserCustomerPasswordUrl, mRequstParams, 1);
						}
					} else {
						msg = "两次密码设置不一致!";
                        Toast.makeText(ModifyPasswordActivity.this, msg, Toast.LENGTH_SHORT).show();
					}
				} else {
					msg = getString(R.string.text17);
                    Toast.makeText(ModifyPasswordActivity.this, msg, Toast.LENGTH_SHORT).show();
				}
			} else {
				msg = "提现密码不能设置为空!";
				Toast.makeText(ModifyPasswordActivity.this, msg, Toast.LENGTH_SHORT).show();
			}
		}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_password);
		fromType = getIntent().getIntExtra("from", 0);
		newPasswordEt = (EditText) findViewById(R.id.password_et);
		confirmPasswordEt = (EditText) findViewById(R.id.password_confirm_et);
		oldPasswordEt = (EditText) findViewById(R.id.password_old_et);

		((TextView) findViewById(R.id.title_mid_tv)).setText(getResources().getString(R.string.update_password));
		titleRightTv = (TextView) findViewById(R.id.title_right_tv);
		titleRightTv.setText(getResources().getString(R.string.ok));
		titleRightTv.setOnClickListener(this);
		// In mode 1 the old-password field is hidden, which matches onClick skipping its check.
		if (fromType == 1) {
			oldPasswordEt.setVisibility(View.GONE);
		}
		findViewById(R.id.title_left_iv).setOnClickListener(this);
	}

}
