/*
 * Sends user feedback. onCreate wires the back image and the 发送 title text to onClick and hides
 * the tips line. onClick checks the trimmed text, hides the keyboard and tips, and shows a
 * progress dialog. It then posts a fixed title, the content and the current user's id to
 * ApiUrls.addYiJianFanKuiUrl, and FeedbackCallback handles the reply.
 */
package com.tornerio.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * "意见反馈" from the settings: the typed text goes to AddYiJianFanKui; on success the field is
 * cleared and a thank-you line shows (FeedbackCallback).
 */
public class FeedbackActivity extends CommonBaseActivity implements View.OnClickListener {

	EditText feedbackEdit;
	TextView tipsView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		((TextView) findViewById(R.id.back_name)).setText("意见反馈");
		findViewById(R.id.imageView_back).setOnClickListener(this);
		TextView sendText = (TextView) findViewById(R.id.title_right_tv);
		sendText.setText("发送");
		sendText.setOnClickListener(this);
		feedbackEdit = (EditText) findViewById(R.id.feedback_content_et);
		tipsView = (TextView) findViewById(R.id.feedback_tips_tv);
		tipsView.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imageView_back:
			finish();
			break;
		case R.id.title_right_tv:
			// Trimming means input made only of spaces or newlines counts as empty. Such input is
			// rejected by the toast below and no request is sent.
			String content = feedbackEdit.getText().toString().trim();
			if (TextUtils.isEmpty(content)) {
				Toast.makeText(this, "反馈内容不能为空", Toast.LENGTH_SHORT).show();
				return;
			}
			CommonUtils.hideKeyboard(this, feedbackEdit);
			// The tips line is hidden again, so a thank-you from an earlier send is not visible
			// while this one is pending.
			tipsView.setVisibility(View.GONE);
			showProgressDialog(getString(R.string.text25));
			Map<String, String> params = new HashMap<String, String>();
			params.put("vbfkBiaoTi_0", "意见反馈");
			params.put("vbfkNeiRong_0", content);
			// The user id is read from the CurrentUser singleton at send time, not when the screen
			// opened.
			params.put("vbfkUserCustomerId_0", CurrentUser.getInstance().userCustomerId);
			HttpRequestManager.getInstance().postWithContext(ApiUrls.addYiJianFanKuiUrl, params, this,
					new FeedbackCallback(this));
			break;
		default:
			break;
		}
	}
}
