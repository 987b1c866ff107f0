/*
 * Runs the profile-completion screen, where each section (logo, company name, industry, company
 * address, name, city, position, mobile) shows either an empty "to fill" row or a filled row with
 * the current value, chosen from ProfileManager emptiness checks and CurrentUser fields. Tapping a
 * row opens an editor or picker activity. onActivityResult writes the returned value into
 * CurrentUser and the local UserDetail record, and posts city changes to the server. onCreate
 * starts the company-info, certificate-list and industry-list loads, and onResume re-applies every
 * row's visibility from the current state. The title's right button posts company info through
 * saveCompany, and head-image uploads go through HttpPostFormService using serviceIntent, which
 * onCreate must create first.
 */
package com.tornerio.ui.titlebar;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import common.image.loader.ImageLoader;

import com.tornerio.bean.response.CompanyInfoResponse;
import com.tornerio.dialog.GetPhotoDialogFragment;
import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.service.HttpPostFormService;
import com.tornerio.ui.AutoMatchCompanyActivity;
import com.tornerio.ui.BindAccountActivity;
import com.tornerio.ui.ChangeInfoActivity;
import com.tornerio.ui.City_ListView_Activity;
import com.tornerio.ui.SelectIndustryActivity;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.AppConfig;
import com.tornerio.utils.AppThreadPool;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.Logger;
import com.tornerio.utils.ProfileManager;
import com.tornerio.view.RoundAngleImageView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.bean.UserDetail;
import com.galvanix.ichat.db.UserDetailDBManager;
import com.galvanix.ichat.util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

