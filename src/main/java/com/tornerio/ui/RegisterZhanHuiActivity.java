/*
 * Shows one exhibition, passed in as the "dateBean" extra, and sends the user's sign-up form for
 * it to the "addexhentry" action. onCreate only inflates the layout and calls initview, which
 * fills the header from the bean and wires the buttons. onClick requires a logged-in user before
 * posting, and RegisterZhanHuiCallback handles the reply.
 */
package com.tornerio.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornerio.bean.ZHBean;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.HttpRequestManager;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class RegisterZhanHuiActivity extends CommonBaseActivity implements OnClickListener {
	private EditText nameEdit;
	private EditText phoneEdit;
	private EditText emailEdit;
	private EditText companyEdit;
	private EditText jobEdit;
	private EditText remarksEdit;
	private ImageView backImage;
	private TextView titleBarText;
	private TextView titleText;
	private TextView subtitleText;
	private TextView timeText;
	private TextView sponsorText;
	private TextView sendButton;


	private ZHBean.TypesBean.DataListBean dataBean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_zhanhui_layout);
		initview();
	}

	private void initview(){

		// The extra must be present: the very next line calls getCity on it.
		dataBean = (ZHBean.TypesBean.DataListBean) getIntent().getSerializableExtra("dateBean");
		Log.i("msg------", ">>>>>>>>>>city===" + dataBean.getCity());


		titleBarText = (TextView) this.findViewById(R.id.back_name);
		titleBarText.setText("会议活动");

		backImage=(ImageView) this.findViewById(R.id.imageView_back);
		backImage.setOnClickListener(this);

		titleText = (TextView) findViewById(R.id.item_top_title_txt);
		subtitleText = (TextView) findViewById(R.id.item_top_title2_txt);
		timeText = (TextView) findViewById(R.id.item_boom_time_txt);
		sponsorText = (TextView) findViewById(R.id.item_sponsorname_txt);

		String namd = "";
		if(StringUtils.isNotEmpty(dataBean.getStartTime())){
			String startTime = dataBean.getStartTime();
			// For a start time shaped "yyyy-MM-dd HH:mm:ss", the first hyphen becomes 年 and the
			// remaining one becomes 月. Cutting the last nine characters removes " HH:mm:ss", and 日
			// is appended, giving "yyyy年MM月dd日". The value must be at least nine characters long.
			namd = startTime.replaceFirst("-","年").replace("-","月");
			namd = namd.substring(0,namd.length()-9)+"日";
			// The header title is set only when a start time exists; otherwise it keeps the
			// layout's text.
			titleText.setText(namd+" "+dataBean.getCity());
		}
		subtitleText.setText(dataBean.getTitle());
		timeText.setText("展会地址: "+dataBean.getExhibitionAddress());
		sponsorText.setText("主办方: "+dataBean.getOrganizers());

		nameEdit = (EditText) findViewById(R.id.zh_edit_name);
		phoneEdit = (EditText) findViewById(R.id.zh_edit_phone);
		emailEdit = (EditText) findViewById(R.id.zh_edit_email);
		companyEdit = (EditText) findViewById(R.id.zh_edit_companyname);
		jobEdit = (EditText) findViewById(R.id.zh_edit_job);
		remarksEdit = (EditText) findViewById(R.id.zh_edit_remarks);
		sendButton = (TextView) findViewById(R.id.send_bm_btn);
		sendButton.setOnClickListener(this);


	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.imageView_back:
				this.finish();
				break;
			case R.id.send_bm_btn:
				Log.i("msg------",MChatApplication.getInstance().isLogin+"");
				// A user who is not logged in gets the login dialog, and no request is sent.
				if (!MChatApplication.getInstance().isLogin) {
					CommonUtils.showLoginDialog(RegisterZhanHuiActivity.this);
					return;
				}
				String url = ApiUrls.zhanHuiApiUrl+"action=addexhentry";
				Map<String, String> map = new HashMap<String, String>();
				// The numeric id becomes text by string concatenation. Every form field below is
				// sent exactly as typed, with no checks in this method.
				map.put("exhId",dataBean.getId()+"");
				map.put("exhTitle",dataBean.getTitle());
				map.put("UserName",nameEdit.getText().toString());
				map.put("Mobile",phoneEdit.getText().toString());
				map.put("Email",emailEdit.getText().toString());
				map.put("Company",companyEdit.getText().toString());
				map.put("Position",jobEdit.getText().toString());
				map.put("Remark",remarksEdit.getText().toString());

				// The callback receives this activity, so the reply is handled against this
				// screen.
				HttpRequestManager.getInstance().postWithContext(url,map,RegisterZhanHuiActivity.this,new RegisterZhanHuiCallback(RegisterZhanHuiActivity.this));

				break;
		}
	}
}
