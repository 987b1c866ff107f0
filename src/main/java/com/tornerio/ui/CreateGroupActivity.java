/*
 * Lets the user fill in and submit a new group: name, summary, industry, join-verification mode,
 * and optional logo and background images. Industry comes back from MyInfoMultiActivity under
 * request code 12. Verification is stored as joinType "1" to "3". Both images go through one
 * GetPhotoDialogFragment, with logoType recording which one was asked for. The create button
 * checks input, then submitGroup fills the shared params map and a file map, passes them to
 * HttpPostFormService.configure with CreateGroupHandler, and starts the service.
 */
package com.tornerio.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tornerio.dialog.GetPhotoDialogFragment;
import com.tornerio.dialog.MessageLoadingDialog;
import com.tornerio.service.HttpPostFormService;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.Logger;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.bean.Group;
import com.galvanix.ichat.db.GroupDBManager;
import com.galvanix.ichat.util.AppTools;
import com.galvanix.ichat.util.StringUtils;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

@SuppressWarnings({ "rawtypes", "unchecked", "deprecation" })
public class CreateGroupActivity extends CommonBaseActivity implements View.OnClickListener {
	private Intent launchIntent;
	// Records which image the photo dialog was opened for: "" for the logo and "1" for the
	// background; it is set in onClick just before the dialog is shown.
	String logoType="";
	private TextView personNumText, industryText, verifyText, verifyOption1, verifyOption2, verifyOption3;
	private EditText groupNameEdit, groupSummaryEdit;
	MessageLoadingDialog progressDialog;
	// Handed to HttpPostFormService.configure together with the request data in submitGroup.
	private Handler mHandler = new CreateGroupHandler(this);
	private File tempFile = null;
	// Set from the industry picker's result, where a null extra is stored as ""; submitGroup
	// treats that as empty and sends the current user's big or small industry id instead.
	private String bigIndustryId, smallIndustryId, bigIndustryName, midIndustryName, subIndustryId, smallIndustryName;
	private GetPhotoDialogFragment photoDialog;
	private LinearLayout verifySelectedLayout, logoLayout, backgroundLayout;
	private RelativeLayout industryLayout, personNumLayout, verifyLayout;
	ImageView logoImage, backgroundImage;
	private boolean verifyExpanded = false;
	// Sent as GroupLogo and GroupImageUrl; an empty string means no image of that kind and decides
	// UploadType.
	String logoImageUrl = "", backgroundImageUrl = "";
	// Created once in onCreate and reused by every submit; each call puts every key again, so a
	// retry overwrites values rather than mixing old and new ones.
	private Map<String, String> params;
	// The default "1" matches the first verification option; the value is sent as JiaQunYanZheng.
	private String joinType = "1";
	private Intent serviceIntent;

	/**
	 * 图片旋转方法
	 *
	 * @param angle
	 * @param bitmap
	 * @return Bitmap
	 */
	public static Bitmap rotateBitmap(int angle, Bitmap bitmap) {
		// 旋转图片 动作
		Matrix matrix = new Matrix();
		// The method returns the bitmap made by createMatrixBitmap.
		matrix.postRotate(angle);
		// 创建新的图片
		return CommonUtils.createMatrixBitmap(bitmap, bitmap.getWidth(),
				bitmap.getHeight(), matrix);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.create_group);
		MChatApplication.addActivity(this);
		params = new HashMap<>();
		initView();
		launchIntent = getIntent();
		progressDialog = new MessageLoadingDialog(CreateGroupActivity.this);
		progressDialog.setMessage("正在创建...");
		// Cancelable, so the user can dismiss the dialog while the request is still running.
		progressDialog.setCancelable(true);
		initPhotoDialog();
		findViewById(R.id.aboutme_imageView_back).setOnClickListener(new AboutMeBackListener(this));
		findViewById(R.id.aboutme_back_name).setOnClickListener(new AboutMeNameListener(this));
		// One intent is reused for every submit; it carries no extras, because the request data
		// goes through configure.
		serviceIntent = new Intent(this, HttpPostFormService.class);

