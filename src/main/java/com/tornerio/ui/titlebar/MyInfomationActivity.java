/*
 * Shows the current user's profile from CurrentUser and collects edits before sending them. Text
 * rows open ChangeInfoActivity for a result and the city row opens the city list, and
 * onActivityResult takes both answers. Sex goes through SexChooseDialog and GenderSelectListener.
 * The head image goes through GetPhotoDialogFragment and MyInfoAvatarPickListener to uploadImage,
 * whose service is handed MyInfoHandler. save checks the name and posts every field with
 * MyInfoUpdateCallback.
 */
package com.tornerio.ui.titlebar;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.tornerio.dialog.GetPhotoDialogFragment;
import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.dialog.SexChooseDialog;
import com.tornerio.service.HttpPostFormService;
import com.tornerio.ui.ChangeInfoActivity;
import com.tornerio.ui.City_ListView_Activity;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.RoundImageView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The user's own profile ("个人信息"): head image (picked from the album and uploaded at once),
 * name, sex, city, e-mail, department, position, hobby and self introduction. Name and position
 * are saved by ChangeInfoActivity itself; the rest is sent with "保存" (MyInfoUpdateCallback).
 */
public class MyInfomationActivity extends CommonBaseActivity implements View.OnClickListener {

	/**
	 * Request codes tell onActivityResult which row a returned value belongs to.
	 */
	private static final int REQUEST_NAME = 101;
	private static final int REQUEST_POSITION = 102;
	private static final int REQUEST_EMAIL = 103;
	private static final int REQUEST_DEPT = 104;
	private static final int REQUEST_HOBBY = 105;
	private static final int REQUEST_CITY = 106;