@SuppressLint("ResourceAsColor")
public class FillingAccountSetupActivity extends CommonBaseActivity implements View.OnClickListener,
		DatePickerDialog.OnDateSetListener {
	/**
	 * Five fixed company-type labels. In this class they only feed companyTypeAdapter, which is
	 * built in onCreate.
	 */
	private static final String[] companyTypes = new String[] { "生产型", "贸易型", "服务型", "政府", "其他机构" };

	/**
	 * Hidden in onResume once ProfileManager reports the profile as no longer incomplete. Nothing
	 * in this class makes it visible again.
	 */
	private LinearLayout notFilledLayout;

	// 设置logo
	private RelativeLayout logoSelectLayout, logoFilledLayout;
	RoundAngleImageView logoImage;

	// 完善手机号
	private RelativeLayout mobileLayout, mobileFilledLayout;
	private TextView mobileNameText;

	// 设置姓名
	private RelativeLayout nameLayout, nameFilledLayout;
	private TextView personNameText, personNameFilledText;

	// 设置城市
	private RelativeLayout cityLayout, cityFilledLayout;
	private TextView personCityText, personCityFilledText;

	// 设置职位
	private RelativeLayout positionLayout, positionFilledLayout;
	private TextView personPositionText, personPositionFilledText;

	// 设置公司名称
	private RelativeLayout companyNameLayout, companyNameFilledLayout;
	TextView companyNameText;


	// 设置公司行业
	private RelativeLayout industryLayout, industryFilledLayout;
	private TextView industryNameText;


	// 设置公司地址
	private RelativeLayout companyAddressLayout, companyAddressFilledLayout;
	TextView companyAddressText;
	private TextView titleRightText;

	/**
	 * Passed to HttpPostFormService.configure together with the upload parameters in
	 * uploadHeadImage.
	 */
	public Handler mHandler = new FillingSetupHandler(FillingAccountSetupActivity.this);


	private DatePickerDialog datePickerDialog;



	private GetPhotoDialogFragment photoDialogFragment;
	private boolean photoPicking;

	/**
	 * When true, the next onResume clears it and reloads the certificate list through
	 * loadAccountDetail.
	 */
	private boolean needsReload;

	private ImageView titleLeftImage;

	private Intent launchIntent;

	private ArrayAdapter<String> companyTypeAdapter;

	private RelativeLayout logoPictureLayout;
	private File photoFile = null;
	private File cropFile = null;

	String tempCompanyName;
	String tempCompanyAddress;
	String tempIndustryName;

	/**
	 * Sent as WorkingModel by saveCompany. saveIfChanged compares it with savedWorkingModel, which
	 * starts empty, so with these defaults the comparison counts as a change: "服务型" differs from
	 * "".
	 */
	String workingModel = "服务型";
	String savedWorkingModel = "";
	/**
	 * Captured in onCreate right after initViews fills the industry label, so it holds the text as
	 * first shown. saveIfChanged compares the trimmed current label against it.
	 */
	private String initialIndustryName;

	String oldCity = "";
	private String oldPosition = "";
	/**
	 * Set when the industry picker is opened and cleared by the next onResume.
	 */
	private boolean industryPicking = false;
	/**
	 * Once onResume sees an industry on the profile, this flag stays true, so the filled industry
	 * row remains visible on later resumes.
	 */
	private boolean industryChanged = false;

	ArrayList<CompanyInfoResponse> companyMatches;
	/**
	 * Starts as an empty response rather than null. saveIfChanged treats null as a change and
	 * otherwise compares the address label with its getCompanyAddress().
	 */
	CompanyInfoResponse companyInfo = new CompanyInfoResponse();

	/**
	 * Created in onCreate and targeted at HttpPostFormService. uploadHeadImage adds extras to it,
	 * so it must exist before any upload.
	 */
	private Intent serviceIntent;

	private Context mContext = FillingAccountSetupActivity.this;
	CircleLoadingDialog loadingDialog;
	private boolean companyLoaded = false;

	/**
	 * Fields initialised from CurrentUser when the activity object is constructed, so they are a
	 * snapshot taken at that moment. industryName and industryId are sent to the industry picker
	 * and replaced from its result.
	 */
	private String industryName = CurrentUser.getInstance().bigIndustryName;
	private String industryDisplayName = CurrentUser.getInstance().midIndustryName;
	private String industryType = CurrentUser.getInstance().smallIndustryName;

	int firstPosition = -1;
	String industryId = CurrentUser.getInstance().bigIndustryId;
	private String industryKey = CurrentUser.getInstance().midIndustryId;
	private String mobileNumber = CurrentUser.getInstance().smallIndustryId;

	private String companyName;

	String extraInfo = "";

	/**
	 * Posts form parameters with this activity as context. CompanyUpdateCallback receives the same
	 * map, so the response handler sees exactly what was sent.
	 */
	private void postMapRequest(Map<String, String> lalaParams, String url) {
		HttpRequestManager.getInstance().postWithContext(url, lalaParams, this,
																new CompanyUpdateCallback(this, lalaParams));
	}

	/**
	 * Builds the form with the user's customer id and key, plus a HeadImg file entry. The upload
	 * runs in HttpPostFormService rather than on this thread.
	 */
	final void uploadHeadImage(String filePath) {
		Map<String, String> lalaParams = new HashMap<String, String>();
		lalaParams.put("UserCustomerId", CurrentUser.getInstance().userCustomerId);
		lalaParams.put("UserKey", MChatApplication.getInstance().UserKey);
		Map<String, String> files = new HashMap<String, String>();
		if (filePath.length() > 0) {

			files.put("HeadImg", filePath);
		} else {
			files.put("HeadImg", "");
		}
		// The path and the head-image flag ride on the upload service's intent.
		serviceIntent.putExtra("imagePath", filePath);
		serviceIntent.putExtra("isHeadImg", "1");
		// The URL, form fields, file map and handler are handed over through the static configure
		// call. Only the extras on serviceIntent travel with the start request itself.
		HttpPostFormService.configure(ApiUrls.updateUserCustomerHeadImgUrl, lalaParams, files, this, mHandler);

		// From Android 8.0 (API 26) the service is started with startForegroundService, which
		// requires the service to call startForeground promptly. Older versions use startService.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
			startForegroundService(serviceIntent);
		} else {
			startService(serviceIntent);
		}
	}

	/**
	 * Presets the dialog to today's date in a China-locale calendar. Calendar.MONTH is zero-based,
	 * which is also what DatePickerDialog expects, so March is passed as 2.
	 */
	private void initDatePicker() {
		Calendar calendar = Calendar.getInstance(Locale.CHINA);
		Date date = new Date(); // 获取当前日期
		calendar.setTime(date); // 为Calendar对象设置时间为当前日期
		int year = calendar.get(Calendar.YEAR); // 获取Calendar对象中的年
		int month = calendar.get(Calendar.MONTH); // 获取Calendar对象中的月
		int day = calendar.get(Calendar.DAY_OF_MONTH);// 获取这个月的第几天

		datePickerDialog = new DatePickerDialog(this, this, year, month, day);
	}

	/**
	 * Looks up every row, wires all of them to onClick, and for each section shows exactly one of
	 * its unfilled or filled layouts based on the current profile state.
	 */
	private void initViews() {

		titleLeftImage = (ImageView) findViewById(R.id.title_left_iv);
		titleLeftImage.setOnClickListener(this);

		TextView titletv = (TextView) findViewById(R.id.title_mid_tv);
		titletv.setText("完善资料");
		logoSelectLayout = (RelativeLayout) findViewById(R.id.logo_select_picture_image);
		logoFilledLayout = (RelativeLayout) findViewById(R.id.logo_select_picture_image_filled);
		companyNameLayout = (RelativeLayout) findViewById(R.id.rl_company_name);
		companyAddressLayout = (RelativeLayout) findViewById(R.id.rl_company_address);
		industryLayout = (RelativeLayout) findViewById(R.id.rl_industry);
		mobileFilledLayout = (RelativeLayout) findViewById(R.id.rl_mobile_filled);
		mobileLayout = (RelativeLayout) findViewById(R.id.rl_mobile);
		notFilledLayout = (LinearLayout) findViewById(R.id.ll_notfilled);
		nameLayout = (RelativeLayout) findViewById(R.id.rl_name);
		cityLayout = (RelativeLayout) findViewById(R.id.rl_city);
		positionLayout = (RelativeLayout) findViewById(R.id.rl_zhiwei);
		logoSelectLayout.setOnClickListener(this);
		companyNameLayout.setOnClickListener(this);
		companyAddressLayout.setOnClickListener(this);

		// These use the same ids as personNameFilledText, personCityFilledText and
		// personPositionFilledText below, so each pair refers to one TextView. onActivityResult
		// writes through one name and initViews/onResume through the other.
		personNameText = (TextView) findViewById(R.id.person_name_filled);
		personCityText = (TextView) findViewById(R.id.person_city_filled);
		personPositionText = (TextView) findViewById(R.id.person_position_filled);

		titleRightText = (TextView) findViewById(R.id.title_right_tv);
		titleRightText.setOnClickListener(this);

		industryLayout.setOnClickListener(this);
		mobileFilledLayout.setOnClickListener(this);
		mobileLayout.setOnClickListener(this);
		nameLayout.setOnClickListener(this);
		cityLayout.setOnClickListener(this);
		positionLayout.setOnClickListener(this);

		logoFilledLayout = (RelativeLayout) findViewById(R.id.logo_select_picture_image_filled);
		companyNameFilledLayout = (RelativeLayout) findViewById(R.id.rl_company_name_filled);
		companyAddressFilledLayout = (RelativeLayout) findViewById(R.id.rl_company_address_filled);
		industryFilledLayout = (RelativeLayout) findViewById(R.id.rl_industry_filled);
		nameFilledLayout = (RelativeLayout) findViewById(R.id.rl_name_filled);
		cityFilledLayout = (RelativeLayout) findViewById(R.id.rl_city_filled);
		positionFilledLayout = (RelativeLayout) findViewById(R.id.rl_zhiwei_filled);
		logoFilledLayout.setOnClickListener(this);
		companyNameFilledLayout.setOnClickListener(this);
		companyAddressFilledLayout.setOnClickListener(this);
		industryFilledLayout.setOnClickListener(this);
		nameFilledLayout.setOnClickListener(this);
		cityFilledLayout.setOnClickListener(this);
		positionFilledLayout.setOnClickListener(this);

		companyNameText = (TextView) findViewById(R.id.companyName_filled);
		industryNameText = (TextView) findViewById(R.id.industry_name_filled);
		companyAddressText = (TextView) findViewById(R.id.companyAddress_filled);
		personNameFilledText = (TextView) findViewById(R.id.person_name_filled);
		personCityFilledText = (TextView) findViewById(R.id.person_city_filled);
		personPositionFilledText = (TextView) findViewById(R.id.person_position_filled);

		mobileNameText = (TextView) findViewById(R.id.mobile_name_filled);

		logoImage = (RoundAngleImageView) findViewById(R.id.logo_picture_filled);
		initPhotoDialog();

		// With a head image on the profile, the filled logo row shows it, loaded from
		// CurrentUser.headImg. Otherwise the select row is shown with the placeholder icon.
		if (!ProfileManager.getInstance().isHeadImgEmpty()) {
			logoSelectLayout.setVisibility(View.GONE);
			logoFilledLayout.setVisibility(View.VISIBLE);
			ImageLoader.displayImage(CurrentUser.getInstance().headImg, logoImage);

		} else {
			logoSelectLayout.setVisibility(View.VISIBLE);
			logoFilledLayout.setVisibility(View.GONE);
			logoImage.setImageResource(R.drawable.icon_048);

		}

		if (!ProfileManager.getInstance().isCompanyEmpty()) {
			companyNameLayout.setVisibility(View.GONE);
			companyNameFilledLayout.setVisibility(View.VISIBLE);
			companyNameText.setText(CurrentUser.getInstance().company);
		} else {
			companyNameLayout.setVisibility(View.VISIBLE);
			companyNameFilledLayout.setVisibility(View.GONE);
		}

		if (!ProfileManager.getInstance().isIndustryEmpty()) {
			industryLayout.setVisibility(View.GONE);
			industryFilledLayout.setVisibility(View.VISIBLE);
			industryNameText.setText(CurrentUser.getInstance().midIndustryName);
		} else {
			industryLayout.setVisibility(View.VISIBLE);
			industryFilledLayout.setVisibility(View.GONE);
		}

		if (!ProfileManager.getInstance().isAddressEmpty()) {
			companyAddressLayout.setVisibility(View.GONE);
			companyAddressFilledLayout.setVisibility(View.VISIBLE);
			companyAddressText.setText(CurrentUser.getInstance().companyAddress);
		} else {
			companyAddressLayout.setVisibility(View.VISIBLE);
			companyAddressFilledLayout.setVisibility(View.GONE);
		}

		if (!ProfileManager.getInstance().isNiNameEmpty()) {
			nameLayout.setVisibility(View.GONE);
			nameFilledLayout.setVisibility(View.VISIBLE);
			personNameFilledText.setText(CurrentUser.getInstance().niName);
		} else {
			nameLayout.setVisibility(View.VISIBLE);
			nameFilledLayout.setVisibility(View.GONE);

		}

		// The city text comes from CurrentUser.city when that is non-empty, and otherwise from the
		// City field of the locally stored UserDetail record.
		if (!ProfileManager.getInstance().isCityEmpty()) {
			cityLayout.setVisibility(View.GONE);
			cityFilledLayout.setVisibility(View.VISIBLE);
			if (StringUtils.isNotEmpty(CurrentUser.getInstance().city)) {
				personCityFilledText.setText(CurrentUser.getInstance().city);
			} else {
				UserDetailDBManager manager = UserDetailDBManager.getManager();
				UserDetail profile = manager.getCurrentUser();
				personCityFilledText.setText(profile.City);
			}
		} else {
			cityLayout.setVisibility(View.VISIBLE);
			cityFilledLayout.setVisibility(View.GONE);
		}


		// The mobile counts as unbound when it is empty or equals the placeholder text 未绑定. Only a
		// real number switches to the filled row.
		if (StringUtils.isEmpty(CurrentUser.getInstance().mobilePhone)
				||CurrentUser.getInstance().mobilePhone.equals("未绑定")) {
			mobileLayout.setVisibility(View.VISIBLE);
			mobileFilledLayout.setVisibility(View.GONE);
		} else {
			mobileLayout.setVisibility(View.GONE);
			mobileFilledLayout.setVisibility(View.VISIBLE);
			mobileNameText.setText(CurrentUser.getInstance().mobilePhone);
		}

		if (!ProfileManager.getInstance().isProfessionEmpty()) {
			positionLayout.setVisibility(View.GONE);
			positionFilledLayout.setVisibility(View.VISIBLE);
			personPositionFilledText.setText(CurrentUser.getInstance().profession);
		} else {
			positionLayout.setVisibility(View.VISIBLE);
			positionFilledLayout.setVisibility(View.GONE);
		}

		// Same id as logoSelectLayout, so this is the same view. onCreate sets this activity as
		// its click listener again through this reference.
		logoPictureLayout = (RelativeLayout) findViewById(R.id.logo_select_picture_image);
		logoImage.setVisibility(View.VISIBLE);
		initDatePicker();

		// Re-registers the listener on the same view already held in industryLayout.
		findViewById(R.id.rl_industry).setOnClickListener(FillingAccountSetupActivity.this);

	}

	private void refreshIndustryView() {

	}

	/**
	 * Builds one dialog instance, which onClick reuses for both logo rows. Picks are delivered to
	 * FillingAvatarPickListener, which is constructed with this activity.
	 */
	private void initPhotoDialog() {
		photoDialogFragment = new GetPhotoDialogFragment();
		photoDialogFragment.setPickMode(12);
		photoDialogFragment.setListener(new FillingAvatarPickListener(this));
	}

	/**
	 * Request codes mirror onClick: 101 company name, 102 address, 104 name, 105 position, 106
	 * industry. The text editors signal a value with result code 64. Any other result code for
	 * those requests returns immediately, before the city check and before super. The city picker
	 * is launched with request code 0, matches no case, and is recognised below by result code
	 * 8888.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		String info = null;
		switch (requestCode) {

			case 101: {
				if (resultCode != 64) {
					return;
				}
				info = data.getStringExtra("info");
				companyName = info;
				if (data == null || info == null)
					break;
				// Company name, name and position results all set AppConfig's isLoggedIn flag
				// before updating the label.
				AppConfig.getInstance().isLoggedIn = true;
				companyNameText.setText(info);
				UserDetailDBManager detailDBManager = UserDetailDBManager.getManager();
				UserDetail detail = detailDBManager.getCurrentUser();
				// The label is already updated, but CurrentUser and the stored UserDetail change
				// only when a local record exists.
				if (detail != null) {
					CurrentUser.getInstance().company = info;
					detail.Company = info;
					detailDBManager.modifyProfile(detail);
				}
				break;
			}
			case 102: {
				if (resultCode != 64) {
					return;
				}
				info = data.getStringExtra("info");
				if (data == null || info == null)
					break;
				companyAddressText.setText(info);
				UserDetailDBManager detailDBManager = UserDetailDBManager.getManager();
				UserDetail detail = detailDBManager.getCurrentUser();
				if (detail != null) {
					CurrentUser.getInstance().companyAddress = info;
					detail.CompanyAddress = info;
					detailDBManager.modifyProfile(detail);
				}
				break;
			}

			case 104: {
				if (resultCode != 64) {
					return;
				}
				info = data.getStringExtra("info");
				if (data == null || info == null)
					break;
				CurrentUser.getInstance().niName = info;
				AppConfig.getInstance().isLoggedIn = true;
				personNameText.setText(info);
				UserDetailDBManager detailDBManager = UserDetailDBManager.getManager();
				UserDetail detail = detailDBManager.getCurrentUser();
				if (detail != null) {
					CurrentUser.getInstance().niName = info;
					detail.niName = info;
					detailDBManager.modifyProfile(detail);
				}
				break;
			}
			case 105: {
				if (resultCode != 64) {
					return;
				}
				info = data.getStringExtra("info");
				if (data == null || info == null)
					break;
				// jobTitle is set on every accepted result, while profession and the stored record
				// change only when a local UserDetail exists.
				CurrentUser.getInstance().jobTitle = info;
				AppConfig.getInstance().isLoggedIn = true;
				personPositionFilledText.setText(info);
				UserDetailDBManager detailDBManager = UserDetailDBManager.getManager();
				UserDetail detail = detailDBManager.getCurrentUser();
				if (detail != null) {
					CurrentUser.getInstance().profession = info;
					detail.Profession = info;
					detailDBManager.modifyProfile(detail);
				}
				break;
			}

			// The industry result has no result-code check; only a null intent stops it. The id
			// and name are replaced only when a non-empty first-level id comes back, otherwise the
			// label shows the previous industryName. firstPosition falls back to -1. Afterwards
			// the industry list is reloaded and a "receiver_reflsh_industry" broadcast is sent for
			// any registered receivers.
			case 106:
				if (data == null) {
					return;
				}
				if (StringUtils.isNotEmpty(data.getStringExtra("categroyFirstId"))) {
					industryId = data.getStringExtra("categroyFirstId");
					industryName = data.getStringExtra("categroyFirstName");
				}
				firstPosition = data.getIntExtra("frist_position", -1);
				StringBuffer buffer = new StringBuffer();
				industryNameText.setText(industryName);
				industryNameText.invalidate();
				loadIndustryList();
				Intent intent1 = new Intent("receiver_reflsh_industry");
				sendBroadcast(intent1);
				break;
		}

		// result of the city picker
		if (resultCode == 8888) {
			LinearLayout parent = (LinearLayout) findViewById(R.id.parent);
			parent.setFocusable(true);
			parent.setFocusableInTouchMode(true);
			parent.requestFocus();
			String areaName = data.getStringExtra("AreaName");
			personCityText.setText(areaName);

			UserDetailDBManager detailDBManager = UserDetailDBManager.getManager();
			UserDetail detail = detailDBManager.getCurrentUser();
			if (detail != null) {
				CurrentUser.getInstance().city = areaName;
				detail.City = areaName;
				detailDBManager.modifyProfile(detail);
			}

			Map<String, String> lalaParams = new HashMap<String, String>();
			lalaParams.put("UserCustomerId", CurrentUser.getInstance().userCustomerId);
			lalaParams.put("City", areaName);
			lalaParams.put("UserKey", MChatApplication.getInstance().UserKey);
			postMapRequest(lalaParams, ApiUrls.updateCityUrl);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Finishes without calling saveIfChanged. Back and the title's left icon both close the screen
	 * without posting company edits.
	 */
	@Override
	public void onBackPressed() {
		finish();
	}

	/**
	 * Cases that break share the final startActivityForResult with the request code chosen in that
	 * case. Cases that return start their own activity or need none.
	 */
	@Override
	public void onClick(View view) {
		Intent intent;
		int requestCode;

		switch (view.getId()) {
			case R.id.title_left_iv: {
				finish();
				return;
			}
			case R.id.logo_select_picture_image:
			case R.id.logo_select_picture_image_filled: {
				photoPicking = true;
				CommonUtils.showPhotoDialog(this, photoDialogFragment);
				return;
			}

			case R.id.rl_city:
			case R.id.rl_city_filled:
				intent = new Intent(FillingAccountSetupActivity.this, City_ListView_Activity.class);
				intent.putExtra("areaName", personCityText.getText().toString());
				intent.putExtra("from", 1);
				// The city picker uses request code 0 and is matched in onActivityResult by its
				// 8888 result code instead.
				startActivityForResult(intent, 0);
				overridePendingTransition(R.anim.slide_up_in, 0);

				return;


			case R.id.rl_company_address:
			case R.id.rl_company_address_filled: {
				intent = new Intent();
				intent.setClass(this, ChangeInfoActivity.class);
				intent.putExtra("title", "公司地址");
				intent.putExtra("maxCount", 50);
				String content = companyAddressText.getText().toString();
				if (!TextUtils.isEmpty(content)) {
					// Keeps oldContent within the editor's 50-character maxCount, so a
					// 60-character address is passed as its first 50 characters.
					if (content.length() > 50) {
						content = content.substring(0, 50);
					}
					intent.putExtra("oldContent", content);
				}

				requestCode = 102;
				break;
			}


			case R.id.rl_company_name:
			case R.id.rl_company_name_filled: {
				intent = new Intent();
				intent.setClass(this, AutoMatchCompanyActivity.class);
				intent.putExtra("title", "公司名称");
				if (StringUtils.isNotEmpty(companyNameText.getText().toString())) {
					intent.putExtra("oldContent", companyNameText.getText().toString());
				}
				requestCode = 101;
				break;
			}
			case R.id.rl_industry:
			case R.id.rl_industry_filled:
				industryPicking = true;
				intent = new Intent(FillingAccountSetupActivity.this, SelectIndustryActivity.class);
				intent.putExtra("categroyFirstName", industryName);
				intent.putExtra("categroyFirstId", industryId);
				requestCode = 106;
				break;

			case R.id.rl_mobile:
			case R.id.rl_mobile_filled:
				// Opened without a result. The next onResume refreshes the mobile row from
				// CurrentUser. types is "1" only when CurrentUser.tempValue1 equals "1".
				intent = new Intent(this, BindAccountActivity.class);
				if (CurrentUser.getInstance().tempValue1.equals("1")) {
					intent.putExtra("types", "1");
				} else {
					intent.putExtra("types", "");

				}
				intent.putExtra("mobilePhone", CurrentUser.getInstance().mobilePhone);
				startActivity(intent);
				return;
			case R.id.rl_name:
			case R.id.rl_name_filled:
				intent = new Intent();
				intent.setClass(this, ChangeInfoActivity.class);
				intent.putExtra("title", "姓名");
				intent.putExtra("maxCount", 15);
				if (!TextUtils.isEmpty(personNameText.getText())) {
					intent.putExtra("oldContent", personNameText.getText().toString());
				}
				intent.putExtra("toastPrompt", getResources().getString(R.string.niname_can_not_be_empty));
				requestCode = 104;
				break;

			case R.id.rl_zhiwei:
			case R.id.rl_zhiwei_filled:
				intent = new Intent();
				intent.setClass(this, ChangeInfoActivity.class);
				intent.putExtra("title", "职位");
				if (!TextUtils.isEmpty(personPositionText.getText())) {

					intent.putExtra("oldContent", personPositionText.getText().toString());
				}
				requestCode = 105;
				break;
			case R.id.title_right_tv:
				saveIfChanged();

				return;

			default:
				return;

		}

		startActivityForResult(intent, requestCode);

	}

	// saves and closes when the company info is missing or was edited
	private void saveIfChanged() {
		// The || chain short-circuits, so a null companyInfo counts as changed before
		// getCompanyAddress is called. When nothing differs, no request is sent and the screen
		// stays open.
		boolean changed = companyInfo == null || !workingModel.equals(savedWorkingModel)
				|| !industryNameText.getText().toString().trim().equals(initialIndustryName)
				|| !companyAddressText.getText().toString().equals(companyInfo.getCompanyAddress());
		if (changed) {

			// saveCompany may return early with a toast when the company name is empty, in
			// which case the screen stays open so the edits are kept.
			saveCompany();
			// This repeats saveCompany's trimmed empty-name test, so the screen closes only when a
			// request was actually posted.
			if (StringUtils.isNotEmpty(companyNameText.getText().toString().trim())) {
				finish();
			}
		}
	}

	/**
	 * Order matters. initViews must run before logoPictureLayout gets its listener, the industry
	 * label must be filled before initialIndustryName is captured, and serviceIntent must be
	 * created before any head-image upload. The loading dialog is shown before the company and
	 * certificate requests start.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personalinfo_setup_layout);
		MChatApplication.addActivity(FillingAccountSetupActivity.this);
		launchIntent = getIntent();
		loadingDialog = new CircleLoadingDialog(mContext);
		initViews();
		logoPictureLayout.setOnClickListener(this);

		companyTypeAdapter = new ArrayAdapter<String>(mContext, R.layout.spinner_company_type, companyTypes);

		loadingDialog.show();
		loadCompanyInfo();
		loadAccountDetail();

		refreshIndustryView();
		initialIndustryName = industryNameText.getText().toString();

		serviceIntent = new Intent();
		serviceIntent.setClass(this, HttpPostFormService.class);
		loadIndustryList();
	}

	/**
	 * Submits CategoryIndexTask to the common-level pool, so the industry list loads off the main
	 * thread. It runs on create and again after each industry pick.
	 */
	private void loadIndustryList() {
		AppThreadPool.getPool(AppThreadPool.ENUM_Thread_Level.TL_common)
				.submit(new CategoryIndexTask(FillingAccountSetupActivity.this));
	}

	/**
	 * Sends fixed values ("0" or empty) for registered fund, company type, turnover and employee
	 * count, together with the trimmed address and workingModel. An empty trimmed company name
	 * shows the text23 toast and returns before anything is posted.
	 */
	private void saveCompany() {
		Map<String, String> lalaParams = new HashMap<String, String>();
		lalaParams.put("AccountId", CurrentUser.getInstance().accountId);
		lalaParams.put("RegFund", "0");
		lalaParams.put("CompanyType", "");
		lalaParams.put("WorkingModel", workingModel);
		lalaParams.put("Turnover", "0");
		lalaParams.put("EmployeeNum", "");
		lalaParams.put("CompanyAddress", companyAddressText.getText().toString().trim());

		lalaParams.put("UserCustomerId", CurrentUser.getInstance().userCustomerId);
		lalaParams.put("UserKey", MChatApplication.getInstance().UserKey);

		companyName = companyNameText.getText().toString().trim();
		if (StringUtils.isEmpty(companyName)) {
			Toast.makeText(mContext, R.string.text23, Toast.LENGTH_SHORT).show();
			return;
		}
		lalaParams.put("CompanyName", companyName);

		postMapRequest(lalaParams, ApiUrls.updateCompanyInfo2Url);

	}

	private void loadCompanyInfo() {

		// The account id is appended after an "AccountId=" parameter name, and the full URL is
		// logged at debug level.
		String url = ApiUrls.companyInfoUrl + "AccountId=" + CurrentUser.getInstance().accountId;

		Logger.debug("dev", " company url:" + url);
		HttpRequestManager.getInstance().getText(url, new FillingCompanyInfoCallback(this));
	}

	/**
	 * Skipped while the activity is finishing. Otherwise the account id is appended directly to
	 * certificateListUrl and the response goes to FillingCertificateCallback.
	 */
	private void loadAccountDetail() {
		if (isFinishing()) {
			return;
		}
		String url = ApiUrls.certificateListUrl + CurrentUser.getInstance().accountId;
		HttpRequestManager.getInstance().getText(url, new FillingCertificateCallback(this));
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

	}

	/**
	 * Removes this screen from the application's activity list and releases the shared ImageLoader
	 * before the framework teardown.
	 */
	@Override
	public void onDestroy() {
		MChatApplication.removeActivity(FillingAccountSetupActivity.this);
		ImageLoader.getInstance().release();
		super.onDestroy();
	}

	/**
	 * Pairs with onSaveInstanceState, which stores photoFile as text under "filePath". The File is
	 * rebuilt from that text.
	 */
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		if (TextUtils.isEmpty((CharSequence) photoFile)) {
			photoFile = new File(savedInstanceState.getString("filePath"));
		}
		Logger.info("msg", "onRestoreInstanceState");
	}

	/**
	 * Re-applies every section's visibility, because the editors, picker and bind screen may have
	 * changed CurrentUser. Unlike initViews, the industry label here shows bigIndustryName, and
	 * the head image is not reloaded into logoImage.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (industryPicking) {
			industryPicking = false;
			refreshIndustryView();
		}

		if (StringUtils.isEmpty(CurrentUser.getInstance().mobilePhone)
				||CurrentUser.getInstance().mobilePhone.equals("未绑定")) {
			mobileLayout.setVisibility(View.VISIBLE);
			mobileFilledLayout.setVisibility(View.GONE);
		} else {
			mobileLayout.setVisibility(View.GONE);
			mobileFilledLayout.setVisibility(View.VISIBLE);
			mobileNameText.setText(CurrentUser.getInstance().mobilePhone);
		}

		if (!ProfileManager.getInstance().isHeadImgEmpty()) {
			logoSelectLayout.setVisibility(View.GONE);
			logoFilledLayout.setVisibility(View.VISIBLE);
			String headUrl = CurrentUser.getInstance().headImg;
		} else {
			logoSelectLayout.setVisibility(View.VISIBLE);
			logoFilledLayout.setVisibility(View.GONE);
			logoImage.setImageResource(R.drawable.icon_048);

		}

		if (!ProfileManager.getInstance().isCompanyEmpty()) {
			companyNameLayout.setVisibility(View.GONE);
			companyNameFilledLayout.setVisibility(View.VISIBLE);
			companyNameText.setText(CurrentUser.getInstance().company);
		} else {
			companyNameLayout.setVisibility(View.VISIBLE);
			companyNameFilledLayout.setVisibility(View.GONE);
		}
		// This local variable shadows the industryName field, so the field used by the industry
		// picker is left unchanged here.
		String industryName = "";
		if (!ProfileManager.getInstance().isIndustryEmpty()) {
			industryChanged = true;
			industryName = CurrentUser.getInstance().bigIndustryName;

		}
		if (!industryChanged) {
			industryLayout.setVisibility(View.VISIBLE);
			industryFilledLayout.setVisibility(View.GONE);
		} else {
			industryLayout.setVisibility(View.GONE);
			industryFilledLayout.setVisibility(View.VISIBLE);
			industryNameText.setText(industryName);
		}

		if (!ProfileManager.getInstance().isAddressEmpty()) {
			companyAddressLayout.setVisibility(View.GONE);
			companyAddressFilledLayout.setVisibility(View.VISIBLE);
			companyAddressText.setText(CurrentUser.getInstance().companyAddress);
		} else {
			companyAddressLayout.setVisibility(View.VISIBLE);
			companyAddressFilledLayout.setVisibility(View.GONE);
		}

		if (!ProfileManager.getInstance().isNiNameEmpty()) {
			nameLayout.setVisibility(View.GONE);
			nameFilledLayout.setVisibility(View.VISIBLE);
			personNameFilledText.setText(CurrentUser.getInstance().niName);
		} else {
			nameLayout.setVisibility(View.VISIBLE);
			nameFilledLayout.setVisibility(View.GONE);

		}

		if (!ProfileManager.getInstance().isCityEmpty()) {
			cityLayout.setVisibility(View.GONE);
			cityFilledLayout.setVisibility(View.VISIBLE);
			if (StringUtils.isNotEmpty(CurrentUser.getInstance().city)) {
				personCityFilledText.setText(CurrentUser.getInstance().city);
			} else {
				UserDetailDBManager manager = UserDetailDBManager.getManager();
				UserDetail profile = manager.getCurrentUser();
				personCityFilledText.setText(profile.City);
			}
		} else {
			cityLayout.setVisibility(View.VISIBLE);
			cityFilledLayout.setVisibility(View.GONE);
		}

		if (!ProfileManager.getInstance().isProfessionEmpty()) {
			positionLayout.setVisibility(View.GONE);
			positionFilledLayout.setVisibility(View.VISIBLE);
			personPositionFilledText.setText(CurrentUser.getInstance().profession);
		} else {
			positionLayout.setVisibility(View.VISIBLE);
			positionFilledLayout.setVisibility(View.GONE);
		}

		// Used as a one-shot flag: it is cleared before reloading so the certificate list is
		// fetched once per request.
		if (needsReload) {
			needsReload = false;
			loadAccountDetail();
		}
		if (!ProfileManager.getInstance().isProfileIncomplete()) {
			notFilledLayout.setVisibility(View.GONE);
		}
	}


	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Concatenating with "" stores the file's path, or the text null when no photo file
		// exists.
		outState.putString("filePath", photoFile + "");
		Logger.info("msg", "onSaveInstanceState");
	}



}
