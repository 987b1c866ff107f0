/*
 * Lets a user whose phone number already has several accounts pick one, enter its password and
 * bind it, then signs in as that account. initView fills a ListView from the
 * CheckSoleAccountResponse passed in the intent, and AccountAdapter and PasswordWatcher write the
 * choice and the typed password back onto the shared accounts list. A tap on the bind button reads
 * that list, hashes the password and sends a GET request whose callback holds this activity.
 * handleLoginResponse takes a JSON reply string, stores the user details, replaces the current
 * session and opens the main screen.
 */
package com.tornerio.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tornerio.adapter.CommonViewHolder;
import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.bean.response.CheckSoleAccountResponse;
import com.tornerio.utils.AccountUtils;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.AppState;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.Md5Util;
import com.tornerio.utils.PreferenceUtils;
import com.tornerio.utils.SerializableMap;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.bean.User;
import com.galvanix.ichat.bean.UserDetail;
import com.galvanix.ichat.db.DongTanDBManager;
import com.galvanix.ichat.db.GroupDBManager;
import com.galvanix.ichat.db.UserDBManager;
import com.galvanix.ichat.db.UserDetailDBManager;
import com.galvanix.ichat.util.StringUtils;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for the back arrow, the bind button and every list row; onClick
 * tells them apart by view id.
 */
