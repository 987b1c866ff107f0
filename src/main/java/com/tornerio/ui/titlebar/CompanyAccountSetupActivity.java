/*
 * Lets the signed-in account view and edit its company profile. initViews fills the screen from
 * the CurrentUser singleton. onCreate then shows a loading dialog and starts three loads: company
 * info, the certificate list and the industry categories, each handled by a callback or task
 * class. Tapping a row opens a child screen, a dialog or the date picker. Results return through
 * onActivityResult, through onDateSet, or, for screens started without a result, through flags
 * that onResume checks. On back, confirmExit compares the shown values with companyInfo and
 * originalValue, then either just finishes or validates the founding date and posts all fields.
 */
package com.tornerio.ui.titlebar;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tornerio.bean.response.CompanyInfoResponse;
import com.tornerio.dialog.CompanyTypeDialog;
import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.ui.AutoMatchCompanyActivity;
import com.tornerio.ui.ChangeInfoActivity;
import com.tornerio.ui.CompanyPhotoCoverActivity;
import com.tornerio.ui.CompanyQualificationActivity;
import com.tornerio.ui.MyHeadImgDetailActivity;
import com.tornerio.ui.ProductKeywordActivity;
import com.tornerio.ui.SelectIndustryActivity;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.AppThreadPool;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.Logger;
import com.tornerio.view.DateTimePicker;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.util.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import common.image.loader.ImageLoader;

import org.simple.eventbus.EventBus;

