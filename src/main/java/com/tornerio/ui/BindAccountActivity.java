/*
 * Shows a phone-binding screen in one of two layouts chosen by the "types" extra, then routes the
 * user onward. "1" shows the bottom layout with the bound number and an update button. Any other
 * non-empty value shows the top layout and adds a "跳过" skip action in the title bar, while a
 * missing or empty value shows the top layout without skip. The bind and update buttons both open
 * BindIphoneActivity, forwarding the NotGoMain flag, and close this screen.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.util.StringUtils;

/**
 * 绑定账号
 */
public class BindAccountActivity extends CommonBaseActivity  implements View.OnClickListener {
	
	private ImageView backImage;
	private TextView titleText, bindButton, centerPhone, updateBindButton, rightText;
	private String mobilePhone, types = "";
	private boolean notGoMain;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bing_account_layout);
		initview();
	}
	
	private void initview() {
		types = getIntent().getStringExtra("types");
		mobilePhone = getIntent().getStringExtra("mobilePhone");
		notGoMain = getIntent().getBooleanExtra("NotGoMain", false);//不跳转到主界面
		rightText = (TextView) findViewById(R.id.title_right_tv);
		rightText.setVisibility(View.GONE);

		// Example: types "1" gives the bottom layout; types "2" gives the top layout plus skip;
		// types null or "" gives the top layout only.
		if(StringUtils.isNotEmpty(types)){
			if(types.equals("1")){
				findViewById(R.id.bing_top_layout).setVisibility(View.GONE);
				findViewById(R.id.bing_boom_layout).setVisibility(View.VISIBLE);
			}else{
				findViewById(R.id.bing_top_layout).setVisibility(View.VISIBLE);
				findViewById(R.id.bing_boom_layout).setVisibility(View.GONE);

				rightText.setOnClickListener(this);
				rightText.setText("跳过");
				rightText.setVisibility(View.VISIBLE);
			}
		}else{
			findViewById(R.id.bing_top_layout).setVisibility(View.VISIBLE);
			findViewById(R.id.bing_boom_layout).setVisibility(View.GONE);
		}

		backImage = (ImageView) findViewById(R.id.imageView_back);
		backImage.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.back_name);
		titleText.setText("绑定手机号码");
		
		bindButton = (TextView) findViewById(R.id.bindaccount_btn);
		bindButton.setOnClickListener(this);

		centerPhone = (TextView) findViewById(R.id.bing_center_phone);
		centerPhone.setText(mobilePhone);

		updateBindButton = (TextView) findViewById(R.id.update_bing_phone_btn);
		updateBindButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imageView_back:
			finish();
			break;

		case R.id.bindaccount_btn:
		// Falls through on purpose, so first-time binding and re-binding take the same path to the
		// phone entry screen.
		case R.id.update_bing_phone_btn:
			Intent intent = new Intent(this, BindIphoneActivity.class);
			intent.putExtra("NotGoMain",notGoMain);
			startActivity(intent);
			finish();
			break;
		case R.id.title_right_tv:
            // Skip either closes this screen when the caller asked not to go to the main screen,
            // or opens MainActivity without finishing this one, so it stays on the back stack.
            if(notGoMain){ finish(); return; }//直接返回
			startActivity(new Intent(this, MainActivity.class));
			break;
		default:
			break;
		}
	}
}
