/*
 * Collects the login password and posts a type 1 rebind-phone request carrying its MD5 hash, with
 * the code and new number sent empty. onCreate sets mContext before initView wires the back and
 * confirm clicks, and ChangeBindPhonePwdCallback handles the server reply.
 */
package com.tornerio.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.Md5Util;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class ChangeBindPhoneNumPwdActivity extends CommonBaseActivity implements View.OnClickListener {
	private EditText pwdEdit;
	Context mContext;

	private void submitForm(String netUrl, Map<String, String> params) {
		// The response goes to ChangeBindPhonePwdCallback, which gets a reference to this
		// activity.
		HttpRequestManager.getInstance().postWithContext(netUrl, params, getApplicationContext(), new ChangeBindPhonePwdCallback(ChangeBindPhoneNumPwdActivity.this));
	}

	private void initView() {
		TextView titleView = (TextView) this.findViewById(R.id.back_name);//标题
		titleView.setText("更换绑定手机号");
		findViewById(R.id.imageView_back).setOnClickListener(this);

		pwdEdit = (EditText) this.findViewById(R.id.change_phone_num_login_pwd_et);

		findViewById(R.id.change_phone_num_pwd_confirm_layout).setOnClickListener(this);
	}

	 @Override
	 public void onClick(View v) {
		 switch (v.getId()) {
			 case R.id.imageView_back:
				 finish();
				 break;
			 case R.id.change_phone_num_pwd_confirm_layout:
				 String pwd = pwdEdit.getText().toString().trim();
				 // Length is checked after trimming and must be 8 to 20 characters: a 7-character
				 // entry shows text17, while a 20-character one is sent.
				 if (StringUtils.isEmpty(pwd)) {
					 Toast.makeText(mContext,R.string.text7, Toast.LENGTH_SHORT).show();
					 return;
				 } else if(pwd.length() < 8 || pwd.length() > 20) {
					 Toast.makeText(mContext,R.string.text17, Toast.LENGTH_SHORT).show();
					 return;
				 } else {
					 //提交请求
					 Map<String, String> params = new HashMap<String, String>();
					 params.put("UserCustomerName", CurrentUser.getInstance().userCustomerName);
					 // Only the Md5Util hash of the trimmed password is put in the request, never
					 // the plain text.
					 params.put("pwd", Md5Util.md5(pwd));
					 params.put("UserCustomerId", CurrentUser.getInstance().userCustomerId);
					 params.put("LastCode","");
					 params.put("MobilePhone","");
					 params.put("type","1");
					 params.put("UserKey", MChatApplication.getInstance().UserKey);
					 submitForm(ApiUrls.updateBindingPhoneUrl, params);
					 break;
				 }
		 }
	 }


	@Override
	protected void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_bind_phone_num_pwd_layout);
		// Set before any click can fire, since the toasts use mContext.
		mContext=this;
		initView();
	}

}