		if (bigIndustryId != null && bigIndustryName != null) {
			bigIndustryId = CurrentUser.getInstance().bigIndustryId;
			bigIndustryName = CurrentUser.getInstance().bigIndustryName;
			industryText.setText(bigIndustryName);
		}

	}

	// Saves a Group for a newly created group through GroupDBManager. It sets mygroup and usertype
	// to "1", groupcontent to "abc" and nickname to "". The gid is the current time in
	// milliseconds, so two saves in the same millisecond share a gid.
	final void saveGroupLocally(String newGroupId, String newGrouplogo, String newGroupname) {
		Group g = new Group();
		g.usercustomerid = CurrentUser.getInstance().userCustomerId;
		g.groupcontent = "abc";
		g.mygroup = "1";
		g.groupid = newGroupId;
		g.gid = String.valueOf(System.currentTimeMillis());
		g.groupname = newGroupname;
		g.grouplogo = newGrouplogo;
		g.nickname = "";
		g.usertype = "1";

		GroupDBManager.getManager().saveGroup(g);
	}

	// Fills params from the form and the chosen options, then sends them with the two image
	// strings. UploadType encodes which images are present: both gives "3", logo only "1",
	// background only "2", neither "0". For example, "a.jpg" with "" gives "1". A null string
	// counts as empty.
	private void submitGroup(String imageString, String imageStringEvent) {
		params.put("UserCustomerId", CurrentUser.getInstance().userCustomerId);
		params.put("GroupName", groupNameEdit.getText().toString().trim());
		params.put("GroupDesc", groupSummaryEdit.getText().toString().trim());
		// An empty choice sends the user's own industry id, and a chosen id is sent as is; the
		// middle id falls back to "0".
		params.put("BigIndustryId", StringUtils.isEmpty(bigIndustryId) ? CurrentUser.getInstance().bigIndustryId : bigIndustryId);
		// Unlike the big and small ids, the middle id ignores the picker and comes only from
		// CurrentUser, with "0" when that value is empty.
		params.put("MidIndustryId", StringUtils.isEmpty(CurrentUser.getInstance().midIndustryId) ? "0" : CurrentUser.getInstance().midIndustryId);
		params.put("SmallIndustryId", StringUtils.isEmpty(smallIndustryId) ? CurrentUser.getInstance().smallIndustryId : smallIndustryId);
		params.put("JiaQunYanZheng", joinType);
		params.put("QunGongGao", "");
		params.put("GroupType", "1");
		params.put("GroupMemberLimit", "200");// 群人数限制
		// A fixed form field posted with every request, alongside ctl03 set to "Submit".
		params.put("__VIEWSTATE", "+MN0HB4uys8Ncm/slT/0xiS+Hf1EYNlIlPr1khvwgYSI7GKiljNRg7E5mR3GJjrkPZbBgud/K2re4LM0mdQBJpd1ad6aCVzKVYU+XAQgGv2POvaqaMkeYg==");
		params.put("ctl03", "Submit");
		params.put("UserKey", MChatApplication.getInstance().UserKey);
		Logger.debug("Cathy",  "imageString===" + imageString);
		Logger.debug("Cathy", "imageString2===" + imageStringEvent);
		if (imageString != null && !imageString.equals("")) {
			if (imageStringEvent != null && !imageStringEvent.equals("")) {
				// 两个都有传到服务端去1.群组头像2.群背景
				params.put("UploadType", "3");
			} else {
				// 群组头像有，群背景没有
				params.put("UploadType", "1");
			}
		} else {
			if (imageStringEvent != null && !imageStringEvent.equals("")) {
				// 群组头像没有，群背景有
				params.put("UploadType", "2");
			} else {
				// 两个都没有
				params.put("UploadType", "0");
			}
		}
		
		// LinkedHashMap keeps GroupLogo before GroupImageUrl when iterated; both keys are added
		// even when their value is empty or null.
		Map<String, String> convertFileMap = new LinkedHashMap<String, String>();
		convertFileMap.put("GroupLogo", imageString);
		convertFileMap.put("GroupImageUrl", imageStringEvent);
		Logger.debug("Cathy", "shuxing ========" + params.keySet());
		Logger.debug("Cathy", "convertFileMap======" + convertFileMap);
		// configure must run before startService, because the service intent carries nothing; the
		// URL, fields, files and handler reach the service only through this call.
		HttpPostFormService.configure(ApiUrls.createGroupNewUrl, params, convertFileMap, this, mHandler);
		startService(serviceIntent);
	}

	private void initPhotoDialog() {

			photoDialog = new GetPhotoDialogFragment();
			photoDialog.setPickMode(10);
			photoDialog.setListener(new CreateGroupPhotoCallback(this));

	}

	private void initView() {
		TextView create = (TextView) findViewById(R.id.title_right_tv);
		create.setText(getResources().getString(R.string.create));

		create.setOnClickListener(this);
		groupNameEdit = (EditText) findViewById(R.id.groupname);
		groupSummaryEdit = (EditText) findViewById(R.id.group_summary);

		verifyOption1 = (TextView) findViewById(R.id.addGroup1);
		verifyOption2 = (TextView) findViewById(R.id.addGroup2);
		verifyOption3 = (TextView) findViewById(R.id.addGroup3);

		logoImage = (ImageView) findViewById(R.id.group_Logo1);
		backgroundImage = (ImageView) findViewById(R.id.group_background1);

		industryLayout = (RelativeLayout) findViewById(R.id.group_industry_line);
		personNumLayout = (RelativeLayout) findViewById(R.id.person_num_line);
		verifyLayout = (RelativeLayout) findViewById(R.id.groupVerificate_line);
		verifySelectedLayout = (LinearLayout) findViewById(R.id.groupVerificateSelected);
		industryText = (TextView) findViewById(R.id.group_industry);
		verifyText = (TextView) findViewById(R.id.groupVerificate);
		personNumText = (TextView) findViewById(R.id.person_num);
		verifyText = (TextView) findViewById(R.id.groupVerificate);

		logoLayout = (LinearLayout) findViewById(R.id.group_Logo);
		backgroundLayout = (LinearLayout) findViewById(R.id.group_background);

		// Each text view and its enclosing row share this activity as listener, and onClick tells
		// them apart by view id; ids without a case fall to default.
		industryText.setOnClickListener(this);
		personNumText.setOnClickListener(this);
		verifyText.setOnClickListener(this);

		logoLayout.setOnClickListener(this);
		logoImage.setOnClickListener(this);
		backgroundImage.setOnClickListener(this);
		backgroundLayout.setOnClickListener(this);
		industryLayout.setOnClickListener(this);
		personNumLayout.setOnClickListener(this);
		verifyLayout.setOnClickListener(this);
		verifySelectedLayout.setOnClickListener(this);
		verifyOption1.setOnClickListener(this);
		verifyOption2.setOnClickListener(this);
		verifyOption3.setOnClickListener(this);

	}

	@SuppressLint("NewApi")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// This is the answer from the industry picker. Only result code 12 is read; any other
		// result leaves the earlier choice in place.
		case 12:
			if (resultCode == 12) {
				bigIndustryId = data.getStringExtra("BigIndustryId");

				bigIndustryName = data.getStringExtra("BigIndustryName");
				subIndustryId = data.getStringExtra("SubIndustryId");
				midIndustryName = data.getStringExtra("MidIndustryName");
				smallIndustryId = data.getStringExtra("smallIndustryId");
				smallIndustryName = data.getStringExtra("SmallIndustryName");

				Logger.debug("Cathy", "==BigIndustryId==" + bigIndustryId);
				Logger.debug("Cathy", "==SubIndustryId==" + subIndustryId);
				Logger.debug("Cathy", "==smallIndustryId==" + smallIndustryId);

				// Nulls become "" so that later isEmpty checks fall back to CurrentUser; for
				// example, a result without "smallIndustryId" sends CurrentUser's small industry
				// id.
				if (bigIndustryId == null)
					bigIndustryId = "";
				if (subIndustryId == null)
					subIndustryId = "";
				if (smallIndustryId == null)
					smallIndustryId = "";

				// Shows the most specific name available: the small industry name when it is
				// non-empty, otherwise the middle name.
				if (smallIndustryName != null && smallIndustryName.length() > 0) {
					industryText.setText(smallIndustryName);
				} else {
					industryText.setText(midIndustryName);
				}

			}
			break;
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Checks run in order, and the first failure shows a toast and stops: network first, then
		// a non-blank name, then a summary of at most 3000 characters.
		case R.id.title_right_tv:
			if (!AppTools.netWorkAvailable(CreateGroupActivity.this)) {
				Toast.makeText(CreateGroupActivity.this, "网络连接不可用,请设置网络",
						Toast.LENGTH_SHORT).show();
			} else {
				if (groupNameEdit == null || "".equals(groupNameEdit.getText().toString().trim())) {
					Toast.makeText(CreateGroupActivity.this, "圈子名称不能为空",
							Toast.LENGTH_SHORT).show();
				} else if (StringUtils.isNotEmpty(groupSummaryEdit.getText().toString().trim()) && groupSummaryEdit.getText().toString().trim().length() > 3000) {
					Toast.makeText(CreateGroupActivity.this, "圈子简介不能超过3000字",
							Toast.LENGTH_SHORT).show();
				} else {
					Logger.debug("Cathy", "imagepic1======" + logoImageUrl);
					Logger.debug("Cathy", "imagepic2=====" + backgroundImageUrl);
						// Sends the request first and then shows the progress dialog; either image
						// string may be empty here.
						submitGroup(logoImageUrl, backgroundImageUrl);
					progressDialog.show();
				}

			}
			break;
		case R.id.group_Logo1:
			logoType = "";
			CommonUtils.showPhotoDialog(CreateGroupActivity.this, photoDialog);
			break;
		case R.id.group_background1:
			logoType = "1";
			CommonUtils.showPhotoDialog(CreateGroupActivity.this, photoDialog);
			break;
		// Tapping the text itself only refreshes it from the stored names; the picker opens only
		// from the industry row case.
		case R.id.group_industry:
			if (smallIndustryName != null && smallIndustryName.length() > 0) {
				industryText.setText(smallIndustryName);
			} else {
				industryText.setText(midIndustryName);
			}

			break;
		case R.id.group_industry_line:
			Intent intent = new Intent(this, MyInfoMultiActivity.class);
			intent.putExtra("url", "123");
			startActivityForResult(intent, 12);
			overridePendingTransition(R.anim.slide_up_in, 0);
			break;
		// Each option copies its label into verifyText, sets joinType to its number and hides the
		// list.
		case R.id.addGroup1:
			verifyText.setText(verifyOption1.getText().toString().trim());
			joinType = "1";
			verifySelectedLayout.setVisibility(View.GONE);
			break;
		case R.id.addGroup2:
			verifyText.setText(verifyOption2.getText().toString().trim());
			joinType = "2";
			verifySelectedLayout.setVisibility(View.GONE);
			break;
		case R.id.addGroup3:
			verifyText.setText(verifyOption3.getText().toString().trim());
			joinType = "3";
			verifySelectedLayout.setVisibility(View.GONE);
			break;
		case R.id.groupVerificate_line:
			if (!verifyExpanded)
				verifyExpanded = true;
			else
				verifyExpanded = false;
			if (verifyExpanded) {
				verifySelectedLayout.setVisibility(View.VISIBLE);
			}
			else
				verifySelectedLayout.setVisibility(View.GONE);
			break;
		default:
			break;
		}

	}

	@Override
	public void onDestroy() {
		// Clears the image loader's shared in-memory cache for the whole app, not only this
		// screen's images.
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().clearMemoryCache();
		MChatApplication.removeActivity(this);
		super.onDestroy();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While the progress dialog is showing, back only dismisses it and the screen stays;
		// otherwise the screen finishes. In both cases the event still goes on to super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			} else {
				finish();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
