/*
 * Looks up an account name to find how its password can be recovered. queryAccount clears the
 * three result lists and sends a ForgotPwd GET request with noAnswer=1, and ForgetAccountCallback
 * gets the reply. The three package-visible methods are the next steps: go to SMS reset with the
 * first bound phone, go to the security questions, or show contact details. The URL-encoded
 * accountName is kept so the security-question screen can reuse it.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tornerio.bean.ForgetBean;
import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.EditTextView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 使用唯一登录帐号找回密码
 */
public class ForgetPwdSoleAcountActivity extends CommonBaseActivity implements View.OnClickListener{

	private TextView titleTv;
	private ImageView backBtn;

	private EditTextView accountEt;

	TextView resultBindingTv;

	TextView customerServiceTv;

	TextView qqTv;

	TextView telephoneTv;
    TextView emailTv;

	private LinearLayout noPhoneLayout;

	CircleLoadingDialog loadingDialog;

	/**
	 * The three result lists are emptied before each query so results from an earlier lookup are
	 * not mixed in.
	 */
	ArrayList<ForgetBean.TypesBean.SecurityBean> securityList;
	ArrayList<ForgetBean.TypesBean.PhoneBean> phoneList;
	ArrayList<ForgetBean.TypesBean.KefuBean> kefuList;
	/**
	 * Holds the URL-encoded form of the last queried account. If encoding were to fail, it would
	 * keep its previous value.
	 */
	private String accountName = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forget_pwd_soleacount_layout);
		initview();
	}


	private void initview() {

		loadingDialog = new CircleLoadingDialog(this);

		securityList = new ArrayList<>();
		phoneList = new ArrayList<>();
		kefuList = new ArrayList<>();

		titleTv = (TextView) findViewById(R.id.back_name);
		titleTv.setText("根据星桥账号找回密码");

		backBtn = (ImageView) findViewById(R.id.imageView_back);
		backBtn.setOnClickListener(this);

		findViewById(R.id.forget_pwd_next_btn).setOnClickListener(this);
		
		accountEt = (EditTextView) findViewById(R.id.forget_pwd_acount_edit);

		
		noPhoneLayout = (LinearLayout) findViewById(R.id.forget_no_phone_layout);
		noPhoneLayout.setVisibility(View.GONE);

		resultBindingTv = (TextView) findViewById(R.id.result_binding);
		customerServiceTv = (TextView) findViewById(R.id.forget_customer_service);
		qqTv = (TextView) findViewById(R.id.forget_qq);
		telephoneTv = (TextView) findViewById(R.id.forget_telephone);
        emailTv = (TextView)findViewById(R.id.tv_service_email);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imageView_back:
			finish();
			break;
			
		case R.id.forget_pwd_next_btn:
			if( TextUtils.isEmpty(accountEt.getText().toString().trim())){
				Toast.makeText(getApplicationContext(), "星桥账号不能为空", Toast.LENGTH_SHORT).show();
				return;
			}
			queryAccount();
			break;

		default:
			break;
		}
	}

	private void queryAccount(){
		// The dialog is shown before the request and is never dismissed here.
		loadingDialog.show();
		try {
			accountName = URLEncoder.encode(accountEt.getText().toString().trim()
					,"UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		String url = ApiUrls.appLoginFlowUrl + "&Method=ForgotPwd" +
				"&noAnswer=1"+
				"&AccountName=" + accountName;
		securityList.clear();
		phoneList.clear();
		kefuList.clear();
		HttpRequestManager.getInstance().getText(url,new ForgetAccountCallback(this));
	}


	/**
	 * lists must be non-empty: only the first phone is used. ForgetPwdActivity receives it as
	 * phoneStr, and with no passwordType extra it opens in login-password mode.
	 */
	void goToForgetByPhone(ArrayList<ForgetBean.TypesBean.PhoneBean> lists) {
		Intent intent = new Intent(ForgetPwdSoleAcountActivity.this, ForgetPwdActivity.class);
		intent.putExtra("phoneStr", lists.get(0).getMobilePhone());
		startActivity(intent);
	}


	/**
	 * 显示客服
	 * @param lists
	 */
	void showCustomerService(List<ForgetBean.TypesBean.KefuBean> lists) {
		// Hides the next button, so no further lookup can be sent from this screen once the
		// contact panel is shown.
		findViewById(R.id.forget_pwd_next_btn).setVisibility(View.GONE);
		noPhoneLayout.setVisibility(View.VISIBLE);

		// Only the first entry is used, so lists must not be empty. The name, email and QQ rows
		// are made visible only when their value is non-empty. The telephone row is always filled,
		// with 暂无 when the number is empty.
		if (StringUtils.isNotEmpty(lists.get(0).getName())){
			customerServiceTv.setVisibility(View.VISIBLE);
			String name = StringUtils.isNotEmpty(lists.get(0).getName()) ? "专属客服: "+lists.get(0).getName() : "专属客服: 暂无";
			customerServiceTv.setText(name);
		}

		if (!TextUtils.isEmpty(lists.get(0).getEmail())){
             emailTv.setVisibility(View.VISIBLE);
             emailTv.setText("邮箱："+lists.get(0).getEmail());
        }

		if (StringUtils.isNotEmpty(lists.get(0).getQQ())) {
			qqTv.setVisibility(View.VISIBLE);
			qqTv.setText(StringUtils.isNotEmpty(lists.get(0).getQQ()) ? "Q  Q ："+lists.get(0).getQQ() : "Q  Q ：暂无");
		}

		String telStr = StringUtils.isNotEmpty(lists.get(0).getTel()) ? "电  话 : "+lists.get(0).getTel() : "电  话 : 暂无";

		telephoneTv.setText(telStr);
	}



	final void goToSecurityActivity(ArrayList<ForgetBean.TypesBean.SecurityBean> lists){
		Intent intent = new Intent(ForgetPwdSoleAcountActivity.this,ForgetPwdSecurityActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("infolist", lists);
		intent.putExtras(bundle);
		// This is the encoded name from queryAccount, and ForgetPwdSecurityActivity puts it into
		// its URL as is.
		intent.putExtra("acountStr", accountName);

		startActivity(intent);
	}

}
