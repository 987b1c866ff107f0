/*
 * Recovers a password through the account's security questions. It shows one question from the
 * list passed in, lets the user switch to a random other one, and sends the typed answer with that
 * question's id in a GetSecurityAnswer GET request. currentIndex is shared between the switch and
 * submit clicks, so the answer is always checked against the question on screen.
 * SecurityVerifyCallback handles the reply.
 */
package com.tornerio.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tornerio.bean.ForgetBean;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.EditTextView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Random;

/**
 * 使用密保找回密码
 */
public class ForgetPwdSecurityActivity extends CommonBaseActivity implements View.OnClickListener{

	private TextView titleTv;
	private ImageView backBtn;
	
	EditTextView answerEt;
	private TextView questionTv;
	private TextView nextBtn;
	private TextView enterBtn;
	
	/**
	 * Index into securityList of the question on screen; it starts at 0 and is changed only by the
	 * next button.
	 */
	int currentIndex = 0;
	ArrayList<ForgetBean.TypesBean.SecurityBean> securityList;
	
	
	/**
	 * Set once in initview; the next button updates the text view but not this field.
	 */
	private String currentProblem;
	
	String account;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forget_pwd_bobinding_layout);
		initview();
	}
	
	private void initview() {
		// securityList must hold at least one entry, because get(currentIndex) right below throws
		// on an empty list.
		securityList = (ArrayList<ForgetBean.TypesBean.SecurityBean>) getIntent().getSerializableExtra("infolist");
		// ForgetPwdSoleAcountActivity passes this already URL-encoded, which is why it is not
		// encoded again in the request URL.
		account = getIntent().getStringExtra("acountStr");
		
		titleTv = (TextView) findViewById(R.id.back_name);
		titleTv.setText("使用密保问题找回密码");

		backBtn = (ImageView) findViewById(R.id.imageView_back);
		backBtn.setOnClickListener(this);
		answerEt = (EditTextView) findViewById(R.id.forget_security_edit);
		questionTv = (TextView) findViewById(R.id.forget_mibao_txt);
		
		currentProblem = securityList.get(currentIndex).getProblem();
		questionTv.setText(currentProblem);
		
		nextBtn = (TextView) findViewById(R.id.next_enter_btn);
		nextBtn.setOnClickListener(this);
		enterBtn = (TextView) findViewById(R.id.enter_btn);
		enterBtn.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imageView_back:
			finish();
			break;
			
		case R.id.next_enter_btn:
			// The pick can repeat the current question; with a one-item list it is always index 0.
			currentIndex = new Random().nextInt(securityList.size());
			questionTv.setText(securityList.get(currentIndex).getProblem());
			
			break;
		case R.id.enter_btn:
			String answer = answerEt.getText().toString().trim();
			if(TextUtils.isEmpty(answer)){
				Toast.makeText(ForgetPwdSecurityActivity.this, "密保答案不能为空", Toast.LENGTH_SHORT).show();
				return;
			}
			if(securityList.size()==0){
				return;
			}
			
			try{
				// Charset names are case-insensitive, so "Utf-8" selects UTF-8.
				answer = URLEncoder.encode(answer, "Utf-8");
			}catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			
			// The problem id comes from currentIndex, so it always belongs to the question the
			// user last saw.
			String url = ApiUrls.appLoginFlowUrl+"&Method=GetSecurityAnswer&AccountName="+account+"&answer="+answer+"&problemId="+securityList.get(currentIndex).getProblemId();
			HttpRequestManager.getInstance().getText(url, new SecurityVerifyCallback(this));
			break;
		default:
			break;
		}
		
	}

}
