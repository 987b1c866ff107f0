/*
 * Lets the user choose how to recover a password. The phone option opens ForgetPwdActivity and
 * forwards any mobilePhone extra this screen received. The account option opens
 * ForgetPwdSoleAcountActivity with no extras. Neither option finishes this screen.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;

/**
 * 选择找回密码的方式：
 * 手机号码，唯一登录帐号
 */
public class ForgetPwdSelectActivity extends CommonBaseActivity implements View.OnClickListener{

	private TextView titleTv;
	private ImageView backBtn;
	
	private TextView phoneBtn;
	private TextView soleAccountBtn;
	
	/**
	 * Is null when the launching intent had no "mobilePhone" extra; in that case ForgetPwdActivity
	 * leaves its phone field as it was.
	 */
	private String mobilePhone;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forgetpwd_layout);
		initview();
	}
	
	private void initview() {
		mobilePhone = getIntent().getStringExtra("mobilePhone");
		
		titleTv = (TextView) findViewById(R.id.back_name);
		titleTv.setText("选择哪种方式找回密码");

		backBtn = (ImageView) findViewById(R.id.imageView_back);
		backBtn.setOnClickListener(this);

		phoneBtn = (TextView) findViewById(R.id.forget_enter_phone);
		phoneBtn.setOnClickListener(this);
		soleAccountBtn = (TextView) findViewById(R.id.forget_enter_soleacount);
		soleAccountBtn.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.imageView_back:
			finish();
			break;
			
		case R.id.forget_enter_phone:
			intent = new Intent(this, ForgetPwdActivity.class);
			intent.putExtra("mobilePhone", mobilePhone);
			// With CLEAR_TOP, if the target is already in the task, the activities above it are
			// removed instead of stacking a second copy.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			
			break;
			
		case R.id.forget_enter_soleacount:
			intent = new Intent(this, ForgetPwdSoleAcountActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			
			break;

		default:
			break;
		}
	}

}
