/*
 * Lets the user set a six-character payment password by typing it twice. The confirm button checks
 * the two fields in a fixed order and shows a toast only for the first rule that fails. When every
 * check passes, the password's MD5 value is sent with the user id in a GET query, and the reply
 * goes to SetPayPasswordCallback. The back icon just finishes.
 */
package com.tornerio.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.Md5Util;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.util.StringUtils;

public class SetPaymentPasswordActivity extends CommonBaseActivity implements View.OnClickListener {

	private TextView backNameTv;
	private ImageView backImageView;
	private EditText passwordOneEdit;
	private EditText passwordTwoEdit;
	private TextView enterButton;
	
	
	/**
	 * Called from onCreate after setContentView, because findViewById needs the inflated layout.
	 * Both clickable views route to onClick below.
	 */
	private void initView() {
		backNameTv = (TextView) this.findViewById(com.example.ui.R.id.back_name);
		backNameTv.setText(com.example.ui.R.string.setting_payment_password);
		backImageView = (ImageView) this.findViewById(com.example.ui.R.id.imageView_back);
		backImageView.setOnClickListener(this);
		enterButton = (TextView) this.findViewById(com.example.ui.R.id.txt_enter_btn);
		enterButton.setOnClickListener(this);
		passwordOneEdit = (EditText) this.findViewById(com.example.ui.R.id.edit_one_passward);
		passwordTwoEdit = (EditText) this.findViewById(com.example.ui.R.id.edit_two_password);
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case com.example.ui.R.id.txt_enter_btn:
			String password1 = passwordOneEdit.getText().toString();
			String password2 = passwordTwoEdit.getText().toString();
			// Checks run on the first field, then the second, and stop at the first failure. For
			// example, entries "12345" and "123456" stop at the first field's length check, which
			// counts characters.
			if (StringUtils.isEmpty(password1)) {
				Toast.makeText(this, com.example.ui.R.string.editpayment_password, Toast.LENGTH_SHORT)
						.show();
			} else if (password1.length() != 6) {
				Toast.makeText(this, com.example.ui.R.string.password_lenth, Toast.LENGTH_SHORT).show();
			} else if (StringUtils.isEmpty(password2)) {
				Toast.makeText(this, com.example.ui.R.string.edit_two_password, Toast.LENGTH_SHORT)
						.show();
			} else if (password2.length() != 6) {
				Toast.makeText(this, com.example.ui.R.string.two_password_lenth, Toast.LENGTH_SHORT)
						.show();
			} else if (!password1.equals(password2)) {
				// Reached only after both lengths pass, so a mismatch here is always between two
				// six-character entries.
				Toast.makeText(this, com.example.ui.R.string.err_password, Toast.LENGTH_SHORT).show();
			} else {
				String urlString = ApiUrls.PAY_PASSWORD_URL;
				StringBuilder builder = new StringBuilder(); 
				builder.append(urlString);
				// Method= is appended with no separator, so PAY_PASSWORD_URL must already end with
				// the query separator.
				builder.append("Method=setpaypass");
				builder.append("&UserCustomerId=");
				builder.append(CurrentUser.getInstance().userCustomerId);
				builder.append("&pass=");
				// The plain password is not put into the URL; only the Md5Util.md5 value is.
				builder.append(Md5Util.md5(password1));
				String baseUrl = builder.toString();
				HttpRequestManager.getInstance().getText(baseUrl, new SetPayPasswordCallback(this));
			}
			
			break;
		case com.example.ui.R.id.imageView_back:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.example.ui.R.layout.setpaymentpassword_layout);
		initView();
	}
}
