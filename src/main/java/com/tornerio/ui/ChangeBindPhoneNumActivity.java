/*
 * Lets the user confirm a phone number with an SMS code, then either rebinds the account to it or
 * hands the number and code back to the caller. onCreate binds the views, wires the clicks and
 * loads the current number. The code button checks the number, starts a 60-second
 * VerifyCountDownTimer and requests a code. The confirm button validates the input, then either
 * returns result 1111 or shows an InputDialog whose left button posts the rebind form. The typed
 * number must equal the stored current number, and the typed code must equal serverCode, which
 * these methods read but never assign.
 */
package com.tornerio.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.tornerio.dialog.InputDialog;
import com.tornerio.dialog.MessageDialog;
import com.tornerio.utils.AppConfig;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.Logger;
import com.tornerio.view.EditTextView;
import com.tornerio.view.MyTextView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class ChangeBindPhoneNumActivity extends CommonBaseActivity implements View.OnClickListener, InputDialog.ButtonClickListener {

	private TextView oldNumView;// 手机账号
	private TextView enterButton;
	private MyTextView getCodeView;// 获取验证码
	private EditTextView newNumEdit, verifyCodeEdit;
	private LinearLayout confirmLayout;//重新绑定
	ProgressBar progressBar;
	/**
	 * When strId is "1" the screen switches to plain code-verification mode; inputCode and
	 * newPhoneNum are re-read from the edit fields on each confirm click.
	 */
	String strId, oldPhoneNum, newPhoneNum, inputCode,serverCode;
	Context mContext;

	private InputDialog dialog;// 弹出的对话框
	private String extraText1;
	private String extraText2;
	private String extraText3;
	/**
	 * Created in initData with a 60,000 ms span and 1,000 ms ticks; it also controls whether the
	 * code button can be clicked.
	 */
	private VerifyCountDownTimer verifyTimer;

	private String purchaseNum;//采购数量
	private String purchaseAddress;//收货地址
	private String purchaseTime;//采购时间
	private String purchaseDesc;//采购描述

	/**
	 * Read from the intent extra of the same name, default false; when true, a valid confirm
	 * returns result 1111 instead of asking to rebind.
	 */
	private boolean isFromNewPurchase;//是否来自发布采购

	/**
	 * Posts the form through HttpRequestManager; ChangeBindPhoneCallback gets the response along
	 * with a reference to this activity.
	 */
	private void submitForm(String netUrl, Map<String, String> params) {
		HttpRequestManager.getInstance().postWithContext(netUrl, params, getApplicationContext(), new ChangeBindPhoneCallback(ChangeBindPhoneNumActivity.this));
	}

	/**
	 * Sends a GET to the full URL, which callers build by appending the phone number to the SMS
	 * code endpoint; ChangeBindPhoneCodeCallback handles the reply.
	 */
	private void requestVerifyCode(String url){
		HttpRequestManager.getInstance().getText(url,new ChangeBindPhoneCodeCallback(this));
	}

	/**
	 * Builds the type 2 rebind request: pwd is sent empty, and the new number plus the typed code
	 * carry the proof, unlike the type 1 password form that ChangeBindPhoneNumPwdActivity posts to
	 * the same URL.
	 */
	private void submitBindPhone(){
		Map<String, String> params = new HashMap<String, String>();
		params.put("UserCustomerName", CurrentUser.getInstance().userCustomerName);
		params.put("pwd","");
		params.put("UserCustomerId", CurrentUser.getInstance().userCustomerId);
		params.put("LastCode", inputCode);
		params.put("MobilePhone",newPhoneNum);
		params.put("type","2");
		params.put("UserKey", MChatApplication.getInstance().UserKey);
		// Setting the flag before posting makes every later confirm click return early, so the
		// form is not posted twice.
		isSubmitting = true;
		progressBar.setVisibility(View.VISIBLE);
		if(dialog!=null&&dialog.isShowing()){
			dialog.dismiss();
		}
		submitForm(ApiUrls.updateBindingPhoneUrl, params);
	}

	private void initData() {
		mContext = this;
		// Must run before any code-button click, because onClick calls verifyTimer.start() without
		// a null check.
		verifyTimer=new VerifyCountDownTimer(60 * 1000, 1000);

		oldPhoneNum = CurrentUser.getInstance().mobilePhone;
		// Fills the old-number label only when a number exists; oldNumView is already bound
		// because onCreate runs initView first.
		if(oldPhoneNum!=null){
			oldNumView.setText(getString(R.string.change_phone_num_old_number,oldPhoneNum));
		}

		isFromNewPurchase=getIntent().getBooleanExtra("isFromNewPurchase",false);

	}

	private void initView() {
		MyTextView titleView = (MyTextView) this.findViewById(R.id.back_name);//标题
		findViewById(R.id.imageView_back).setOnClickListener(this);
		enterButton = (TextView)this.findViewById(R.id.enter_btn);//查找完成按钮textview

		Intent intent = getIntent();
		strId = intent.getStringExtra("strid");
		extraText1 = intent.getStringExtra("text1");
		extraText2 = intent.getStringExtra("text2");
		extraText3 = intent.getStringExtra("text3");

		purchaseNum=intent.getStringExtra("purchase_num");
		purchaseAddress=intent.getStringExtra("purchase_address");
		purchaseTime=intent.getStringExtra("purchase_time");
		purchaseDesc=intent.getStringExtra("purchase_desc");

		newNumEdit = (EditTextView) this.findViewById(R.id.change_phone_num_new_num);//新手机号码
		oldNumView = (TextView) this.findViewById(R.id.change_phone_num_old_num);//老的手机号码

		// Both modes pre-fill the number field with the stored number, so the usual flow verifies
		// the current number.
		oldPhoneNum = CurrentUser.getInstance().mobilePhone;

		// Mode "1" hides the old-number label, sets the title to 验证码 and puts the cursor after the
		// pre-filled number.
		if (strId!=null&&strId.equals("1")) {
			oldNumView.setVisibility(View.GONE);
			titleView.setText("验证码");
			if (!TextUtils.isEmpty(oldPhoneNum)) {
				newNumEdit.setText(oldPhoneNum);
				newNumEdit.setSelection(oldPhoneNum.length());
			} else {
				newNumEdit.setHint(getResources().getString(R.string.account));// 输入手机号码
			}
		} else {
			if (!TextUtils.isEmpty(oldPhoneNum)) {
				newNumEdit.setText(oldPhoneNum);
			} else {
				newNumEdit.setHint(getResources().getString(R.string.new_phone_num));// 输入手机号码
			}
			titleView.setText("更换绑定手机号");
			oldNumView.setVisibility(View.VISIBLE);
		}

		getCodeView = (MyTextView) findViewById(R.id.change_phone_num_get_verify_code_tv);// 获取验证码
		verifyCodeEdit = (EditTextView) findViewById(R.id.change_phone_num_verify_code_et);// 输入验证码
		confirmLayout = (LinearLayout) findViewById(R.id.change_phone_num_confirm_layout);// 下一步

		progressBar=(ProgressBar)findViewById(R.id.progress_bar);
	}

	private void setClickListeners() {
		getCodeView.setOnClickListener(this);
		confirmLayout.setOnClickListener(this);
	}

	/** 等待验证码读秒 初始化显示 */
	final void resetVerifyButton() {
		// cancel() does not call onFinish, so onFinish is called by hand to restore the button
		// text and make it clickable at once.
		if (verifyTimer != null) {
			verifyTimer.cancel();
			verifyTimer.onFinish();
		}
	}

	/**
	 * Counts down on the code button: each tick disables it and shows the whole seconds left, and
	 * onFinish restores text41 and re-enables it.
	 */
	class VerifyCountDownTimer extends CountDownTimer{

		public VerifyCountDownTimer(long millisInFuture,
									long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			getCodeView.setText(R.string.text41);
			getCodeView.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			getCodeView.setClickable(false);
			// Integer division drops the fraction, so 45,300 ms left shows 45秒.
			getCodeView.setText((millisUntilFinished / 1000) + "秒");
		}
	}

	public void showMessage(String message) {
		new MessageDialog(mContext, message).show();
	}

	 public void hideKeyboard() {
		 CommonUtils.hideKeyboard(mContext, newNumEdit);
	 }

	 /**
	  * Set in submitBindPhone and checked on confirm after the fields are read and the keyboard is
	  * hidden.
	  */
	 boolean isSubmitting=false;

	 @Override
	 public void onClick(View v) {
		 Intent intent = new Intent();
		 switch (v.getId()) {
			 case R.id.imageView_back:
				 finish();
				 break;
			 case R.id.change_phone_num_confirm_layout:
				 // The fields are read before the isSubmitting check, so even a blocked click
				 // updates inputCode and newPhoneNum.
				 inputCode = verifyCodeEdit.getText().toString().trim();
				 newPhoneNum = newNumEdit.getText().toString().trim();
				 hideKeyboard();
				 if (isSubmitting )return;
				// 为空判断
				 if (TextUtils.isEmpty(newPhoneNum)) {
					 if (strId!=null&&strId.equals("1"))
						 Toast.makeText(mContext, R.string.input_phone_toast, Toast.LENGTH_SHORT).show();// 输入新手机号码
					 else
						 Toast.makeText(mContext, "请输入新手机号码", Toast.LENGTH_SHORT).show();
					 return;
				 }
				 // 格式判断
				 if (!newPhoneNum.matches("1\\d{10}")) {
					 Toast.makeText(mContext, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
					 return;
				 }
				 if (TextUtils.isEmpty(inputCode)) {
					 Toast.makeText(mContext, "请输入验证码", Toast.LENGTH_SHORT).show();
					 return;
				 }
				 // Without a stored serverCode there is nothing to compare the typed code with.
				 if(StringUtils.isEmpty(serverCode)){
					 Toast.makeText(mContext, "请先获取验证码", Toast.LENGTH_SHORT).show();
					 return;
				 }

				 // Rejects any number other than the stored current one, so a code fetched for a
				 // different number cannot confirm.
				 if (!newPhoneNum.equals(oldPhoneNum)) {
					 Toast.makeText(mContext, "验证码与手机号码不匹配", Toast.LENGTH_SHORT).show();
					 return;
				 }

				 if (!serverCode.equals(inputCode)) {
					 Toast.makeText(mContext, "验证码有误", Toast.LENGTH_SHORT).show();
					 return;
				 }

				 // Result 1111 carries MobilePhone and LastCode back to the caller; nothing is
				 // posted from here.
				 if(isFromNewPurchase){
					 intent.putExtra("MobilePhone",newPhoneNum);
					 intent.putExtra("LastCode", inputCode);
					 setResult(1111, intent);
					 finish();
				 } else {
					 // A new InputDialog is made on each click; its left button (确定) leads to
					 // onLeftClick and submitBindPhone.
					 dialog = new InputDialog(this);
					 dialog.setListener(this);
					 dialog.setPromptText("确定更换绑定手机号？");
					 dialog.setButtonTexts("确定", "取消");
					 dialog.show();
				 }
				 break;
			 case R.id.change_phone_num_get_verify_code_tv:// 获取验证码
				 newPhoneNum = newNumEdit.getText().toString().trim();
				 if (StringUtils.isEmpty(newPhoneNum)) {
					 Toast.makeText(mContext, R.string.text8, Toast.LENGTH_SHORT).show();
					 return;
				 } else if (newPhoneNum.matches("1\\d{10}")) {
					 // Mode "1" always clears the code field, starts the countdown and requests a
					 // code.
					 if (strId != null && strId.equals("1")) {
						 verifyCodeEdit.setText("");
						 verifyTimer.start();
						 requestVerifyCode(ApiUrls.smsCodeChangePhoneUrl + newPhoneNum);
					 }else {
						// In the other mode, the shared AppConfig params get UserCustomerName set
						// to this number if it is absent, and a non-empty LastCode there stops any
						// new request.
						if (AppConfig.getInstance().params != null) {
							if(AppConfig.getInstance().params.get("UserCustomerName") == null) {
								AppConfig.getInstance().params.put("UserCustomerName", newPhoneNum);
							}
						}
						// 已有验证码时不再重复请求
						if (AppConfig.getInstance().params.get("LastCode") != null
								&& AppConfig.getInstance().params.get("LastCode").length() != 0) {
							return;
						}
						Logger.logInfo("mira","=code=>>发送请求");
						String codeButtonText = getCodeView.getText().toString().trim();
						// While counting down the button reads N秒, so only its idle texts allow a
						// request; this blocks repeat sends within the 60 seconds.
						if ("重新验证".equals(codeButtonText) || "获取验证码".equals(codeButtonText)) {
							verifyCodeEdit.setText("");
							verifyTimer.start();
							requestVerifyCode(ApiUrls.smsCodeChangePhoneUrl + newPhoneNum);
						}
					}
				 } else {
					 Toast.makeText(mContext, R.string.text9, Toast.LENGTH_SHORT).show();
				 }
				 break;

			 default:
				 break;
		 }
	 }


	@Override
	protected void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_bind_phone_num);
		
		// initView must come before setClickListeners and initData, which both use the views it
		// binds.
		initView();
		setClickListeners();
		initData();
	}

	@Override
	public void onLeftClick() {
		// The left button is 确定 per setButtonTexts, so confirming posts the rebind.
		submitBindPhone();
	}

	@Override
	public void onRightClick() {
		// Cancel only closes the dialog; the entered number and code stay for another try.
		if(dialog!=null&&dialog.isShowing()){
			dialog.dismiss();
		}
	}
}
