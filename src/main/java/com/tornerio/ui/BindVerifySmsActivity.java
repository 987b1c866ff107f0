/*
 * Verifies a phone number with an SMS code, either to post a phone-binding update for the current
 * account or, when opened from the "myUserInfoAuto" source, to pass the phone on to the
 * auto-manager screen. Setup reads the intent extras, builds the prompt text and, outside that
 * source, starts the countdown and requests a code at once. The get-code button repeats that
 * request, and the confirm button either posts the update or moves on. The countdown timer
 * switches the get-code label between a seconds display and its clickable idle state.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.dialog.MessageDialog;
import com.tornerio.utils.AppConfig;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.EditTextView;
import com.example.ui.R;
import com.galvanix.framework.tools.StringUtil;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class BindVerifySmsActivity extends CommonBaseActivity implements
		View.OnClickListener {

	private ImageView backImageView;
	private TextView backNameTv;
	private EditTextView verifyCodeEt;
	private TextView getCodeTv;
	private TextView enterBtn;
	/**
	 * Created once in initview with a 60 s span; start() is called on each code request, and
	 * cancelCountDown stops it.
	 */
	private VerifyCountDownTimer countDownTimer;
	/**
	 * Target phone from the "phones" extra; it is used masked in the prompt, appended to the SMS
	 * URL and sent in the binding post.
	 */
	String phone;
	boolean notGoMain;
	CircleLoadingDialog loadingDialog;
	private TextView bindTitleTv;// 确认绑定手机提示标题
	/**
	 * Replaced in initview by the "isFrom" extra, which may be null; every check tests isNotEmpty
	 * before equals, and only "myUserInfoAuto" changes behavior.
	 */
	String fromSource = "";// 跳转来自哪里
	String tag = "";
	private String userName;// 该手机号已绑定的账号

	/**
	 * Keeps the get-code label unclickable while counting and restores it when time runs out.
	 */
	class VerifyCountDownTimer extends CountDownTimer {

		public VerifyCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			getCodeTv.setText(R.string.text41);
			getCodeTv.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			getCodeTv.setClickable(false);
			// Whole seconds by integer division, e.g. 42500 ms left shows "42秒".
			getCodeTv.setText(millisUntilFinished / 1000 + "秒");
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bindverifysms_layout);
		initview();
	}

	/**
	 * Posts form params with the application context; the reply goes to a BindVerifySmsCallback
	 * that holds this activity.
	 */
	private void requestWithParams(String url, Map<String, String> params) {
		HttpRequestManager.getInstance().postWithContext(url, params,
				getApplicationContext(), new BindVerifySmsCallback(this));
	}

	/**
	 * 加载验证码
	 */
	private void requestVerifyCode(String url) {
		// GET request whose URL already ends with the phone; the reply goes to BindSmsCallback.
		HttpRequestManager
				.getInstance()
				.getText(
						url,
						new BindSmsCallback(this));
	}

	/**
	 * Stops the countdown and restores the idle label at once; before initview creates the timer
	 * it does nothing.
	 */
	final void cancelCountDown() {
		if (countDownTimer != null) {
			countDownTimer.cancel();
			getCodeTv.setText(R.string.text41);
			getCodeTv.setClickable(true);
		}
	}

	/**
	 * Sends the trimmed code and the phone with the current user's name, id and key under method
	 * UpdateBindingPhone; pwd goes empty and type is fixed at "2". The loading dialog is shown
	 * before the post.
	 */
	private void submitBinding() {
		loadingDialog.show();
		Map<String, String> params = new HashMap<>();
		params.put("Method", "UpdateBindingPhone");
		params.put("UserCustomerName", CurrentUser.getInstance().userCustomerName);
		params.put("pwd", "");
		params.put("UserCustomerId", CurrentUser.getInstance().userCustomerId);
		params.put("LastCode", verifyCodeEt.getText().toString().trim());
		params.put("MobilePhone", phone);
		params.put("type", "2");
		params.put("UserKey", MChatApplication.getInstance().UserKey);
		requestWithParams(ApiUrls.updateBindingPhoneUrl, params);
	}

	/**
	 * Used in the "myUserInfoAuto" flow instead of a server call: hides the keyboard, opens the
	 * auto-manager screen with the phone under "phone" through the throttled starter, then closes
	 * this screen.
	 */
	private void returnToManager() {
		String content = verifyCodeEt.getText().toString().trim();
		Intent intent = new Intent();
		CommonUtils.hideKeyboard(BindVerifySmsActivity.this, verifyCodeEt);
		Intent intent1 = new Intent(BindVerifySmsActivity.this, NewPersionAutoManagerActivity.class);
		intent1.putExtra("phone",phone);
		CommonUtils.startActivityThrottled(this,intent1);
		finish();
	}

	/**********************
	 * 私有方法
	 **********************/
	private void initview() {
		// 60 s in total, ticking every second.
		countDownTimer = new VerifyCountDownTimer(60000, 1000);
		notGoMain = getIntent().getBooleanExtra("NotGoMain", false);
		phone = getIntent().getStringExtra("phones");
		userName = getIntent().getStringExtra("userName");
		fromSource = getIntent().getStringExtra("isFrom");
		loadingDialog = new CircleLoadingDialog(this);
		backImageView = (ImageView) findViewById(R.id.imageView_back);
		backImageView.setOnClickListener(this);
		backNameTv = (TextView) findViewById(R.id.back_name);
		backNameTv.setText("验证手机号码");
		bindTitleTv = (TextView) findViewById(R.id.bind_title_txt);
		String phone1 = "";
		if (StringUtils.isNotEmpty(phone)) {
			// Masks the 4th to 7th characters, e.g. 13812345678 becomes 138****5678; this needs at
			// least seven characters, and an empty phone leaves the mask empty.
			phone1 = phone.replace(phone.substring(3, 7), "****");
		}
		// Prompt choice: a known bound account name comes first, then the "myUserInfoAuto" source,
		// otherwise the plain "code sent" text.
		if (StringUtil.isNotEmpty(userName)) {
			bindTitleTv.setText("手机号码 " + phone1 + " 已经与汇商平台账号: " + userName
					+ " 绑定" + ",是否要将汇商平台账号更换为当前使用的号码: "
					+ CurrentUser.getInstance().mobilePhone + " ?");
		} else if (StringUtils.isNotEmpty(fromSource) && fromSource.equals("myUserInfoAuto")) {
			bindTitleTv.setText("实名认证需要短信确认，点击“获取验证码”，验证码将发送至手机: " + phone1 + "，请按提示操作");
		}else{
			bindTitleTv.setText("我们已经给您的手机号码: " + phone1 + " 发送了一个验证码");
		}

		verifyCodeEt = (EditTextView) findViewById(R.id.login_bind_verify_code_et);
		getCodeTv = (TextView) findViewById(R.id.login_bind_get_verify_code_tv);
		getCodeTv.setOnClickListener(this);
		enterBtn = (TextView) findViewById(R.id.bindsms_enter_btn);
		enterBtn.setOnClickListener(this);

		// In the "myUserInfoAuto" flow the user must tap to get a code. Otherwise a code is
		// requested right away, but only if the label reads one of the two idle texts, so the
		// layout's initial label decides whether this fires.
		if (StringUtils.isNotEmpty(fromSource) && fromSource.equals("myUserInfoAuto")) {
			getCodeTv.setText("获取验证码");
		} else {
			//自动发送验证码
			String verifyTxt = getCodeTv.getText().toString().trim();
			if ("重新验证".equals(verifyTxt) || "获取验证码".equals(verifyTxt)) {
				countDownTimer.start();
				requestVerifyCode(ApiUrls.smsCodeUrl + phone);
			}
		}


	}

	public void showMessage(String content) {
		MessageDialog dialog = new MessageDialog(this, content);
		dialog.show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imageView_back:
			finish();
			break;
		// The "myUserInfoAuto" source forwards the phone without a server call; any other source
		// posts the binding.
		case R.id.bindsms_enter_btn:
			// 确认手机
			if (StringUtils.isNotEmpty(fromSource) && fromSource.equals("myUserInfoAuto")) {
				// 返回编辑企业管家
				returnToManager();

			} else {
				submitBinding();
			}
			break;
		case R.id.login_bind_get_verify_code_tv:
			// A code is requested only when AppConfig holds no non-empty LastCode and the label
			// shows an idle text, so taps during the countdown (label "N秒") send nothing.
			if (AppConfig.getInstance().params.get("LastCode") == null
					|| (AppConfig.getInstance().params.get("LastCode").length() == 0)) {
				String verifyTxt = getCodeTv.getText().toString().trim();
				if ("重新验证".equals(verifyTxt) || "获取验证码".equals(verifyTxt)) {
					countDownTimer.start();
					requestVerifyCode(ApiUrls.smsCodeUrl + phone);
				}
			}
			break;

		default:
			break;
		}
	}

}
