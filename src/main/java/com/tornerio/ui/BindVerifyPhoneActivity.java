/*
 * Tells the user that a phone number is already bound to another account, shown by its last six
 * characters, and asks whether to move the binding to the current account. Confirming forwards the
 * phone number, the shortened name and the NotGoMain flag to BindVerifySmsActivity and closes this
 * page; back and cancel only close it.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.utils.CurrentUser;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;

/**
 * 已存在填写手机号
 */
public class BindVerifyPhoneActivity extends CommonBaseActivity implements
		View.OnClickListener {
	private ImageView backImage;
	private TextView titleView;
	private TextView oldBindAccountView;
	private TextView currentAccountView;
	private String phones;
	private String userName;
	private CircleLoadingDialog verifyDialog;
	/**
	 * Read from the intent and only passed on to the SMS page.
	 */
	private boolean notGoMain;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bind_verify_phone_layout);
		initview();
	}

	private void initview() {
		phones = getIntent().getStringExtra("phones");
		notGoMain=getIntent().getBooleanExtra("NotGoMain",false);
		userName = getIntent().getStringExtra("userName");
		// Keeps the last six characters, e.g. "abc1234567" becomes "234567"; shorter names stay
		// whole, and the shortened value is also what gets forwarded.
		if(userName!=null&&userName.length()>6) {
			userName = userName.substring(userName.length() - 6);// 后六位作为作为明文显示
		}
		
		 verifyDialog = new CircleLoadingDialog(BindVerifyPhoneActivity.this);

		oldBindAccountView = (TextView) findViewById(R.id.tv_old_bind_accout);// 已经绑定的账号
		currentAccountView = (TextView) findViewById(R.id.tv_current_accout);// 当前登录的账号 需要绑定手机号的账号
		oldBindAccountView.setText("手机号码 " + phones + " 已经绑定了汇联网账号***"+userName+"！");
		currentAccountView.setText("如果要继续绑定汇通账号"+ CurrentUser.getInstance().userCustomerName+"，该手机号码与汇联网账号***"+userName+"的绑定将被取消。");

		backImage = (ImageView) findViewById(R.id.imageView_back);
		backImage.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.back_name);
		titleView.setText("验证手机号码");
		
		findViewById(R.id.verify_enter_btn).setOnClickListener(this);
		findViewById(R.id.verify_cancel_btn).setOnClickListener(this);
	}



	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.verify_enter_btn:
			Intent intent=new Intent(BindVerifyPhoneActivity.this, BindVerifySmsActivity.class);
			intent.putExtra("phones", phones);
			intent.putExtra("userName", userName);
			intent.putExtra("NotGoMain", notGoMain);

			// No break follows, so control falls through to finish and this page closes once the
			// SMS page starts.
			startActivity(intent);
			// 打开短信验证页后同时关闭本页
		case R.id.imageView_back:
		case R.id.verify_cancel_btn:
			finish();
			break;

		default:
			break;
		}

	}




}
