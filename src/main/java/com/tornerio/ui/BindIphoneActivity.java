/*
 * Collects a phone number, checks it locally, asks the server for users with that number, and
 * routes to a verification screen. The next button rejects empty input, then input that fails
 * CommonUtils.isMobileNumber. Only then does searchUser send a SearchUser GET request, with
 * BindIphoneCallback holding this activity. onPhoneChecked chooses the next screen from the user
 * list it is given, forwards the phone, NotGoMain and isFrom extras, and finishes this screen.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tornerio.bean.BindBean;
import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.EditTextView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;

public class BindIphoneActivity extends CommonBaseActivity implements View.OnClickListener{

	private ImageView backImage;
	private TextView titleText, nextButton;

	private EditTextView phoneEdit;
	/**
	 * The "" default is replaced in initView by getStringExtra, which can be null. The value is
	 * forwarded unchanged as "isFrom".
	 */
	private String from = "";
	private boolean notGoMain;
	CircleLoadingDialog loadingDialog;
	ArrayList<BindBean.TypesBean.UsersBean> users = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bingiphone_layout);
		initview();
	}
	
	private void initview() {
        loadingDialog = new CircleLoadingDialog(this);
		notGoMain = getIntent().getBooleanExtra("NotGoMain", false);
		from = getIntent().getStringExtra("isFrom");
		backImage = (ImageView) findViewById(R.id.imageView_back);
		backImage.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.back_name);
		titleText.setText("绑定手机号码");
		nextButton = (TextView) findViewById(R.id.next_btn);
		nextButton.setOnClickListener(this);
		
		phoneEdit = (EditTextView) findViewById(R.id.edit_phone);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imageView_back:
			finish();
			break;
		case R.id.next_btn:
			// The double negative reads "if the trimmed input is empty".
			if (!StringUtils.isNotEmpty(phoneEdit.getText().toString().trim())) {
				Toast.makeText(BindIphoneActivity.this, "请先输入手机号码", Toast.LENGTH_SHORT).show();
			}else if(!CommonUtils.isMobileNumber(phoneEdit.getText().toString().trim())){
				Toast.makeText(BindIphoneActivity.this, "请输入有效的手机号码", Toast.LENGTH_SHORT).show();
			}else{
				searchUser(phoneEdit.getText().toString().trim());
			}
			break;
		default:
			break;
		}
	}


	private void searchUser(String phones) {
		// Example: an entered number N gives appLoginFlowUrl followed by
		// "&Method=SearchUser&MobilePhone=N", with N appended exactly as trimmed.
		String url = ApiUrls.appLoginFlowUrl+"&Method=SearchUser&MobilePhone="+phones;
		loadingDialog.show();
		if(!StringUtils.isNotEmpty(phones)) {
			return;
		}
		HttpRequestManager.getInstance().getText(url, new BindIphoneCallback(this));
	}


	/**
	 * Example: a list of two users opens BindVerifyPhoneActivity with the first user's customer
	 * name; an empty list opens BindVerifySmsActivity. The phone is read again from the edit field
	 * at call time.
	 */
	final void onPhoneChecked(ArrayList<BindBean.TypesBean.UsersBean> users){
		Intent intent = new Intent();
		intent.putExtra("phones", phoneEdit.getText().toString().trim());

		String userName = "";
		if(users.size() > 0) {
			intent.setClass(BindIphoneActivity.this, BindVerifyPhoneActivity.class);
			intent.putExtra("NotGoMain", notGoMain);
			userName = users.get(0).getUserCustomerName();
		}else{
			intent.setClass(BindIphoneActivity.this, BindVerifySmsActivity.class);
			intent.putExtra("NotGoMain", notGoMain);
			intent.putExtra("phones", phoneEdit.getText().toString().trim());
		}
		// In the SMS branch userName stays "", so the extra is always present for the next screen.
		intent.putExtra("userName", userName);
		intent.putExtra("isFrom", from);
		startActivity(intent);
		finish();
	}
}
