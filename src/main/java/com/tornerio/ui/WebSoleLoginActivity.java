/*
 * Confirms a web login from a scanned QR result, with onCreate reading the scan result and source
 * from the intent and wiring three buttons. Both cancel buttons close the screen. The login button
 * signs the scan and posts it with the current account id, handing the reply to
 * WebSoleLoginCallback.
 */
package com.tornerio.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.Logger;
import com.tornerio.utils.Md5Util;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;

import java.util.HashMap;
import java.util.Map;

public class WebSoleLoginActivity extends CommonBaseActivity implements View.OnClickListener{
	private TextView tvLogin;
	private TextView tvCancel;
	private TextView tvLoginCancel;
	private String scanResult;
	String fromWhere;

	
	private  void bindClickListeners(){
		tvLogin.setOnClickListener(this);
		tvCancel.setOnClickListener(this);
		tvLoginCancel.setOnClickListener(this);
	}
	
	private void initView(){
		tvLogin= (TextView) findViewById(R.id.tv_login);
		tvCancel= (TextView) findViewById(R.id.tv_cancel);
		tvLoginCancel= (TextView) findViewById(R.id.tv_login_cancel);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()){
		case R.id.tv_login:
			// The sign is the part after the first "&" minus its first two characters, e.g.
			// "x&k=ab12" gives "ab12". With no "&" or a shorter part nothing is sent.
			String[] signArray=scanResult.split("\\&");
			if (signArray.length>1 && signArray[1].length()>=2){
				String realSign= signArray[1].substring(2);
				final String accountId=CurrentUser.getInstance().accountId;
				// The returned sign is the md5Pure digest of the sign, the literal "@SoleQRLogin@"
				// and the account id. i and c go both into the URL and into the post body.
				String retcSign= Md5Util.md5Pure(realSign+"@SoleQRLogin@"+accountId);
				String loginUrl=scanResult+"&i="+ CurrentUser.getInstance().accountId+"&c="+retcSign;
				Logger.log("dev", "ScanLogin Url = "+ loginUrl);
				Map<String,String> params=new HashMap<String,String>();
				params.put("i",CurrentUser.getInstance().accountId);
				params.put("c",retcSign);
				HttpRequestManager.getInstance().postWithContext(loginUrl, params,this,new WebSoleLoginCallback(this));
			}
			break;
		case R.id.tv_cancel:
		case R.id.tv_login_cancel:
			finish();
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web_sole_login);
		scanResult=getIntent().getStringExtra("Scan_result");
		fromWhere=getIntent().getStringExtra("from_where");
		initView();
		bindClickListeners();
	}
}
