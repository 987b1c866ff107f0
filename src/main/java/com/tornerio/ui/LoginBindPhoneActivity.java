/*
 * Checks the phone number locally before any request. Asking for a code locks the get-code button
 * for a 60-second countdown. On submit, the screen shows a progress dialog and hands the form to
 * HttpPostFormService through a static configure call followed by startService. The countdown
 * timer is created in onCreate and cancelled in onDestroy, so clicks and destroy always find it
 * set.
 */
package com.tornerio.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.tornerio.dialog.MessageDialog;
import com.tornerio.service.HttpPostFormService;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * After logging in, binds a phone number to the account: the code is asked for with
 * LoginBindPhoneCallback, the typed code is checked through HttpPostFormService (validateCode),
 * whose outcome LoginBindPhoneHandler receives (2000 bound, 2001/2002 failed).
 */
public class LoginBindPhoneActivity extends CommonBaseActivity implements View.OnClickListener {

	Context mContext;
	/**
	 * Editor of the private settings preferences, opened in onCreate; this class never writes to
	 * it or commits it.
	 */
	SharedPreferences.Editor settingsEditor;
	EditText phoneEditText;
	private EditText codeEditText;
	private TextView getCodeText;
	/**
	 * Created on submit; this class does not dismiss it.
	 */
	ProgressDialog progressDialog;
	/**
	 * The number saved at submit time, so it matches what was sent even if the field changes
	 * later.
	 */
	String mobilePhone;
	private CountDownTimer countDownTimer;
	/**
	 * Built with this activity and passed to HttpPostFormService, so the result comes back here.
	 */
	private Handler handler = new LoginBindPhoneHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login_bind_phone);
		mContext = this;
		settingsEditor = getSharedPreferences("settings", Context.MODE_PRIVATE).edit();
		((TextView) findViewById(R.id.back_name)).setText("绑定手机号码");
		findViewById(R.id.imageView_back).setOnClickListener(this);
		phoneEditText = (EditText) findViewById(R.id.login_bind_phone_et);
		codeEditText = (EditText) findViewById(R.id.login_bind_verify_code_et);
		getCodeText = (TextView) findViewById(R.id.login_bind_get_verify_code_tv);
		getCodeText.setOnClickListener(this);
		findViewById(R.id.login_bind_submit_tv).setOnClickListener(this);
		// 60000 ms in 1000 ms ticks; the label shows whole seconds left, so 45300 ms gives 45秒.
		countDownTimer = new CountDownTimer(60000L, 1000L) {
			@Override
			public void onTick(long millisUntilFinished) {
				// Clickable is cleared on every tick, so the button stays locked for the whole
				// countdown.
				getCodeText.setClickable(false);
				getCodeText.setText(millisUntilFinished / 1000 + "秒");
			}

			@Override
			public void onFinish() {
				resetCodeButton();
			}
		};
	}

	/**
	 * Stops the countdown and lets the user ask for a code again.
	 */
	final void resetCodeButton() {
		// cancel() is harmless when the timer has already finished, so this also works when called
		// from onFinish.
		countDownTimer.cancel();
		getCodeText.setText(R.string.text41);
		getCodeText.setClickable(true);
	}

	public void showMessageDialog(String message) {
		// No dialog is shown once the activity is finishing, because its window would be gone.
		if (!isFinishing()) {
			new MessageDialog(mContext, message).show();
		}
	}

	@Override
	public void onClick(View v) {
		String phone = phoneEditText.getText().toString().trim();
		switch (v.getId()) {
		case R.id.imageView_back:
			finish();
			break;
		case R.id.login_bind_get_verify_code_tv:
			if (StringUtils.isEmpty(phone)) {
				Toast.makeText(mContext, R.string.text8, Toast.LENGTH_SHORT).show();
			} else if (!phone.matches("1\\d{10}")) {
				Toast.makeText(mContext, R.string.text9, Toast.LENGTH_SHORT).show();
			} else {
				// The countdown starts before the request, so the button is locked even while the
				// request is still pending.
				countDownTimer.start();
				HttpRequestManager.getInstance().getText(ApiUrls.smsCodeUrl + phone, new LoginBindPhoneCallback(this));
			}
			break;
		case R.id.login_bind_submit_tv:
			String code = codeEditText.getText().toString().trim();
			if (StringUtils.isEmpty(phone)) {
				Toast.makeText(mContext, R.string.text8, Toast.LENGTH_SHORT).show();
			} else if (!phone.matches("1\\d{10}")) {
				Toast.makeText(mContext, R.string.text9, Toast.LENGTH_SHORT).show();
			} else if (StringUtils.isEmpty(code)) {
				Toast.makeText(mContext, R.string.text18, Toast.LENGTH_SHORT).show();
			} else {
				CommonUtils.hideKeyboard(this, codeEditText);
				mobilePhone = phone;
				progressDialog = ProgressDialog.show(this, null, getResources().getString(R.string.text25));
				Map<String, String> params = new HashMap<String, String>();
				params.put("userCustomerID", CurrentUser.getInstance().userCustomerId);
				params.put("MobilePhone", phone);
				params.put("UserKey", MChatApplication.getInstance().UserKey);
				params.put("code", code);
				// configure is called before startService, so the service finds the URL, params,
				// the empty map and the handler when it starts.
				HttpPostFormService.configure(ApiUrls.validateCodeUrl, params, new HashMap<String, String>(), this, handler);
				startService(new Intent(this, HttpPostFormService.class));
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// Stops ticks from touching the button after the activity is destroyed.
		countDownTimer.cancel();
		super.onDestroy();
	}
}
