/*
 * Shows a company's details for the id passed in the "Aid" intent extra. initview binds the views
 * and then starts the request, which shows a loading dialog and sends an HTTP text request built
 * from that id. The response goes to MyCompanyInfoCallback, which receives this activity and can
 * reach its package-visible text views and loading dialog.
 */
package com.tornerio.ui;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.Logger;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;

/**
 * 我的公司信息页面
 */
public class MyCompanyInfoActivity extends CommonBaseActivity implements
		OnClickListener {

	private String companyId;

	private TextView titleView;
	private ImageView backButton;

	TextView companyNameView;
	TextView createTimeView;
	TextView addressView;
	TextView industryView;
	TextView introduceView;
	TextView productKeywordsView;

	CircleLoadingDialog loadingDialog;

	private void loadCompanyInfo() {
		loadingDialog.show();

		// The id is appended as is, with no encoding: id "123" gives companyInfoUrl +
		// "AccountID=123", and a missing extra gives "AccountID=null".
		String urlStr = ApiUrls.companyInfoUrl + "AccountID=" + companyId;
		Logger.debug("msg", ">>>>>>urlstr===" + urlStr);
		HttpRequestManager.getInstance().getText(urlStr,
				new MyCompanyInfoCallback(this));

	}

	private void initview() {
		loadingDialog = new CircleLoadingDialog(this);
		// Must be read before loadCompanyInfo runs at the end of this method, because the request
		// URL is built from it.
		companyId = getIntent().getStringExtra("Aid");
		titleView = (TextView) findViewById(R.id.back_name);
		titleView.setText("公司信息");

		backButton = (ImageView) findViewById(R.id.imageView_back);
		backButton.setOnClickListener(this);

		companyNameView = (TextView) findViewById(R.id.companyName);
		createTimeView = (TextView) findViewById(R.id.create_time);
		industryView = (TextView) findViewById(R.id.industry_name);
		productKeywordsView = (TextView) findViewById(R.id.product_keywords_name);
		addressView = (TextView) findViewById(R.id.companyAddress);
		introduceView = (TextView) findViewById(R.id.create_introduce);

		// Started only after the dialog and all views exist, so the response has somewhere to go.
		loadCompanyInfo();
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.imageView_back:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_companyinfo_layout);
		initview();

	}

}
