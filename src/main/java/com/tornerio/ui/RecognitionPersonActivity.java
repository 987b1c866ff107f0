/*
 * Reads every field from the launching intent's extras through extra(). That method turns any
 * extra type into text and any absent extra into an empty string, so missing data shows as blank.
 * The main product and service extras are JSON arrays that joinNames turns into one line of names.
 * Only the id, contact name and head image are kept in fields, because the info button passes them
 * on to PersonanInformationActivity.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tornerio.view.RoundAngleImageView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;

import java.util.Map;

/**
 * The card of a user whose QR code was scanned on the home screen: head image, contact, company,
 * area, main products and services, the two authentications and the trade figures, all from the
 * scanning screen's extras. "查看资料" opens the person's information page.
 */
public class RecognitionPersonActivity extends CommonBaseActivity implements View.OnClickListener {

	/**
	 * Kept for onClick, which forwards it under the key UserCustomerId.
	 */
	private String userCustomerId;
	private String linkMan;
	private String userFace;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recognition_person);
		((TextView) findViewById(R.id.back_name)).setText("名片");
		findViewById(R.id.imageView_back).setOnClickListener(this);
		findViewById(R.id.recognition_person_info_tv).setOnClickListener(this);

		// Incoming keys are read as named here, such as linkman and userface. They are forwarded
		// under different keys: othersName and HeadImg.
		userCustomerId = extra("userCustomerId");
		linkMan = extra("linkman");
		userFace = extra("userface");
		((RoundAngleImageView) findViewById(R.id.recognition_person_head_iv)).setUserHeadImageUrl(userFace);
		((TextView) findViewById(R.id.recognition_person_name_tv)).setText(linkMan);
		((TextView) findViewById(R.id.recognition_person_company_tv)).setText(extra("companyname"));
		((TextView) findViewById(R.id.recognition_person_area_tv)).setText(extra("areaname"));
		((TextView) findViewById(R.id.recognition_person_product_tv)).setText(joinNames(extra("listmainproduct")));
		((TextView) findViewById(R.id.recognition_person_service_tv)).setText(joinNames(extra("listservice")));
		((TextView) findViewById(R.id.recognition_person_auth_tv)).setText(
				("1".equals(extra("companyuserauth")) ? "企业已认证" : "企业未认证") + "  "
						+ ("1".equals(extra("useruserauth")) ? "个人已认证" : "个人未认证"));
		((TextView) findViewById(R.id.recognition_person_count_tv)).setText(
				"成交" + extra("usersuccess") + "  订单" + extra("orderno")
						+ "  响应" + extra("responseCount") + "  浏览" + extra("clickCount"));
	}

	/** an extra as text, whatever type the caller put; "" when absent */
	private String extra(String key) {
		// getExtras returns null when the intent carries no extras, so it is checked before get.
		Object value = getIntent().getExtras() == null ? null : getIntent().getExtras().get(key);
		// String.valueOf turns numbers and booleans into text, so an int extra 12 becomes "12".
		return value == null ? "" : String.valueOf(value);
	}

	/** the names of a JSON list (of texts or of objects with a name field), joined with "、" */
	private static String joinNames(String json) {
		StringBuilder names = new StringBuilder();
		try {
			// Invalid JSON throws and is caught below, which leaves an empty result. The loop
			// guard covers a null array.
			JSONArray array = JSON.parseArray(json);
			for (int i = 0; array != null && i < array.size(); i++) {
				Object item = array.get(i);
				String name = null;
				if (item instanceof JSONObject) {
					// The first key containing "name", in any case, wins. For example,
					// {"ServiceName":"Cutting"} gives Cutting. Keys are checked in the parsed
					// object's entry order.
					for (Map.Entry<String, Object> entry : ((JSONObject) item).entrySet()) {
						if (entry.getKey().toLowerCase().contains("name") && entry.getValue() != null) {
							name = String.valueOf(entry.getValue());
							break;
						}
					}
				} else if (item != null) {
					name = String.valueOf(item);
				}
				// Empty names are skipped, so separators never double up. For example,
				// ["a","",{"Name":"b"}] gives a、b.
				if (name != null && name.length() > 0) {
					if (names.length() > 0) {
						names.append("、");
					}
					names.append(name);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return names.toString();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imageView_back:
			finish();
			break;
		case R.id.recognition_person_info_tv:
			// The information screen receives the stored id, contact name and head image URL.
			Intent intent = new Intent(this, PersonanInformationActivity.class);
			intent.putExtra("UserCustomerId", userCustomerId);
			intent.putExtra("othersName", linkMan);
			intent.putExtra("HeadImg", userFace);
			startActivity(intent);
			break;
		default:
			break;
		}
	}
}
