/*
 * Screen where the user confirms their identity with an SMS code before resetting the password. It
 * shows the tail of the current user's phone number, lets the user request a code, and submits
 * what they typed. Tapping resend disables the button, starts a 60-second countdown and fetches a
 * new code from the SMS endpoint. Tapping next posts the code with the user's id and key for
 * checking. Replies go to GetVlCodeCallback and VerifyCodeCallback, and the timer is cancelled in
 * onDestroy so it stops once the screen is gone.
 */
package com.tornerio.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;

import java.util.HashMap;
import java.util.Map;

public class GetVlCodeActivity extends CommonBaseActivity implements View.OnClickListener{
	private EditText vlCodeInput;
	Button resendButton;
	private TextView tipsView;

	/**
	 * Counts down 60000 ms in 1000 ms steps, which is 60 ticks. ResendCodeTimer is given this
	 * activity, and only the resend tap ever starts it.
	 */
	CountDownTimer countDownTimer = new ResendCodeTimer(this, 60000L, 1000L);

	private void postWithParams(String url, Map<String, String> params) {
		HttpRequestManager.getInstance().postWithContext(url, params, getApplicationContext(), new VerifyCodeCallback(this));
	}

	private void requestVerifyCode(String url) {
		HttpRequestManager.getInstance().getText(url, new GetVlCodeCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {       
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_getvlcode);

		TextView next = (TextView)findViewById(R.id.next);
		tipsView = (TextView) findViewById(R.id.tips);
		String mobile = CurrentUser.getInstance().mobilePhone;
		// Keeps the characters from index 7 onward, so an 11-digit number leaves its last four
		// digits for the hint.
		mobile = mobile.substring(7, mobile.length());
		tipsView.setText("为保障账号安全，请确保身份后，重新设置密码，系统会发送验证码到尾号"+mobile+"的手机上，请注意查收");
		vlCodeInput = (EditText)findViewById(R.id.vlcode_ET);
		resendButton = (Button) findViewById(R.id.resend);
		resendButton.setOnClickListener(this);
		next.setOnClickListener(this);
		findViewById(R.id.account_management_image_back).setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.account_management_image_back:
				GetVlCodeActivity.this.finish();
				break;

			case R.id.next:
				// Asterisks are stripped before the empty check, so input made only of '*' counts
				// as empty and shows the prompt instead of posting.
				String vlCode = vlCodeInput.getText().toString().replaceAll("\\*","");
				if(!"".equals(vlCode)) {
					HashMap<String,String> params = new HashMap<String, String>();
					params.put("userCustomerID", CurrentUser.getInstance().userCustomerId);
					params.put("MobilePhone", CurrentUser.getInstance().userCustomerName);
					params.put("UserKey", MChatApplication.getInstance().UserKey);
					params.put("code", vlCode);
					postWithParams(ApiUrls.validateCodeUrl, params);
				}else{
					Toast.makeText(GetVlCodeActivity.this,"请输入验证码",Toast.LENGTH_SHORT).show();
				}
				break;

			case R.id.resend:
				// The button is made unclickable before the code request is sent, so repeated taps
				// during the countdown cannot start further requests.
				resendButton.setClickable(false);
				countDownTimer.start();
				String url = ApiUrls.smsCodeUrl + CurrentUser.getInstance().mobilePhone;
				requestVerifyCode(url);
				break;
			default:
				break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(countDownTimer != null){
			countDownTimer.cancel();
		}
	}
}