	CircleLoadingDialog loadingDialog;
	RoundImageView headImage;
	TextView nameText;
	TextView sexTypeText;
	TextView cityText;
	TextView emailText;
	TextView deptText;
	TextView positionText;
	TextView fancyNameText;
	EditText introduceEdit;
	/** path of the head image picked last */
	String occupation;
	/**
	 * Display text for the stored sex: 女 when sex is "2", otherwise 男.
	 */
	String defaultGender;
	/**
	 * Passed to HttpPostFormService.configure in uploadImage.
	 */
	Handler mHandler = new MyInfoHandler(this);
	private GetPhotoDialogFragment photoDialogFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_infomation);
		loadingDialog = new CircleLoadingDialog(this);
		((TextView) findViewById(R.id.back_name)).setText("个人信息");
		findViewById(R.id.imageView_back).setOnClickListener(this);
		TextView saveText = (TextView) findViewById(R.id.title_right_tv);
		saveText.setText("保存");
		saveText.setOnClickListener(this);

		headImage = (RoundImageView) findViewById(R.id.myinfo_head_iv);
		nameText = (TextView) findViewById(R.id.myinfo_name_tv);
		sexTypeText = (TextView) findViewById(R.id.myinfo_sex_tv);
		cityText = (TextView) findViewById(R.id.myinfo_city_tv);
		emailText = (TextView) findViewById(R.id.myinfo_email_tv);
		deptText = (TextView) findViewById(R.id.myinfo_dept_tv);
		positionText = (TextView) findViewById(R.id.myinfo_position_tv);
		fancyNameText = (TextView) findViewById(R.id.myinfo_hobby_tv);
		introduceEdit = (EditText) findViewById(R.id.myinfo_introduce_et);
		// Every editable row shares this activity as click listener, and onClick tells them apart
		// by view id.
		int[] rows = {R.id.myinfo_head_rl, R.id.myinfo_name_rl, R.id.myinfo_sex_rl, R.id.myinfo_city_rl,
				R.id.myinfo_email_rl, R.id.myinfo_dept_rl, R.id.myinfo_position_rl, R.id.myinfo_hobby_rl};
		for (int id : rows) {
			findViewById(id).setOnClickListener(this);
		}

		CurrentUser user = CurrentUser.getInstance();
		headImage.setUserHeadImageUrl(user.headImg);
		nameText.setText(user.niName);
		defaultGender = "2".equals(user.sex) ? "女" : "男";
		// For example, sex "2" shows 女 and "1" shows 男, while an empty sex shows nothing because
		// the emptiness check comes first.
		sexTypeText.setText(StringUtils.isEmpty(user.sex) ? "" : defaultGender);
		cityText.setText(user.city);
		emailText.setText(user.email);
		deptText.setText(user.deptName);
		positionText.setText(user.profession);
		fancyNameText.setText(user.hobby);
		introduceEdit.setText(user.selfIntroduction);

		photoDialogFragment = new GetPhotoDialogFragment();
		photoDialogFragment.setPickMode(12);
		photoDialogFragment.setListener(new MyInfoAvatarPickListener(this));
	}

	/**
	 * Sends the picked head image to the server (HttpPostFormService, updateUserCustomerHeadImg).
	 */
	final void uploadImage(String filePath) {
		// The user id and key go as form fields and the image goes under HeadImg; a null path
		// sends an empty file entry.
		Map<String, String> params = new HashMap<String, String>();
		params.put("UserCustomerId", CurrentUser.getInstance().userCustomerId);
		params.put("UserKey", MChatApplication.getInstance().UserKey);
		Map<String, String> files = new HashMap<String, String>();
		files.put("HeadImg", filePath == null ? "" : filePath);
		// The upload is configured with the URL, fields, files and handler before the service is
		// started with the intent.
		HttpPostFormService.configure(ApiUrls.updateUserCustomerHeadImgUrl, params, files, this, mHandler);
		Intent intent = new Intent(this, HttpPostFormService.class);
		intent.putExtra("imagePath", filePath);
		intent.putExtra("isHeadImg", "1");
		// From Android O on, a background app must start such a service as a foreground service;
		// earlier versions use startService.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			startForegroundService(intent);
		} else {
			startService(intent);
		}
	}

	private void save() {
		String name = nameText.getText().toString().trim();
		// Only the name is required: an empty or blank name stops the save with a toast.
		if (TextUtils.isEmpty(name)) {
			Toast.makeText(this, R.string.niname_can_not_be_empty, Toast.LENGTH_SHORT).show();
			return;
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("UserCustomerId", CurrentUser.getInstance().userCustomerId);
		params.put("niName", name);
		// Sex is read from CurrentUser, not from sexTypeText.
		params.put("Sex", CurrentUser.getInstance().sex);
		params.put("City", cityText.getText().toString().trim());
		params.put("Email", emailText.getText().toString().trim());
		params.put("DeptName", deptText.getText().toString().trim());
		params.put("Profession", positionText.getText().toString().trim());
		params.put("XingQuAiHao", fancyNameText.getText().toString().trim());
		params.put("GeRenShuoMing", introduceEdit.getText().toString().trim());
		params.put("UserKey", MChatApplication.getInstance().UserKey);
		// The same params map is given to MyInfoUpdateCallback, so the callback has the values
		// that were sent.
		HttpRequestManager.getInstance().postWithContext(ApiUrls.updateUserCustomerByParamUrl, params, this,
				new MyInfoUpdateCallback(this, params));
	}

	/**
	 * Opens ChangeInfoActivity with the title, the length limit and the current text. fromStr is
	 * added only when the value is not saved there, contentType 1 only for email, and the
	 * empty-name prompt only for the name. The answer returns under requestCode.
	 */
	private void editText(String title, TextView current, int maxCount, boolean saveHere, int requestCode) {
		Intent intent = new Intent(this, ChangeInfoActivity.class);
		intent.putExtra("title", title);
		intent.putExtra("maxCount", maxCount);
		// An empty row sends no oldContent extra at all.
		if (!TextUtils.isEmpty(current.getText())) {
			intent.putExtra("oldContent", current.getText().toString());
		}
		if (!saveHere) {
			// the value comes back and is sent with "保存"
			intent.putExtra("fromStr", "myInfomation");
		}
		if (requestCode == REQUEST_EMAIL) {
			intent.putExtra("contentType", 1);
		}
		if (requestCode == REQUEST_NAME) {
			intent.putExtra("toastPrompt", getResources().getString(R.string.niname_can_not_be_empty));
		}
		startActivityForResult(intent, requestCode);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imageView_back:
			finish();
			break;
		case R.id.title_right_tv:
			save();
			break;
		case R.id.myinfo_head_rl:
			CommonUtils.showPhotoDialog(this, photoDialogFragment);
			break;
		case R.id.myinfo_name_rl:
			// Length limits are 15 characters for name, position and department, and 30 for email
			// and hobby.
			editText("姓名", nameText, 15, true, REQUEST_NAME);
			break;
		case R.id.myinfo_position_rl:
			editText("职位", positionText, 15, true, REQUEST_POSITION);
			break;
		case R.id.myinfo_email_rl:
			editText("邮箱", emailText, 30, false, REQUEST_EMAIL);
			break;
		case R.id.myinfo_dept_rl:
			editText("部门", deptText, 15, false, REQUEST_DEPT);
			break;
		case R.id.myinfo_hobby_rl:
			editText("兴趣爱好", fancyNameText, 30, false, REQUEST_HOBBY);
			break;
		case R.id.myinfo_sex_rl:
			SexChooseDialog dialog = new SexChooseDialog(this);
			dialog.setListener(new GenderSelectListener(this));
			dialog.show();
			break;
		case R.id.myinfo_city_rl:
			Intent intent = new Intent(this, City_ListView_Activity.class);
			intent.putExtra("areaName", cityText.getText().toString());
			intent.putExtra("from", 1);
			startActivityForResult(intent, REQUEST_CITY);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A return without data changes nothing, whatever the result code.
		if (data == null) {
			return;
		}
		// The city list answers with result code 8888 and AreaName; any other result for this
		// request falls through to the checks below.
		if (requestCode == REQUEST_CITY && resultCode == 8888) {
			cityText.setText(data.getStringExtra("AreaName"));
			return;
		}
		// A text edit counts only with result code 64 and a non-null info extra.
		if (resultCode != 64 || data.getStringExtra("info") == null) {
			return;
		}
		String info = data.getStringExtra("info");
		switch (requestCode) {
		case REQUEST_NAME:
			nameText.setText(info);
			// Name and position are saved by ChangeInfoActivity itself, so CurrentUser is updated
			// too; email, department and hobby change only the screen until 保存.
			CurrentUser.getInstance().niName = info;
			break;
		case REQUEST_POSITION:
			positionText.setText(info);
			CurrentUser.getInstance().profession = info;
			break;
		case REQUEST_EMAIL:
			emailText.setText(info);
			break;
		case REQUEST_DEPT:
			deptText.setText(info);
			break;
		case REQUEST_HOBBY:
			fancyNameText.setText(info);
			break;
		default:
			break;
		}
	}
}
