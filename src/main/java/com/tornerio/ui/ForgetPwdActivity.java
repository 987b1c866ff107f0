/*
 * Resets either the login password or the payment password of an account through an SMS code,
 * depending on the passwordType extra (0 for login, 1 for payment). initView wires the widgets and
 * adapts them for payment mode, and initData then fills the phone number and creates the 60-second
 * countdown. Tapping the code button starts the countdown and sends a GET request. In login mode
 * the confirm click validates the inputs and posts phone, code and password. In payment mode the
 * confirm click goes to submitPayPwd, which checks the code locally and then posts an MD5 hash of
 * the password.
 */
package com.tornerio.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tornerio.dialog.MessageDialog;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.Logger;
import com.tornerio.utils.Md5Util;
import com.tornerio.view.EditTextView;
import com.tornerio.view.MyTextView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class ForgetPwdActivity extends CommonBaseActivity implements View.OnClickListener{

	private ImageButton passwordBtn;
	
	private TextView titleTv;

	TextView confirmTv;

	private MyTextView verifyCodeView;

	EditTextView usernameEt;

	EditTextView verifyCodeEt;

	EditTextView passwordEt;

	ImageView usernameClearIv;

	ImageView passwordClearIv;

	Context mContext;


	/**
	 * Taken from the private "settings" preferences in initData.
	 */
	SharedPreferences.Editor prefsEditor;
	
	/**
	 * Tracks the state of the eye toggle: each tap on forget_pwd_password_btn swaps both this flag
	 * and the text transformation.
	 */
	private boolean passwordVisible = false;
	
	boolean enabled = true;
	
	/**
	 * Created in initData with 60000 ms total and 1000 ms ticks, and started each time a code is
	 * requested.
	 */
	VerifyCodeTimer verifyTimer;

	/**
	 * Expected SMS code that submitPayPwd compares against the typed code before anything is sent;
	 * it is only a package-visible field and starts empty.
	 */
	String verifyCode = "";

	/**
	 * Read from the intent in initView; when the extra is absent it is 0.
	 */
	private int passwordType = 0;

    private String phoneStr = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forget_pwd_activity_layout);
		mContext = this;
		// initView must run first because initData writes into usernameEt. Running second also
		// lets a valid mobilePhone extra overwrite the phoneStr value that initView set.
		initView();
		initData();
	}


	private void requestVerifyCode(String url){
		HttpRequestManager.getInstance().getText(url, new ForgetPwdCodeCallback(this));
	}

	/**
	 * Payment-password branch of the confirm button. It stops at the first failing check: empty
	 * password, too short, empty code, then code mismatch. Only when all pass does it show the
	 * progress dialog and post.
	 */
	private void submitPayPwd(){

		String pwd = passwordEt.getText().toString().trim();
		String code = verifyCodeEt.getText().toString().trim();

		if(StringUtils.isEmpty(pwd)){
			Toast.makeText(mContext, R.string.text7, Toast.LENGTH_SHORT).show();
			return;
		}

		// In payment mode initView limits passwordEt to 6 characters with a LengthFilter, so
		// rejecting anything under 6 makes exactly 6 the only accepted length; for example,
		// "12345" is refused.
		if (pwd.length() < 6) {
			Toast.makeText(mContext, "支付密码长度需是6位", Toast.LENGTH_SHORT).show();
			return;
		}

		if(StringUtils.isEmpty(code)){
			Toast.makeText(mContext, R.string.text18, Toast.LENGTH_SHORT).show();
			return;
		}

		// The match is exact and case-sensitive after trimming, and no request is made when it
		// fails.
		if (!code.equals(verifyCode)){
			Toast.makeText(mContext, R.string.text19, Toast.LENGTH_SHORT).show();
			return;
		}

		CommonUtils.hideKeyboard(this, verifyCodeEt);

		showProgressDialog("修改密码中...");

		// The same four parameters go into both the query string and the posted map, and the
		// password is sent only as its MD5 hash, never as plain text.
		String url = ApiUrls.PAY_PASSWORD_URL
				+ "Method=setpaypass"
				+ "&UserCustomerId="+CurrentUser.getInstance().userCustomerId
				+ "&UserKey="+ MChatApplication.getInstance().UserKey
				+ "&pass="+ Md5Util.md5(pwd);

		Map<String, String> map = new HashMap<>();
		map.put("Method", "setpaypass");
		map.put("UserCustomerId",CurrentUser.getInstance().userCustomerId);
		map.put("UserKey",MChatApplication.getInstance().UserKey);
		map.put("pass", Md5Util.md5(pwd));
		HttpRequestManager.getInstance().postWithContext(url,map, this, new ForgetPwdResponseCallback(this));
	}
	
	private void initData() {
		prefsEditor = mContext.getSharedPreferences("settings", Context.MODE_PRIVATE).edit();

		String mobilePhone = getIntent().getStringExtra("mobilePhone");
		// Only a non-empty value that CommonUtils.isMobileNumber accepts replaces the username
		// text; otherwise whatever initView put there stays.
		if(mobilePhone != null && mobilePhone.length() > 0 && CommonUtils.isMobileNumber(mobilePhone)){
			usernameEt.setText(mobilePhone);
		}
		verifyTimer = new VerifyCodeTimer(1000*60, 1000);
	}
	
	private void initView() {

        phoneStr = getIntent().getStringExtra("phoneStr");

        passwordType = getIntent().getIntExtra("passwordType",0);

		ImageView button = (ImageView) findViewById(R.id.imageView_back);
		button.setOnClickListener(this);
		TextView titleView = (TextView)findViewById(R.id.back_name);
        titleView.setText("忘记密码");
		verifyCodeView = (MyTextView) findViewById(R.id.forget_pwd_get_verify_code_tv);
		verifyCodeView.setOnClickListener(this);

		titleTv = (TextView) findViewById(R.id.forget_pwd_top_title);
		usernameEt = (EditTextView) findViewById(R.id.forget_pwd_username_et);
        if(StringUtils.isNotEmpty(phoneStr)){
            usernameEt.setText(phoneStr);
        }
        verifyCodeEt = (EditTextView) findViewById(R.id.forget_pwd_verify_code_et);
        passwordEt = (EditTextView) findViewById(R.id.forget_pwd_password_et);
        // Payment mode locks the phone field against focus, so the number passed in cannot be
        // edited. The password field becomes a numeric password of at most 6 digits with a grey
        // hint.
        if(passwordType == 1){
            titleView.setText("忘记支付密码");
            Spanned hint = Html.fromHtml("<font color='#CACACF'>请输入新的支付密码</font>");
            usernameEt.setFocusable(false);
            usernameEt.setFocusableInTouchMode(false);
            passwordEt.setInputType(InputType.TYPE_CLASS_NUMBER| InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            InputFilter[] filters = {new InputFilter.LengthFilter(6)};
            passwordEt.setFilters(filters);
            passwordEt.setHint(hint);
        }
		usernameClearIv = (ImageView) findViewById(R.id.forget_pwd_username_clear_iv);
		usernameClearIv.setOnClickListener(this);
		passwordClearIv = (ImageView) findViewById(R.id.forget_pwd_password_clear_iv);
		passwordClearIv.setOnClickListener(this);
		confirmTv = (TextView) findViewById(R.id.forget_pwd_confirm_tv);
		confirmTv.setOnClickListener(this);
		// setOnClickListener on the previous line makes the view clickable, so this call has to
		// come after it. Until clickable is set back to true, taps on confirm do nothing.
		confirmTv.setClickable(false);
		
		passwordBtn = (ImageButton) findViewById(R.id.forget_pwd_password_btn);
		passwordBtn.setOnClickListener(this);
		

		usernameEt.addTextChangedListener(new ForgetPwdTextWatcher(this));
		verifyCodeEt.addTextChangedListener(new ForgetPwdCodeTextWatcher(this));
		passwordEt.addTextChangedListener(new ForgetPwdPasswordTextWatcher(this));

		// The username touch listener is attached only in login mode, matching the field being
		// unfocusable in payment mode.
		if(passwordType == 0)
		usernameEt.setOnTouchListener(new ForgetPwdTouchListener(this));

		passwordEt.setOnTouchListener(new ForgetPwdPasswordTouchListener(this));

		verifyCodeEt.setOnTouchListener(new ForgetPwdCodeTouchListener(this));
	}





	@Override
	public void onClick(View v) {

		// Every click, whatever the view, hides both clear icons first.
		usernameClearIv.setVisibility(View.GONE);
		passwordClearIv.setVisibility(View.GONE);
		switch (v.getId()) {

		case R.id.imageView_back:
			finish();
			break;

		case R.id.forget_pwd_confirm_tv:
			// Payment mode returns here, so the checks below apply only to the login password.
			if(passwordType == 1){
				submitPayPwd();
				return;
			}
			String pwdStr=passwordEt.getText().toString().trim();
			String codeStr = verifyCodeEt.getText().toString().trim();
			String mobilePhone = usernameEt.getText().toString().trim();

			if(StringUtils.isEmpty(mobilePhone)){
				Toast.makeText(mContext, R.string.register_phone_num_empty, Toast.LENGTH_SHORT).show();
				return;
			}

			// Accepts exactly 11 digits starting with 1: a ten-digit number or one starting with 2
			// is refused.
			if(!mobilePhone.matches("1\\d{10}")){
				Toast.makeText(mContext, R.string.text9, Toast.LENGTH_SHORT).show();
				return;
			}
			
			if(StringUtils.isEmpty(pwdStr)){
				Toast.makeText(mContext, R.string.text7, Toast.LENGTH_SHORT).show();
				return;
			}

			if(passwordType == 1){
				if(pwdStr.length() !=6){
					Toast.makeText(mContext, "支付密码长度为6位", Toast.LENGTH_SHORT).show();
					return;
				}
			}else {
				// Login passwords must be 8 to 20 characters after trimming, so both 7 and 21
				// characters are rejected.
				if(pwdStr.length()<8 || pwdStr.length()>20){
					Toast.makeText(mContext, R.string.text17, Toast.LENGTH_SHORT).show();
					return;
				}
			}

			if (StringUtils.isChinese(pwdStr)) {
				Toast.makeText(mContext, R.string.password_is_chinese_toast, Toast.LENGTH_SHORT).show();
				return;
			}
			
			if(StringUtils.isEmpty(codeStr)){
				Toast.makeText(mContext, R.string.text18, Toast.LENGTH_SHORT).show();
				return;
			}

			Map<String, String> map = new HashMap<>();
			// The phone is read again from the field here; it equals mobilePhone above, since both
			// are trimmed from the same text.
			map.put("mobilePhone", usernameEt.getText().toString().trim());
			map.put("SmsCode", codeStr);
			map.put("Pwd",pwdStr);
			HttpRequestManager.getInstance().postWithContext(ApiUrls.updateUserPwdUrl, map, this, new ForgetPwdCallback(this));
			break;

		case R.id.forget_pwd_get_verify_code_tv:
			String mobilePhone2 = usernameEt.getText().toString().trim();
			if(StringUtils.isEmpty(mobilePhone2)){
				Toast.makeText(mContext,R.string.text8,Toast.LENGTH_SHORT).show();
				return;
			}
			
			// Requests are sent only while the label reads one of the two idle texts. During the
			// countdown onTick replaces it with "N秒", so repeated taps send nothing.
			if(mobilePhone2.matches("1\\d{10}")){
				String btnText = verifyCodeView.getText().toString().trim();
				if("重新验证".equals(btnText) || "获取验证码".equals(btnText)){
					// The countdown starts before the request is sent, so the button is locked
					// even if the request fails.
					verifyTimer.start();
					Logger.log("kira", "..进入.start."+mobilePhone2);
					String url = ApiUrls.smsCodeChangePwdUrl + mobilePhone2;
					requestVerifyCode(url);

				}
			}else{
				Toast.makeText(mContext, R.string.text9, Toast.LENGTH_SHORT).show();
				return;
			}
			break;
			
		case R.id.forget_pwd_password_btn:
			if(passwordVisible){
				passwordBtn.setImageResource(R.drawable.register_password_unvisible);
				passwordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
				// Moves the cursor back to the end of the text after the transformation changes.
				passwordEt.setSelection(passwordEt.getText().toString().length());
				passwordVisible = false;
			}else{
				passwordBtn.setImageResource(R.drawable.register_password_visible);
				passwordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
				passwordEt.setSelection(passwordEt.getText().toString().length());
				passwordVisible = true;
			}
			break;

			case R.id.forget_pwd_username_clear_iv:
				usernameEt.setText("");
				break;

			case R.id.forget_pwd_password_clear_iv:
				passwordEt.setText("");
				break;
		default:
			break;
		}
	}


	/**
	 * Shows msg in a MessageDialog built on this activity's context.
	 */
	public void showMessage(String msg){

		MessageDialog messageDialog = new MessageDialog(mContext, msg);
		messageDialog.show();
	}


	/** 验证码 计时器 用于验证码倒计时 防止用户频繁操作验证码 */
	class VerifyCodeTimer extends CountDownTimer {

		public VerifyCodeTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			verifyCodeView.setText(R.string.text41);
			verifyCodeView.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			verifyCodeView.setClickable(false);
			verifyCodeView.setText(millisUntilFinished / 1000 + "秒");
		}

	}

}
