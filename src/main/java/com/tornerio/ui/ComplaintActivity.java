/*
 * Lets the user report a piece of content by ticking one or more fixed reasons and adding an
 * optional note. initView reads InfoType and InfoID from the intent, builds seven reasons and
 * shows them in a list, and each row tap flips that reason's checked flag. The submit button joins
 * the checked reason texts with commas and posts them with the note and the user's ID as an
 * AddComplain request, with the reply handled by ComplaintCallback.
 */
package com.tornerio.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.Logger;
import com.tornerio.view.UserCustomerListView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 举报投诉
 */
public class ComplaintActivity extends CommonBaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	CircleLoadingDialog loadingDialog;

	private EditText complaintInput;

	private LayoutItemAdapter<ReasonItem> adapter;

	private UserCustomerListView reasonList;

	private String infoType;

	private String infoId;

	/**
	 * One complaint reason; only its text goes into the request, and its checked flag is flipped
	 * by onItemClick and read on submit.
	 */
	class ReasonItem {

		private int code;

		private String text;

		private boolean checked;

		public ReasonItem(int code, String text) {
			this.code = code;

			this.text = text;
		}

		public String getText() {
			return text;
		}

		public void setChecked(boolean isChecked) {
			this.checked = isChecked;
		}

		public boolean isChecked() {
			return checked;
		}
	}

	/**
	 * Filled in initView and shared with the adapter, so flipping a flag and calling
	 * notifyDataSetChanged redraws the row.
	 */
	private List<ReasonItem> reasons = new ArrayList<ReasonItem>();

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_left_iv:
			finish();
			break;
		case R.id.enterbt:
			CommonUtils.hideKeyboard(this, complaintInput);
			StringBuilder reasonBuilder = new StringBuilder();
			for (int i = 0; i < reasons.size(); i++) {
				if (reasons.get(i).isChecked()) {
					reasonBuilder.append(reasons.get(i).getText()).append(",");
				}
			}
			
			// With "标题党" and "其他" ticked, the builder holds "标题党,其他,"; an empty string means
			// nothing was ticked, and the last comma is cut before sending.
			String reason = reasonBuilder.toString();
			if(TextUtils.isEmpty(reason)){
				Toast.makeText(getApplicationContext(),"请选择举报原因", Toast.LENGTH_SHORT).show();
				return;
			}
			Logger.debug("lqx", "reason:" + reason);
			loadingDialog.show();
			if(reason.endsWith(",")){
				reason = reason.substring(0, reason.length() - 1);
			}
			Map<String, String> params = new HashMap<String, String>();
			params.put("Method", "AddComplain");
			params.put("InfoType", infoType);
			params.put("InfoID", infoId);
			params.put("Reason", reason);
			params.put("Memo", complaintInput.getText().toString());
			params.put("UserCustomerId", CurrentUser.getInstance().userCustomerId);
			// The application context goes to the request, while ComplaintCallback holds the
			// activity for the reply.
			HttpRequestManager
					.getInstance()
					.postWithContext(
							ApiUrls.complainInfoUrl,
							params,
							getApplicationContext(),
							new ComplaintCallback(this));
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_complaint);
		initView();
	}

	private void initView() {
		// Both extras are sent unchanged as InfoType and InfoID, and are null if the caller did
		// not supply them.
		infoType = getIntent().getStringExtra("InfoType");
		infoId = getIntent().getStringExtra("InfoID");
		findViewById(R.id.title_left_iv).setOnClickListener(this);
		TextView titleView = (TextView) findViewById(R.id.title_mid_tv);
		titleView.setText("举报投诉");
		complaintInput = (EditText) findViewById(R.id.et_input_complaint);
		Button saveButton = (Button) findViewById(R.id.enterbt);
		saveButton.setVisibility(View.VISIBLE);
		saveButton.setOnClickListener(this);
		loadingDialog = new CircleLoadingDialog(this);
		reasonList = (UserCustomerListView) findViewById(R.id.lv_complaint);
		reasons.add(new ReasonItem(0, "低俗色情"));
		reasons.add(new ReasonItem(1, "与事实不符"));
		reasons.add(new ReasonItem(2, "标题党"));
		reasons.add(new ReasonItem(3, "老旧重复内容"));
		reasons.add(new ReasonItem(4, "有错别字"));
		reasons.add(new ReasonItem(5, "内容排版错误"));
		reasons.add(new ReasonItem(6, "其他"));
		adapter = new ComplaintAdapter(this,this, R.layout.item_complaint,
				reasons);
		reasonList.setAdapter(adapter);
		reasonList.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Taps toggle rather than select, so several reasons can be checked at once.
		reasons.get(position).setChecked(!reasons.get(position).isChecked());
		Logger.debug("lqx", "position:" + position + ","
				+ reasons.get(position).isChecked());
		adapter.notifyDataSetChanged();
	}

}