@SuppressLint("ResourceAsColor")
public class CompanyAccountSetupActivity extends CommonBaseActivity implements
		View.OnClickListener, DatePickerDialog.OnDateSetListener {
	private ImageView logoImage;
	private RelativeLayout logoSelectLayout;
	private ImageView titleLeftImage;
	private TextView rightTitleView;
	private RelativeLayout createTimeLayout;
	ImageView certificateImage;
	TextView createTimeView;
	TextView productKeywordsView;
	TextView companyAddressView;
	ArrayList<CompanyInfoResponse> industryList;
	CircleLoadingDialog loadingDialog;
	TextView companyNameView, companyTypeView, introduceView;
	/**
	 * Initialised to the activity itself so toasts and the loading dialog can use it as a Context.
	 */
	private Context mContext = CompanyAccountSetupActivity.this;
	private final static String[] COMPANY_TYPE_NAMES = new String[] {
			"生产型", "贸易型", "服务型", "政府", "其他机构"
	};
	/**
	 * createTime holds the value that submitCompanyInfo sends, and onDateSet and checkCreateTime
	 * overwrite it. originalCreateTime starts empty, and confirmExit treats any difference from
	 * the shown date text as an edit.
	 */
	String workingModel = "",createTime = "2007年09月10日", defaultWorkingModel = "",originalCreateTime = "", defaultCompanyType = "", companyName = "";
	/**
	 * mainProduct fields start null; a null keyword is skipped by confirmExit's comparison, and in
	 * submitCompanyInfo the first two are sent as empty strings instead of null.
	 */
	String mainProduct, mainProduct2, mainProduct3, productKeywordsText="";

	private RelativeLayout productKeywordsLayout;
	/**
	 * These industry fields are read from CurrentUser once, when the activity object is
	 * constructed; later changes come only from the industry picker result (request 104).
	 */
	String industryId = CurrentUser.getInstance().bigIndustryId;
	/**
	 * Starts as an empty response object; confirmExit compares the current screen values against
	 * its getters to decide whether anything was edited.
	 */
	CompanyInfoResponse companyInfo = new CompanyInfoResponse();
	private TextView industryNameView;
	private RelativeLayout companyNameLayout, companyTypeLayout,
			companyAddressLayout, companyIntroduceLayout;
	private RelativeLayout certificateLayout;
	/**
	 * These flags are set in onClick before a child screen is opened and cleared in onResume, so
	 * each return triggers at most one refresh.
	 */
	private boolean isPickingLogo; // 是不是因为选取图片，导致到栈底
	private boolean isPickingCertificate;// 是不是因为选取证书，导致到栈底
	private boolean isPickingIndustry = false;
	/**
	 * Stays -1 in this class and is only written to the log when the industry picker is opened.
	 */
	int selectedIndex = -1;

	String industryNameText = CurrentUser.getInstance().bigIndustryName;
	private String industryParentId = CurrentUser.getInstance().midIndustryId;
	private String industryChildId = CurrentUser.getInstance().smallIndustryId;
	String midIndustryName = CurrentUser.getInstance().midIndustryName;
	String smallIndustryName = CurrentUser.getInstance().smallIndustryName;
	String industryName, industrySubName, industryParentIdText;
	
	TextView noCertificateView; // 未上传
	
	/**
	 * Industry text captured in onCreate after refreshIndustry, used by confirmExit as the
	 * baseline for detecting an industry change.
	 */
	String originalValue;
	/**
	 * 提交公司信息
	 */
	private void postCompanyInfo(final Map<String, String> params,  String url) {
		// The callback is built with this activity so the response can be delivered back to it;
		// the request goes through the shared HttpRequestManager singleton.
		CompanyProfileUpdateCallback mCallback = new CompanyProfileUpdateCallback(this);
		HttpRequestManager.getInstance().postWithContext(url, params, this, mCallback); 
	}
	
	private void initViews() {
		titleLeftImage = (ImageView) findViewById(R.id.title_left_iv);
		titleLeftImage.setOnClickListener(this);
		TextView titleText = ((TextView) findViewById(R.id.title_mid_tv));
		noCertificateView = (TextView)findViewById(R.id.tv_no_certificate);
		companyTypeView = (TextView)findViewById(R.id.tv_company_type);
		titleText.setText(getResources().getString(R.string.enterprise_account_settings));
		
		/** 初始化各个布局 **/
		companyNameLayout = (RelativeLayout) findViewById(R.id.rl_company_name);
		companyAddressLayout = (RelativeLayout) findViewById(R.id.rl_company_address);
		companyIntroduceLayout = (RelativeLayout) findViewById(R.id.rl_company_introduce);
		companyTypeLayout = (RelativeLayout) findViewById(R.id.rl_company_type);
		companyNameLayout.setOnClickListener(this);
		companyAddressLayout.setOnClickListener(this);
		companyIntroduceLayout.setOnClickListener(this);
		companyTypeLayout.setOnClickListener(this);
		
		/** 公司形象Logo */
		logoSelectLayout = (RelativeLayout) findViewById(R.id.logo_select_picture_image);
		logoImage = (ImageView) findViewById(R.id.logo_picture);
		//显示图片
		logoImage.setVisibility(View.VISIBLE);
		rightTitleView = (TextView) findViewById(R.id.title_right_tv);
		rightTitleView.setOnClickListener(this);
		rightTitleView.setText(R.string.up_step);
		// The right title button stays invisible, so in practice only back navigation reaches
		// confirmExit.
		rightTitleView.setVisibility(View.INVISIBLE);
		createTimeLayout = (RelativeLayout) findViewById(R.id.company_create_time_layout);
		createTimeLayout.setOnClickListener(this);
		createTimeView = (TextView) findViewById(R.id.create_time);
		createTimeView.setOnClickListener(this);
		introduceView = (TextView) findViewById(R.id.create_introduce);
		
		certificateLayout = (RelativeLayout) findViewById(R.id.rl_company_certificate);// 资质证书
		certificateLayout.setOnClickListener(this);
		findViewById(R.id.rl_company_photo).setOnClickListener(this);
		certificateImage = (ImageView) findViewById(R.id.iv_company_certificate);//查看条状图标位置
		/** 图片初始化 */
		if (!StringUtils.isEmpty(CurrentUser.getInstance().companyLogoUrl))
			ImageLoader.displayImage(CurrentUser.getInstance().companyLogoUrl, logoImage,0);
		else {
			logoImage.setImageResource(R.drawable.icon_093);
		}
		
		
		companyAddressView = (TextView) findViewById(R.id.companyAddress);
		if (CurrentUser.getInstance().companyAddress != null
				&& CurrentUser.getInstance().companyAddress.length() > 0) {

			companyAddressView.setText(CurrentUser.getInstance()
					.companyAddress);
		}
		// 产品关键词
		productKeywordsLayout = (RelativeLayout) findViewById(R.id.product_keywords);
		productKeywordsView = (TextView) findViewById(R.id.product_keywords_name);
		productKeywordsLayout.setOnClickListener(this);

		// Each non-empty keyword is kept and appended with a trailing space, so two keywords "a"
		// and "b" display as "a b ".
		if (CurrentUser.getInstance().productKeyword1 != null
				&& CurrentUser.getInstance().productKeyword1.length() > 0) {
			mainProduct = CurrentUser.getInstance().productKeyword1;
			productKeywordsText += mainProduct + " ";
		}
		if (CurrentUser.getInstance().productKeyword2 != null
				&& CurrentUser.getInstance().productKeyword2.length() > 0) {
			mainProduct2 = CurrentUser.getInstance().productKeyword2;
			productKeywordsText += mainProduct2 + " ";
		}
		if (CurrentUser.getInstance().productKeyword3 != null
				&& CurrentUser.getInstance().productKeyword3.length() > 0) {
			mainProduct3 = CurrentUser.getInstance().productKeyword3;
			productKeywordsText += mainProduct3 + " ";
		}
		productKeywordsView.setText(productKeywordsText);
		
		// 所属行业
		industryNameView = (TextView) findViewById(R.id.industry_name);
		// The small (third-level) industry name wins only when both mid and small names are
		// present; otherwise the mid name is shown, even if empty or null. onCreate's
		// refreshIndustry may then replace it with the big industry name.
		if (CurrentUser.getInstance().midIndustryName != null
				&& CurrentUser.getInstance().midIndustryName.length() > 0
				&& CurrentUser.getInstance().smallIndustryName != null
				&& CurrentUser.getInstance().smallIndustryName.length() > 0)
			industryNameView.setText(CurrentUser.getInstance().smallIndustryName);
		else
			industryNameView.setText(CurrentUser.getInstance().midIndustryName);
		findViewById(R.id.rl_industry).setOnClickListener(this);
		companyNameView = ((TextView) findViewById(R.id.companyName));
		if (CurrentUser.getInstance().company != null
				&& CurrentUser.getInstance().company.length() > 0) {
			// The full name is stored for submission while the view shows at most 15 characters: a
			// 20-character name displays as its first 15 plus "...", 18 characters in all.
			companyName = CurrentUser.getInstance().company;
			String name=companyName;
			if (companyName.length() > 15) 
				name = companyName.substring(0, 15) + "...";
			companyNameView.setText(name);
		}
	}

	/**
	 * Shows the first-level industry name and copies it into companyInfo, but only when that name
	 * is non-empty, so an empty name leaves the previous text in place.
	 */
	private void refreshIndustry() {
		// 所属行业（一级类目）
		if(StringUtils.isNotEmpty(industryNameText)){
			industryNameView.setText(industryNameText);
			companyInfo.setIndustry(industryNameText);
		}
	}

	/**
	 * Category loading runs as an IndustryPositionTask on the common thread pool, off the UI
	 * thread, holding this activity.
	 */
	private void loadCategories() {
		AppThreadPool.getPool(AppThreadPool.ENUM_Thread_Level.TL_common).submit(
				new IndustryPositionTask(this));
	}

	/**
	 * Returns false, after a toast, only when the shown date was changed and lies after today;
	 * empty text, the unset marker or an unchanged date always pass.
	 */
	private boolean checkCreateTime() {
		boolean flag = true;
		if (createTimeView.getText().toString().trim().length() != 0
				&& !"未设置".equals(createTimeView.getText().toString())
				&& !originalCreateTime.equals(createTimeView.getText()
						.toString())) {
			// Today is formatted and reparsed so calendar1 is today's date with no time part;
			// comparing it with the parsed date gives -1 exactly when the entered date is later
			// than today.
			SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
			String newDate = sd.format(new Date(System.currentTimeMillis()));
			createTime = createTimeView.getText().toString();
			Calendar calendar1 = Calendar.getInstance();
			Calendar calendar2 = Calendar.getInstance();
			try {
				calendar1.setTime(sd.parse(newDate));
				// A text that fails to parse leaves that calendar at today, so the comparison
				// below does not block the save.
				calendar2.setTime(calendar1.getTime());
				calendar2.setTime(sd.parse(createTime));
			} catch (ParseException e) {

				e.printStackTrace();
			}
			int result = calendar1.compareTo(calendar2);
			if (result == -1) {
				Toast.makeText(mContext, "输入日期必须小于当前日期", Toast.LENGTH_SHORT)
						.show();
				flag = false;
			}
		}
		return flag;
	}

	/**
	 * Each nested check only runs when the earlier ones found no change, so the result is true if
	 * any one field differs: name, date, working model, industry, any non-null keyword, address or
	 * introduction.
	 */
	private void confirmExit() {
		boolean isEdit = false;
		if (!companyName.equals(companyInfo.getCompanyName()) // 公司名称
				|| !createTimeView.getText().toString().trim()
						.equals(originalCreateTime)
				|| !workingModel.equals(companyInfo.getWorkingModel())// 公司类型
				|| !industryNameView.getText().toString().trim()
						.equals(originalValue)) {
			isEdit = true;
		} else {

			if (mainProduct != null
					&& !mainProduct.equals(companyInfo.getMainProduct())) {
				isEdit = true;
			} else {

				if (mainProduct2 != null&& !mainProduct2.equals(companyInfo.getMainProduct2())) {
					isEdit = true;
				} else {

					if (mainProduct3 != null&& !mainProduct3.equals(companyInfo.getMainProduct3())) {
						isEdit = true;
					} else {
						// 公司地址
						if (!companyAddressView.getText().toString()
								.equals(companyInfo.getCompanyAddress())) {
							isEdit = true;
						} else {
							// 公司简介
							if (!introduceView.getText().toString()
									.equals(companyInfo.getCompanyDesc())) {
								isEdit = true;
							}
						}
					}
				}
			}
		}
		// With no edits the screen simply closes and nothing is sent to the server.
		if (!isEdit) {
			finish();
			return;
		}

		// An invalid date keeps the activity open with the toast from checkCreateTime; otherwise
		// submitCompanyInfo sends the data.
		if (checkCreateTime())
			submitCompanyInfo();
	}

	private void submitCompanyInfo() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("AccountId", CurrentUser.getInstance().accountId);
		// CreateTime is left out of the request when it holds either of the two placeholder
		// strings compared here.
		if (!"1990-1-1".equals(createTime) && !"未设置".equals(createTime)) 
			params.put("CreateTime", createTime);
		//注册资金
		params.put("RegFund", "0");
		//公司类型
		params.put("CompanyType", "");
			
		// An empty workingModel falls back to defaultWorkingModel.
		params.put("WorkingModel", !TextUtils.isEmpty(workingModel) ? workingModel:defaultWorkingModel);
		//上年度营业额
		params.put("Turnover", "0");
		//员工人数
		params.put("EmployeeNum", "");
			
		params.put("CompanyName", companyName);
		if (mainProduct == null) 	params.put("MainProduct","");
		else 						params.put("MainProduct", mainProduct);
		if (mainProduct2 == null)	params.put("MainProduct2", "");
		else 						params.put("MainProduct2", mainProduct2);
			params.put("MainProduct3", mainProduct3);
			params.put("CompanyAddress", companyAddressView.getText().toString().trim());
			//公司介绍
			params.put("CompanyDesc", introduceView.getText().toString().trim());
			params.put("UserCustomerId", CurrentUser.getInstance().userCustomerId);
			params.put("UserKey", MChatApplication.getInstance().UserKey);
			String url = ApiUrls.updateCompanyInfo2Url;
			// A blank company name blocks the submit with a toast and keeps the screen open.
			// Otherwise the activity finishes before the request is posted, so the screen closes
			// without waiting for the server's answer.
			if (StringUtils.isEmpty(companyName)) {
				Toast.makeText(mContext, R.string.text23,Toast.LENGTH_SHORT).show();
			} else {
				finish();
				// 提交公司信息
				postCompanyInfo(params, url);
			}
	}

	/**
	 * 加载公司信息
	 */
	private void loadCompanyInfo() {
		// The account id is appended directly after "AccountId=" to the base URL from ApiUrls.
		String url = ApiUrls.companyInfoUrl + "AccountId=" + CurrentUser.getInstance().accountId;
		Logger.debug("lqx", " company url:" + url);
		HttpRequestManager.getInstance().getText(url, new CompanyInfoCallback(this));
	}

	/**
	 * 加载帐号信息
	 */
	private void loadAccountInfo() {
		// Skipped while finishing, because onResume can call this after the screen has already
		// been closed.
		if (isFinishing())
			return;
		// The certificate list URL ends with the raw account id; CompanyCertificateCallback
		// handles the reply.
		String url = ApiUrls.certificateListUrl + CurrentUser.getInstance().accountId;
		HttpRequestManager.getInstance().getText(url,new CompanyCertificateCallback(this));
	}

	@Override
	protected void onActivityResult(final int requestCode,
			final int resultCode, Intent data) {
		// A null Intent returns before any case and before super.onActivityResult, so a child
		// screen closed without data changes nothing.
		if (data == null)
			return;
		String content = null;
		switch (requestCode) {
		case 101: // 公司名称
			// The text-editing screens (101 to 103) must answer with result code 64; any other
			// code, including a cancel, discards the returned text.
			if (resultCode != 64)
				return;
			content = data.getStringExtra("info");
			if (data != null && content != null) {
				// As in initViews, the full name is kept in companyName and only the display is
				// shortened beyond 15 characters.
				companyName = content;
				if (companyName.length() > 15)
					content = companyName.substring(0, 15) + "...";
				companyNameView.setText(content);
			}
			break;
		case 102: // 公司地址
			if (resultCode != 64)
				return;
			content = data.getStringExtra("info");
			if (data != null && content != null)
				companyAddressView.setText(content);
			break;
		case 103: // 公司介绍
			if (resultCode != 64)
				return;
			content = data.getStringExtra("info");
			if (data != null && content != null)
				introduceView.setText(content);
			break;
		// No result code is checked here. The id and name change only when a non-empty first-level
		// id comes back, but the view is always reset, categories are reloaded, and a broadcast
		// plus an EventBus "refresh_date" event are sent.
		case 104:
			if (StringUtils.isNotEmpty(data.getStringExtra("categroyFirstId"))) {
				industryId = data.getStringExtra("categroyFirstId");
				industryNameText = data.getStringExtra("categroyFirstName"); // 一级行业名称
			}
			industryNameView.setText(industryNameText);
			industryNameView.invalidate();

			loadCategories();
			sendBroadcast(new Intent("receiver_reflsh_industry"));
			EventBus.getDefault().post("", "refresh_date");

			break;
		// Missing or empty keywords become "" rather than null, so confirmExit will compare them.
		// Unlike initViews, the third keyword gets no trailing space.
		case 128:
			if (resultCode == RESULT_OK) {
				mainProduct = data.getStringExtra("product_keyword1");
				mainProduct2 = data.getStringExtra("product_keyword2");
				mainProduct3 = data.getStringExtra("product_keyword3");
				productKeywordsText = "";
				if (TextUtils.isEmpty(mainProduct))
					mainProduct = "";
				else
					productKeywordsText += mainProduct + " ";
				if (TextUtils.isEmpty(mainProduct2))
					mainProduct2 = "";
				else
					productKeywordsText += mainProduct2 + " ";
				if (TextUtils.isEmpty(mainProduct3))
					mainProduct3 = "";
				else
					productKeywordsText += mainProduct3 ;
				productKeywordsView.setText(productKeywordsText);
			}
		// Case 128 falls through into this default, which only breaks, so the behaviour matches a
		// normal break.
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// Back never finishes directly; confirmExit decides whether to close, submit, or stay
		// because of an invalid date.
		confirmExit();
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.rl_company_name:
			// 公司名称
			intent = new Intent();
			intent.setClass(CompanyAccountSetupActivity.this, AutoMatchCompanyActivity.class);
			intent.putExtra("title", "公司名称");
			intent.putExtra("fromStr", "companyinfo");
			if (!TextUtils.isEmpty(companyName))
				intent.putExtra("oldContent", companyName);
			startActivityForResult(intent, 101);
			break;
		case R.id.rl_company_address:
			// 公司地址
			intent = new Intent();
			intent.setClass(CompanyAccountSetupActivity.this, ChangeInfoActivity.class);
			intent.putExtra("title", "公司地址");
			intent.putExtra("maxCount", 50);
			// The child editor receives at most 50 characters: a 60-character address is passed as
			// its first 50.
			String str = companyAddressView.getText().toString();
			if (!TextUtils.isEmpty(str)) {
				if (str.length() > 50) {// 只取前50个字，后面不显示
					str = str.substring(0, 50);
				}
				intent.putExtra("oldContent", str);
			}
			startActivityForResult(intent, 102);
			break;
		case R.id.rl_company_introduce:
			// 公司介绍
			intent = new Intent();
			intent.setClass(CompanyAccountSetupActivity.this, ChangeInfoActivity.class);
			intent.putExtra("title", "公司介绍");
			// The introduction editor allows 3000 characters, and longer existing text is cut to
			// its first 3000 before it is handed over.
			intent.putExtra("maxCount", 3000);
			intent.putExtra("fromStr", "companyinfo");
			String introduction = introduceView.getText().toString();
			if (!TextUtils.isEmpty(introduction)) {
				if (introduction.length() > 3000) {// 只取前3000个字，后面不显示
					introduction = introduction.substring(0, 3000);
				}
				intent.putExtra("oldContent", introduction);
			}
			startActivityForResult(intent, 103);
			break;
		case R.id.rl_company_certificate:
			// 资质证书
			isPickingCertificate = true;
			intent = new Intent();
			intent.setClass(CompanyAccountSetupActivity.this,
					CompanyQualificationActivity.class);
			startActivity(intent);
			break;
		case R.id.rl_company_photo:
			isPickingCertificate = true;
			intent = new Intent();
			intent.setClass(CompanyAccountSetupActivity.this,
					CompanyPhotoCoverActivity.class);
			startActivity(intent);
			break;
		case R.id.create_time:
		case R.id.company_create_time_layout:
			// The picker writes directly into createTimeView; onDateSet and checkCreateTime apply
			// the rule that the date must not be in the future.
			new DateTimePicker(this, createTimeView, "", 1).show();
			break;
		case R.id.product_keywords:
			intent = new Intent();
			intent.setClass(CompanyAccountSetupActivity.this, ProductKeywordActivity.class);
			intent.putExtra("product_keyword1", mainProduct);
			intent.putExtra("product_keyword2", mainProduct2);
			intent.putExtra("product_keyword3", mainProduct3);
			startActivityForResult(intent, 128);
			break;

		case R.id.logo_select_picture_image:
			isPickingLogo = true;
			intent = new Intent();
			intent.setClass(CompanyAccountSetupActivity.this,
					MyHeadImgDetailActivity.class);
			intent.putExtra("from", 2);
			intent.putExtra("title", "公司Logo");
			
			CommonUtils.startActivityThrottled(this, intent);
			break;

		case R.id.rl_company_type:
			// 公司类型
			CompanyTypeDialog companyTypeDialog = new CompanyTypeDialog(CompanyAccountSetupActivity.this, workingModel);
			companyTypeDialog.setCallback(new CompanyFieldCallback(CompanyAccountSetupActivity.this));
			companyTypeDialog.show();
			break;
		case R.id.rl_industry:
			// Set so onResume calls refreshIndustry; the picked values themselves arrive first
			// through onActivityResult with request 104.
			isPickingIndustry = true;
			Intent selectIndustry = new Intent(this,SelectIndustryActivity.class);
			selectIndustry.putExtra("categroyFirstName", industryNameText); // 一级行业名称
			selectIndustry.putExtra("categroyFirstId", industryId);

			startActivityForResult(selectIndustry, 104);
			Logger.info("msg",">>>>>>>>>>>===" + selectedIndex + ">>>==" + midIndustryName + ">>>>>==" + smallIndustryName);
			break;
		case R.id.title_left_iv:
			// The date is checked here and again inside confirmExit when an edit is found, so a
			// future date shows its toast before anything is submitted.
			if (checkCreateTime())
				confirmExit();
			break;

		case R.id.title_right_tv:
			confirmExit();
			finish();
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.companyaccount_setup_layout);// 公司帐号设置
		MChatApplication.addActivity(this);
		// The loading dialog is created before initViews and shown before the network loads start.
		loadingDialog = new CircleLoadingDialog(mContext);
		initViews();
		logoSelectLayout.setOnClickListener(this);
		loadingDialog.show();
		loadCompanyInfo();
		loadAccountInfo();

		// 所属行业
		refreshIndustry();
		// Read after refreshIndustry so the baseline matches the text the user first sees; reading
		// it earlier would make confirmExit report an industry change.
		originalValue = industryNameView.getText().toString(); // 一级行业名称
		loadCategories();
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		// monthOfYear is zero-based, hence the +1. Parts are not zero-padded, so month index 8 and
		// day 5 give "-9-5", which SimpleDateFormat still parses leniently with the yyyy-MM-dd
		// pattern.
		String pickedDate = Integer.toString(year) + "-"
				+ Integer.toString(monthOfYear + 1) + "-"
				+ Integer.toString(dayOfMonth);
		SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
		String newDate = sd.format(new Date(System.currentTimeMillis()));
		Calendar calendar1 = Calendar.getInstance();
		Calendar calendar2 = Calendar.getInstance();
		try {
			calendar1.setTime(sd.parse(newDate));
			calendar2.setTime(sd.parse(pickedDate));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		int result = calendar1.compareTo(calendar2);
		// A future date leaves the shown text and createTime unchanged.
		if (result == -1) {
			Toast.makeText(mContext, "输入日期必须小于当前日期", Toast.LENGTH_SHORT).show();
		} else {
			createTime = pickedDate;
			createTimeView.setText(createTime);
		}
	}

	@Override
	public void onDestroy() {
		// The activity is unregistered from the application list, and the image loader cache is
		// cleared when this screen is destroyed.
		MChatApplication.removeActivity(this);
		ImageLoader.getInstance().clearCache();
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (isPickingIndustry) {
			isPickingIndustry = false;
			refreshIndustry();
		}
		// After the logo screen returns, the logo is reloaded from CurrentUser, since that screen
		// was opened without a result callback.
		if (isPickingLogo) {
			isPickingLogo = false;
			if (!StringUtils.isEmpty(CurrentUser.getInstance().companyLogoUrl))
				ImageLoader.displayImage(CurrentUser.getInstance().companyLogoUrl,
						logoImage,0);
			else {
				logoImage.setImageResource(R.drawable.company_logo_default);
			}
		}

		if (isPickingCertificate) {
			isPickingCertificate = false;
			loadAccountInfo();
		}
	}

}
