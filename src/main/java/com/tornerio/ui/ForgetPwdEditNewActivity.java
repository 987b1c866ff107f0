/*
 * Final step of recovery by security question. It takes the account, the chosen question bean and
 * the user's answer from the intent. On submit it posts an EditPwd request to appLoginFlowUrl with
 * the URL-encoded new password and the trimmed question text. A loading dialog is shown just
 * before the post, and ForgetPwdEditNewCallback receives the result.
 */
package com.tornerio.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornerio.bean.ForgetBean;
import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.EditTextView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 *  更新密码
 */
public class ForgetPwdEditNewActivity extends CommonBaseActivity implements View.OnClickListener{

	private ImageView backBtn;
	private TextView titleTv;
	
	private TextView submitBtn;
	private EditTextView newPwdEt;
	
	/**
	 * Comes from the "sbean" extra; the submit click calls getProblem on it, so the extra must be
	 * present.
	 */
	private ForgetBean.TypesBean.SecurityBean securityBean;
	
	//用户填写的问题的答案
	private String answer;
	
	private TextView accountTv;
	private String account;
	
	CircleLoadingDialog loadingDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forget_editnewpwd_layout);
		initview();
	}
	
	private void initview() {
	    // The extra key is spelled "acounts", and the sender must use exactly that spelling.
	    account = getIntent().getStringExtra("acounts");
		securityBean = (ForgetBean.TypesBean.SecurityBean) getIntent().getSerializableExtra("sbean");
		answer = getIntent().getStringExtra("answer");
		loadingDialog = new CircleLoadingDialog(this);
		
		titleTv = (TextView) findViewById(R.id.back_name);
		titleTv.setText("忘记密码");

		backBtn = (ImageView) findViewById(R.id.imageView_back);
		backBtn.setOnClickListener(this);

		newPwdEt = (EditTextView) findViewById(R.id.new_pwd);
		submitBtn = (TextView) findViewById(R.id.enter_update);
		submitBtn.setOnClickListener(this);
		
		accountTv = (TextView) findViewById(R.id.forget_newpwd_acount);
		accountTv.setText(account);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imageView_back:
			finish();
			break;
		case R.id.enter_update:
			String pwd = "";
			try {
				// UTF-8 is always supported by Java, so the catch does not fire in practice; if it
				// did, pwd would stay empty.
				pwd = URLEncoder.encode(newPwdEt.getText().toString().trim(),"UTF-8");
			}catch (UnsupportedEncodingException e){
				e.printStackTrace();
			}
			loadingDialog.show();
			Map<String,String> map = new HashMap<>();

			map.put("Method", "EditPwd");
			map.put("AccountName",account);
			map.put("UserPwd",pwd);
			// The question is sent as text, trimmed, not as an id.
			map.put("Question",securityBean.getProblem().trim());
			map.put("Answer",answer);
			HttpRequestManager.getInstance().postWithContext(ApiUrls.appLoginFlowUrl,map, this, new ForgetPwdEditNewCallback(this));
			break;
			
		default:
			break;
		}
		
	}

}