public class BindSoleAccountActivity extends CommonBaseActivity implements
		View.OnClickListener {

	private UserDetail userDetail;
	private TextView tv_prompt;
	private TextView tv_bind_and_login;
	private ListView uclv_sole_account;
	private AccountAdapter adapter;
	/**
	 * Both this and registerParams come from the starting intent; only the users list under
	 * getTypes() is read from it.
	 */
	private CheckSoleAccountResponse checkResponse;
	private Map<String, String> registerParams;
	/**
	 * Shared by the adapter, the row click handler and PasswordWatcher, so each item's choose flag
	 * and psd are the single record of the selection and typed password.
	 */
	private ArrayList<CheckSoleAccountResponse.TypesBean.UsersBean> accounts = new ArrayList<>();

	ProgressDialog progressDialog = null;
	private String selectedAccountName = "";
	private String selectedPassword = "";
	/**
	 * True only while bindItem blanks an unselected row's password field, so PasswordWatcher skips
	 * the text change that causes.
	 */
	private boolean clearingPassword = false;
	/**
	 * MD5 of the chosen password; kept in prefs and sent as miPass in the bind URL.
	 */
	private String encryptedPassword;
	private User user;
	private SharedPreferences.Editor prefsEditor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind_sole_account);
		userDetail = new UserDetail();
		// Opened once here; the bind click commits the hashed password through it before the
		// request goes out.
		prefsEditor = getSharedPreferences("settings", Context.MODE_PRIVATE).edit();
		initView();
	}

	private void initView(){
		// The intent must carry a register_params SerializableMap, otherwise the call on the null
		// extra throws here; its UserCustomerName entry is the phone number used in the prompt and
		// as MobilePhone in the bind URL.
		registerParams = ((SerializableMap) getIntent().getSerializableExtra("register_params")).getData();
		checkResponse = (CheckSoleAccountResponse) getIntent().getSerializableExtra("checkSoleAccountResponse");

		findViewById(R.id.title_left_iv).setOnClickListener(this);
		((TextView)findViewById(R.id.title_mid_tv)).setText("绑定账号");
		tv_prompt = (TextView) findViewById(R.id.tv_bind_sole_prompt);
		tv_bind_and_login = (TextView) findViewById(R.id.tv_bind_and_login);
		tv_bind_and_login.setOnClickListener(this);
		uclv_sole_account = (ListView) findViewById(R.id.uclv_sole_account);

		if(registerParams!=null){
			tv_prompt.setText("经检测，您的手机号" +
					registerParams.get("UserCustomerName") +
					"已在汇联网注册了以下账号，请选择一个您的主账号进行绑定：");
		}

		// Each level is checked because the response may lack types or users; the list then stays
		// empty and the screen shows no rows.
		if(null != checkResponse
				&& null != checkResponse.getTypes()
				&& null != checkResponse.getTypes().getUsers()){
			accounts.addAll(checkResponse.getTypes().getUsers());
		}
		adapter = new AccountAdapter(this,R.layout.item_sole_account,accounts);
		uclv_sole_account.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.title_left_iv :
				finish();
				break;
			case R.id.tv_bind_and_login :
				// Scans every row; with the one-choice rule kept by the row handler, at most one
				// row matches.
				for (int i = 0;i<accounts.size();i++){
					CheckSoleAccountResponse.TypesBean.UsersBean user = accounts.get(i);
					if(user.isChoose()){
						selectedAccountName = user.getUserCustomerName();
						selectedPassword = user.getPsd();
					}
				}
				// An empty password means either no row is chosen or the chosen row's field is
				// blank, and both get the same toast.
				if(TextUtils.isEmpty(selectedPassword)){
					Toast.makeText(getApplicationContext(),"账号未选取或密码不能为空",Toast.LENGTH_SHORT).show();
				}else {
					// The dialog is built only on the first bind attempt and can be cancelled with
					// the back key.
					if (progressDialog == null) {
						progressDialog = ProgressDialog.show(this, null,
								getResources().getString(R.string.text42));
						progressDialog.setCancelable(true);
					}

					encryptedPassword = Md5Util.md5(selectedPassword);

					prefsEditor.putString("passwordString", encryptedPassword).commit();

					// 获取手机的版本信息,类型
					String mobileType = android.os.Build.MODEL;
					// The model name is URL-encoded because it goes into the query string and may
					// hold spaces; an empty model is sent as NO.
					if (StringUtils.isEmpty(mobileType)) {
						mobileType = "NO";
					} else {
						mobileType = URLEncoder.encode(mobileType);
					}

					// 获取系统版本号
					String OSversion = Build.VERSION.RELEASE;
					// A missing release string and a missing app version each fall back to a fixed
					// value so the query never has empty fields.
					if (StringUtils.isEmpty(OSversion)) {
						OSversion = "4.0";
					}
					// 获取APP的版本号
					String AppVer = (StringUtils.isEmpty(MChatApplication.getInstance().appVersionName) ? "2.9.1" : MChatApplication
							.getInstance().appVersionName);

					// Joins the bind method, device details, chosen account, hashed password and
					// the phone number from registerParams into one GET URL.
					String loginUrl = ApiUrls.appLoginFlowUrl + "&Method=BindingUser&AppVer=" + AppVer + "&MobileType=" + mobileType
							+ "&OSType=0&OSVer=" + OSversion + "&UserCustomerName=" + selectedAccountName + "&miPass=" + encryptedPassword
							+ "&MobilePhone=" + registerParams.get("UserCustomerName");
					HttpRequestManager.getInstance().getText(loginUrl , new BindSoleAccountCallback(this));
				}
				break;
			case R.id.ll_parent:
				// The row's position was stored as its tag in bindItem. For three rows with row 0
				// chosen, tapping row 1 clears rows 0 and 2, sets row 1 and refreshes the list.
				int clcickPosition = (Integer) v.getTag();
				for(int i = 0;i<accounts.size();i++){
					if(i==clcickPosition){
						if(accounts.get(i).isChoose()){
							// Tapping the row that is already chosen leaves the list unchanged and
							// skips the refresh.
							return;
						}else {
							accounts.get(i).setChoose(true);
						}
					}else {
						accounts.get(i).setChoose(false);
					}
				}
				adapter.notifyDataSetChanged();
				break;
		}
	}

	/**
	 * Draws each row from its UsersBean: an unselected row hides and empties its password field, a
	 * selected one shows it.
	 */
	private class AccountAdapter extends LayoutItemAdapter<CheckSoleAccountResponse.TypesBean.UsersBean>{

		public AccountAdapter(Context context, int resId, ArrayList<CheckSoleAccountResponse.TypesBean.UsersBean> datas) {
			super(context, resId, datas);
		}

		@Override
		protected void bindItem(CommonViewHolder holder, int position, CheckSoleAccountResponse.TypesBean.UsersBean data) {
			holder.setText(R.id.tv_sole_account_name,data.getUserCustomerName());
			if(data.isChoose()){
				holder.setChecked(R.id.cb_sole_account_name,true);
				holder.setVisibility(R.id.et_sole_account_psd,View.VISIBLE);
			}else {
				holder.setChecked(R.id.cb_sole_account_name,false);
				holder.setVisibility(R.id.et_sole_account_psd,View.GONE);
				// The flag brackets the setText so the empty text is not written back into the
				// accounts list by PasswordWatcher.
				clearingPassword = true;
				holder.setText(R.id.et_sole_account_psd,"");
				clearingPassword = false;
			}
			// Ties the row to onClick's ll_parent case with its position as tag.
			holder.setClickListenerWithTag(R.id.ll_parent,BindSoleAccountActivity.this,position);
			EditText editText = (EditText) holder.getRootView().findViewById(R.id.et_sole_account_psd);
			editText.addTextChangedListener(new PasswordWatcher());
		}
	}

	/**
	 * Only afterTextChanged acts; the other two callbacks are empty.
	 */
	class PasswordWatcher implements TextWatcher{
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			if (clearingPassword) {
				return;
			}
			// The typed text goes to the chosen account and every other account's psd is cleared,
			// so only one account carries a password.
			for(CheckSoleAccountResponse.TypesBean.UsersBean data : accounts){
				if(data.isChoose()){
					data.setPsd(s.toString());
				}else {
					data.setPsd("");
				}
			}
		}
	}

	/**
	 * Any JSONException while reading the reply dismisses the dialog and returns before any login
	 * state changes.
	 */
	final void handleLoginResponse(String resultStr) {
		try {
			JSONObject json = new JSONObject(resultStr);
			JSONObject typeJSONObj = json.getJSONObject("Types");
			JSONArray jsonArray = typeJSONObj.getJSONArray("Login");
			// Only the first entry of Types.Login is read; an empty array throws and ends in the
			// catch.
			JSONObject jsonObj = jsonArray.getJSONObject(0);
			// The reply's top-level Message holds the user key, which replaces the app-wide key
			// only when it is not empty.
			String UserKey = json.optString("Message");

			if (!StringUtils.isEmpty(UserKey)) {
				userDetail.UserKey = UserKey;
				MChatApplication.getInstance().UserKey = UserKey;
			}
			userDetail.UserCustomerId = CommonUtils.nullToEmpty(jsonObj
					.optString("UserCustomerId"));
			userDetail.userCustomerName = CommonUtils.nullToEmpty(jsonObj
					.optString("UserCustomerName"));
			userDetail.AccountID = CommonUtils.nullToEmpty(jsonObj
					.optString("AccountID"));
			userDetail.niName = CommonUtils.nullToEmpty(jsonObj
					.optString("niName"));
			userDetail.IsCompanyUser = CommonUtils.nullToEmpty(jsonObj
					.optString("IsCompanyUser"));
			userDetail.DeptID = CommonUtils.nullToEmpty(jsonObj
					.optString("DeptID"));
			userDetail.HeadImg = CommonUtils.nullToEmpty(jsonObj
					.optString("HeadImg"));
			userDetail.Sex = CommonUtils.nullToEmpty(jsonObj
					.optString("Sex"));
			userDetail.Age = CommonUtils.nullToEmpty(jsonObj
					.optString("Age"));
			userDetail.Birthday = CommonUtils.nullToEmpty(jsonObj
					.optString("Birthday"));
			userDetail.Profession = CommonUtils.nullToEmpty(jsonObj
					.optString("Profession"));
			userDetail.QianMing = CommonUtils.nullToEmpty(jsonObj
					.optString("QianMing"));
			userDetail.XingQuAiHao = CommonUtils.nullToEmpty(jsonObj
					.optString("XingQuAiHao"));
			userDetail.Company = CommonUtils.nullToEmpty(jsonObj
					.optString("Company"));
			userDetail.GeRenShuoMing = CommonUtils.nullToEmpty(jsonObj
					.optString("GeRenShuoMing"));
			userDetail.Pushable = CommonUtils.nullToEmpty(jsonObj
					.optString("pushable"));
			userDetail.deviceToken = CommonUtils.nullToEmpty(jsonObj
					.optString("deviceToken"));
			userDetail.heartbeat = CommonUtils.nullToEmpty(jsonObj
					.optString("heartbeat"));
			userDetail.inline = CommonUtils.nullToEmpty(jsonObj
					.optString("inline"));
			userDetail.longitude = CommonUtils.nullToEmpty(jsonObj
					.optString("longitude"));
			userDetail.latitude = CommonUtils.nullToEmpty(jsonObj
					.optString("latitude"));
			userDetail.location = CommonUtils.nullToEmpty(jsonObj
					.optString("location"));
			userDetail.Email = CommonUtils.nullToEmpty(jsonObj
					.optString("EMail"));
			userDetail.DeptName = CommonUtils.nullToEmpty(jsonObj
					.optString("DeptName"));
			userDetail.Country = CommonUtils.nullToEmpty(jsonObj
					.optString("Country"));
			userDetail.City = CommonUtils.nullToEmpty(jsonObj
					.optString("City"));
			userDetail.BigIndustryName = CommonUtils.nullToEmpty(jsonObj
					.optString("BigIndustryName"));
			userDetail.MidIndustryName = CommonUtils.nullToEmpty(jsonObj
					.optString("MidIndustryName"));
			userDetail.BindQQ = CommonUtils.nullToEmpty(jsonObj
					.optString("BindQQ"));
			userDetail.BindWeiXin = CommonUtils.nullToEmpty(jsonObj
					.optString("BindWeiXin"));
			userDetail.BindWeiBo = CommonUtils.nullToEmpty(jsonObj
					.optString("BindWeiBo"));
			userDetail.AccountName = CommonUtils.nullToEmpty(jsonObj
					.optString("AccountName"));
			userDetail.QQ = CommonUtils.nullToEmpty(jsonObj.optString("QQ"));

			// Area_p codes 3, 4, 5 and 6, after trimming, set IsZhiXiaCity to 1 and all others to
			// 0; for example " 4 " gives 1 and "7" gives 0.
			if (jsonObj.optString("Area_p") != null) {
				userDetail.Area_p = CommonUtils.nullToEmpty(jsonObj
						.optString("Area_p"));
				String temp = userDetail.Area_p.trim();
				if (temp.equals("3") || temp.trim().equals("4")
						|| temp.trim().equals("5") || temp.equals("6")) {
					userDetail.IsZhiXiaCity = "1";
				} else {
					userDetail.IsZhiXiaCity = "0";
				}

			} else {
				userDetail.IsZhiXiaCity = "0";
			}
			userDetail.Area_t = CommonUtils.nullToEmpty(jsonObj
					.optString("Area_t"));
			userDetail.BigIndustryId = CommonUtils.nullToEmpty(jsonObj
					.optString("BigIndustryId"));
			userDetail.MidIndustryId = CommonUtils.nullToEmpty(jsonObj
					.optString("MidIndustryId"));
			userDetail.backgroundImg = CommonUtils.nullToEmpty(jsonObj
					.optString("BgImgUrl"));
			// Both fields hold the BgImgUrl value from the reply.
			userDetail.BgImgUrl = userDetail.backgroundImg;
			userDetail.MobilePhone = CommonUtils.nullToEmpty(jsonObj
					.optString("MobilePhone"));
			userDetail.TempValue1 = CommonUtils.nullToEmpty(jsonObj
					.optString("TempValue1"));
			userDetail.leaguerID = CommonUtils.nullToEmpty(jsonObj
					.optString("leaguerID"));
			userDetail.leaguerName = CommonUtils.nullToEmpty(jsonObj
					.optString("leaguerName"));
			userDetail.TrueName = CommonUtils.nullToEmpty(jsonObj
					.optString("TrueName"));
			// An empty TrueName is replaced by the text35 string resource.
			if (StringUtils.isEmpty(userDetail.TrueName)) {
				userDetail.TrueName = CommonUtils.nullToEmpty(getResources()
						.getString(R.string.text35));
			}
			userDetail.CompanyLogoUrl = CommonUtils.nullToEmpty(jsonObj
					.optString("CompanyLogoUrl"));
			userDetail.ProductCount = CommonUtils.nullToEmpty(jsonObj
					.optString("ProductCount"));
			userDetail.CaiGouCount = CommonUtils.nullToEmpty(jsonObj
					.optString("CaiGouCount"));
			userDetail.JobCount = CommonUtils.nullToEmpty(jsonObj
					.optString("JobCount"));
			userDetail.ZiZhiCount = CommonUtils.nullToEmpty(jsonObj
					.optString("ZiZhiCount"));
			userDetail.ZhiYe = CommonUtils.nullToEmpty(jsonObj
					.optString("ZhiYe"));
			userDetail.SmallIndustryName = CommonUtils.nullToEmpty(jsonObj
					.optString("SmallIndustryName"));
			userDetail.ProductKeyWord1 = CommonUtils.nullToEmpty(jsonObj
					.optString("ProductKeyWord1"));
			userDetail.ProductKeyWord2 = CommonUtils.nullToEmpty(jsonObj
					.optString("ProductKeyWord2"));
			userDetail.ProductKeyWord3 = CommonUtils.nullToEmpty(jsonObj
					.optString("ProductKeyWord3"));
			userDetail.SmallIndustryId = CommonUtils.nullToEmpty(jsonObj
					.optString("SmallIndustryId"));
			userDetail.IsQunManager = CommonUtils.nullToEmpty(jsonObj
					.optString("IsQunManager"));
			userDetail.CompanyAddress = CommonUtils.nullToEmpty(jsonObj
					.optString("CompanyAddress"));

			// Set to 1 for every account bound here, whatever the reply holds.
			userDetail.IsJoinCompany = "1";

			UserDetailDBManager.getManager().insert(userDetail);
		} catch (JSONException e) {
			e.printStackTrace();
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			return;
		}

		// Runs only after the user details were parsed and inserted.
		PreferenceUtils.getInstance().putString("lastAccount", userDetail.userCustomerName);// 保存最后登录账号

		user = new User();
		user.account = userDetail.userCustomerName;
		if (!StringUtils.isEmpty(userDetail.HeadImg)) {
			user.icon = userDetail.HeadImg;
		}
		// The User keeps the plain password typed in the list, while prefs hold its hash.
		user.password = selectedPassword;
		user.motto = "abc";
		// 经纬度
		if (!StringUtils.isEmpty(userDetail.latitude)) {
			user.latitude = userDetail.latitude;
		}
		if (!StringUtils.isEmpty(userDetail.longitude)) {
			user.longitude = userDetail.longitude;
		}
		user.name = userDetail.niName;

		// This editor is used twice: apply here for the third-party flag, and commit further down
		// after the password key is removed.
		SharedPreferences sharedPreferences = getSharedPreferences("settings",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean("isLoginThirdParty", false);
		editor.apply();

		// 退出登录
		if (MChatApplication.getInstance().isLogin) {
			// An existing session is ended first so doLogin below starts from a logged-out state.
			AccountUtils.logout(BindSoleAccountActivity.this, false);
		}

		// 判断是否同一个账号，如果不是清空动弹和群组
		User tempUser = UserDBManager.getManager().getCurrentUser();
		// DongTan and group data are wiped only when a stored user exists and its account differs
		// from the one just bound.
		if (tempUser != null) {
			if (tempUser.account != null && !tempUser.account.equals(selectedAccountName)) {
				DongTanDBManager.getManager().deleteAll();
				GroupDBManager.getManager().deleteAll();
			}
		}

		// The new user is stored, its login state is written to all users, and the app and message
		// list are flagged as logged in before doLogin runs.
		UserDBManager.getManager().insert(user);
		UserDBManager.getManager().updateLoginStateAll(user);
		MChatApplication.getInstance().isLogin = true;
		MessageFragment.needRefresh = true;

		AppState.hasLoggedIn = true;
		MChatApplication.getInstance().doLogin(user);

		editor.remove("password");
		editor.commit();

		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}

		// The main screen is skipped when the app's isNotGoMain flag is set; the login screen and
		// this one are closed either way.
		if (!MChatApplication.getInstance().isNotGoMain) {
			Intent i = new Intent(BindSoleAccountActivity.this,
					MainActivity.class);
			startActivity(i);
		}

		MChatApplication.finishLoginActivity();
		finish();
	}

}
