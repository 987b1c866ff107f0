/*
 * Runs the account login flow against the app server and the chat and push services. login()
 * hashes the password, saves the hash and posts the credentials, handing the reply to
 * ShowStringCallback. parseLoginResponse turns the raw reply into a status word and, on success,
 * fills and stores the shared userDetail field. It must therefore run before onLoginResponse,
 * which reads that field to build the User record, switch accounts, mark the app logged in and
 * start follow-up loads. The static methods log out of the chat server and send the push
 * registration ID.
 */
package com.tornerio.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.example.ui.R;
import com.tornerio.service.DataService;
import com.galvanix.cim.client.android.CIMConnectorManager;
import com.galvanix.cim.client.android.CIMConnectorService;
import com.galvanix.cim.nio.constant.CIMConstant;
import com.galvanix.cim.nio.mutual.SentBody;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.bean.User;
import com.galvanix.ichat.bean.UserDetail;
import com.galvanix.ichat.db.DongTanDBManager;
import com.galvanix.ichat.db.GroupDBManager;
import com.galvanix.ichat.db.UserDBManager;
import com.galvanix.ichat.db.UserDetailDBManager;
import com.galvanix.ichat.util.StringUtils;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class AccountUtils {

	/**
	 * Receives the outcome of a login: dismiss() on every result other than "ok", and
	 * onConfirmResult(false) for rejected logins in mode 1. onLoginResponse calls it without a
	 * null check, so set it before login().
	 */
	ConfirmDialogListener loginListener;
	public void setLoginListener(ConfirmDialogListener loginListener) {
		this.loginListener=loginListener;

	}

	Activity activity;
	boolean autoLogin;
	// 是否以第三方账号登录
	private boolean isThirdPartyLogin;
	/**
	 * -1 means a plain login. Any other value makes a successful login first log out the current
	 * account, and 1 turns credential errors into onConfirmResult(false) instead of a toast.
	 */
	private int loginMode=-1;
	private SharedPreferences settings;
	SharedPreferences.Editor settingsEditor;
	UserDetail userDetail;
	private User user;

	/**
	 * Opens the private "settings" preferences once; the editor kept here is the one login() uses
	 * to store the password hash. userDetail and user start empty and are filled only after a
	 * successful parse and reply.
	 */
	public AccountUtils(Activity activity,int loginMode,boolean autoLogin) {
		this.activity = activity;
		this.loginMode=loginMode;
		this.autoLogin=autoLogin;
		settings=activity.getSharedPreferences("settings",
				Context.MODE_PRIVATE);
		settingsEditor=settings.edit();
		userDetail = new UserDetail();
		user = new User();

	}

	/**
	 * Sends the register-ID update with an empty JgRegisterID, and only while the application's
	 * isLogin flag is true; otherwise nothing is sent. onLoginResponse calls this before logout()
	 * clears that flag.
	 */
	public static void uploadEmptyRegisterId() {
		if (MChatApplication.getInstance().isLogin) {
			// 上传空的极光注册ID
			String url = ApiUrls.appLoginFlowUrl + "&Method=UpdateRegisterID"
					+ "&UserCustomerId=" + CurrentUser.getInstance().userCustomerId + "&JgRegisterID="
					+ "" + "&OSType=0" + "&appversion="
					+ CommonUtils.getVersionNameOrDefault(MChatApplication.getInstance());
			HttpRequestManager.getInstance().getText(url, new JPushCancelCallback());
		}
	}

	/**
	 * 退出登录
	 */
    public static void logout(final Context context,boolean storeUser) {
        //退出聊天服务器
        CIMConnectorService.isLoginOut = true;
        // Clearing the flag here makes uploadRegisterId and uploadEmptyRegisterId send nothing
        // until a login sets it again.
        MChatApplication.getInstance().isLogin = false;
        PreferenceUtils.getInstance().putBoolean("IMLogin", false);
        // Sends the chat server a logout for the account named by CurrentUser, so this has to run
        // before CurrentUser is cleared or marked below.
        SentBody body = new SentBody();
        body.setKey(CIMConstant.RequestKey.CLIENT_LOGOUT);
        body.put("account", CurrentUser.getInstance().userCustomerName);
        CIMConnectorManager.getManager(context).send(body);

        Logger.debug("dbg","doLoginOut before:"+storeUser+","+CurrentUser.getInstance().userCustomerId);
        // storeUser true clears the stored user; false only marks it dirty, which is what a login
        // that switches accounts passes.
        if(storeUser) {
            CurrentUser.clearStoredUser();
        }
        else {
            CurrentUser.markDirty();
        }

        // Re-reads the current user from the detail table after the change; the debug lines around
        // it log the user ID before and after.
        UserDetailDBManager.getManager().getCurrentUser();
        Logger.debug("dbg","doLoginOut after:"+storeUser+","+CurrentUser.getInstance().userCustomerId);
    }

	/**
	 * Acts on the status word from parseLoginResponse; account and password are the values the
	 * user typed.
	 */
	final void onLoginResponse(String account, String password, String result) {
	    // Any result other than "ok", null included, closes the listener's dialog before the cases
	    // below pick a message.
	    if(!"ok".equals(result)) {
            loginListener.dismiss();
        }
		// A null result shows text26. An empty string, which parseLoginResponse returns when no
		// array entry matched the account, matches no case below and only dismisses.
		if (result == null) {
			Toast.makeText(activity, R.string.text26, Toast.LENGTH_SHORT)
					.show();
			return;
		}

		if ("networkerror".equals(result)) {
			Toast.makeText(activity, R.string.text27, Toast.LENGTH_SHORT)
					.show();
			return;
		}
		
		// Bad credentials: in mode 1 the listener is told, otherwise a text28 toast is shown.
		if ("falth".equals(result)) {
			if (this.loginMode == 1) {
				loginListener.onConfirmResult(false);
				return;
			}
			
			Toast.makeText(activity, R.string.text28, Toast.LENGTH_SHORT)
					.show();
			return;
		}
		
		// Same split as above for the "usernameis" status, which comes from a reply ending in
		// "-2".
		if ("usernameis".equals(result)) {
			if (this.loginMode == 1) {
				loginListener.onConfirmResult(false);
				return;
			}
			
			Toast.makeText(activity, R.string.text101, Toast.LENGTH_SHORT)
					.show();
			return;
		}

		// Reply ending in "-1": the message depends on whether isThirdPartyLogin is set.
		if ("usernamenotis".equals(result)) {
			if (isThirdPartyLogin) {
				Toast.makeText(activity, R.string.third_party_no_regist, Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(activity, R.string.text102, Toast.LENGTH_SHORT).show();
			}

			return;
		}

		if ("ok".equals(result)) {

			// Order matters here: the empty-ID upload needs isLogin still true, and logout() then
			// sets it false. Both steps are skipped when loginMode is -1.
			if (this.loginMode != -1) {
				uploadEmptyRegisterId();
				// 登出旧账号
				AccountUtils.logout(activity,false);
			}
			// The saved name comes from userDetail, which parseLoginResponse filled from the
			// server reply, not from the typed account.
			PreferenceUtils.getInstance().putString("lastAccount", userDetail.userCustomerName);
			
			// 写入登录信息
			user = new User();
			user.account = userDetail.userCustomerName;
			if (!StringUtils.isEmpty(userDetail.HeadImg)) {
				user.icon = userDetail.HeadImg;
			}
			user.password = password;
			user.motto = "abc";
			if (!StringUtils.isEmpty(userDetail.latitude)) {
				user.latitude = userDetail.latitude;
			}
			if (!StringUtils.isEmpty(userDetail.longitude)) {
				user.longitude = userDetail.longitude;
			}
			user.name = userDetail.niName;
			
			SharedPreferences settings = activity.getSharedPreferences(
					"settings", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			// Records whether this login was third-party; apply() writes in the background.
			editor.putBoolean("isLoginThirdParty", isThirdPartyLogin);
			editor.apply();
			
			// Compares the stored user with the typed account. When a different account logs in,
			// the DongTan and Group tables are wiped. A null stored user or null stored account
			// skips the wipe.
			User dbUser =UserDBManager.getManager().getCurrentUser();
			if (null != dbUser){
				String dbAccount=dbUser.account;
				if (null != dbAccount && !dbAccount.equals(account)) {
					//当前账号和数据库存储的账号不相同时，清空动态,群组信息
					DongTanDBManager.getManager().deleteAll();
					GroupDBManager.getManager().deleteAll();
				}
			}
			
			UserDBManager.getManager().insert(user);
			UserDBManager.getManager().updateLoginStateAll(user);
			
			// isLogin must be true before uploadRegisterId, which otherwise sends nothing.
			MChatApplication.getInstance().isLogin = true;
			MChatApplication.getInstance().doLogin(user);
			loadUserInfo();
			// 上传极光注册ID
			uploadRegisterId();
			// 加载认证信息
			loadRenzhengInfo();
			DataService.getInstance().fetchWithActivity(ApiUrls.userProfileUrl+CurrentUser.getInstance().userCustomerName,activity);
			// 刷新行业列表
			activity.sendBroadcast(new Intent(
					"receiver_reflsh_industry"));
			EventBus.getDefault().post("", "refresh_date");

		}

	}

	//解析远程服务器响应消息
	final String parseLoginResponse(String result,String account) {
		// Maps the raw reply to a status word: "404" gives "networkerror", and "0", null or blank
		// give "falth".
		if("404".equals(result)) {
			return "networkerror";
		}
		// "0".equals is null-safe, and the null test comes before trim(), so a null reply never
		// reaches trim().
		if ("0".equals(result) || result == null || result.trim().length() == 0) {
			return "falth";
		}

		try {
			// 第三方账号登录判定
			if (result.endsWith("-2")) {
				return "usernameis";
			}
			// 第三方账号登录判定
			if (result.endsWith("-1")) {
				return "usernamenotis";
			}
			// A reply that is not a JSON array lands in the catch and returns "networkerror". So
			// does an empty array, because get(0) throws.
			JSONArray jsonarray = new JSONArray(result);
			JSONObject jsonobject = null;

			// 如果返回了多个userdetail,找出与当前账号相同的那个
			if (jsonarray.length() > 1) {
				// With several entries, the last one whose UserCustomerName equals account wins.
				// If none matches, jsonobject stays null and "" is returned.
				for (int i = 0; i < jsonarray.length(); i++) {
					JSONObject jsonobject2 = (JSONObject) jsonarray.get(i);
					// 只解析和当前账号相同的
					if (account.equals(jsonobject2.optString("UserCustomerName"))) {
						jsonobject = jsonobject2;
					}
				}
			} else {
				// 处理单个json的userdetail
				jsonobject = (JSONObject) jsonarray.get(0);
			}
			
			// Each field is read with optString, so a missing key yields an empty string rather
			// than null.
			if (jsonobject != null) {
					// 基础资料
					userDetail.UserCustomerId = CommonUtils
							.nullToEmpty(jsonobject.optString("UserCustomerId"));
					userDetail.userCustomerName = CommonUtils.nullToEmpty(jsonobject
							.optString("UserCustomerName"));
					userDetail.AccountID = CommonUtils.nullToEmpty(jsonobject
							.optString("AccountID"));
					userDetail.niName = CommonUtils.nullToEmpty(jsonobject
							.optString("niName"));
					userDetail.IsCompanyUser = CommonUtils
							.nullToEmpty(jsonobject
									.optString("IsCompanyUser"));
					userDetail.DeptID = CommonUtils.nullToEmpty(jsonobject
							.optString("DeptID"));
					userDetail.HeadImg = CommonUtils.nullToEmpty(jsonobject
							.optString("HeadImg"));
					userDetail.Sex = CommonUtils.nullToEmpty(jsonobject
							.optString("Sex"));
					userDetail.Age = CommonUtils.nullToEmpty(jsonobject
							.optString("Age"));
					userDetail.Birthday = CommonUtils.nullToEmpty(jsonobject
							.optString("Birthday"));
					userDetail.Profession = CommonUtils.nullToEmpty(jsonobject
							.optString("Profession"));
					userDetail.QianMing = CommonUtils.nullToEmpty(jsonobject
							.optString("QianMing"));
					userDetail.XingQuAiHao = CommonUtils.nullToEmpty(jsonobject
							.optString("XingQuAiHao"));
					userDetail.Company = CommonUtils.nullToEmpty(jsonobject
							.optString("Company"));
					userDetail.GeRenShuoMing = CommonUtils
							.nullToEmpty(jsonobject.optString("GeRenShuoMing"));
					userDetail.Pushable = CommonUtils.nullToEmpty(jsonobject
							.optString("pushable"));
					userDetail.deviceToken = CommonUtils.nullToEmpty(jsonobject
							.optString("deviceToken"));
					userDetail.heartbeat = CommonUtils.nullToEmpty(jsonobject
							.optString("heartbeat"));
					userDetail.inline = CommonUtils.nullToEmpty(jsonobject
							.optString("inline"));
					userDetail.longitude = CommonUtils.nullToEmpty(jsonobject
							.optString("longitude"));
					userDetail.latitude = CommonUtils.nullToEmpty(jsonobject
							.optString("latitude"));
					userDetail.location = CommonUtils.nullToEmpty(jsonobject
							.optString("location"));
					userDetail.Email = CommonUtils.nullToEmpty(jsonobject
							.optString("EMail"));
					userDetail.DeptName = CommonUtils.nullToEmpty(jsonobject
							.optString("DeptName"));
					userDetail.Country = CommonUtils.nullToEmpty(jsonobject
							.optString("Country"));
					userDetail.City = CommonUtils.nullToEmpty(jsonobject
							.optString("City"));

					// 行业开始
					userDetail.BigIndustryName = CommonUtils
							.nullToEmpty(jsonobject
									.optString("o2oBigIndustryName"));
					userDetail.BigIndustryId = CommonUtils
							.nullToEmpty(jsonobject
									.optString("o2oBigIndustryId"));
					userDetail.MidIndustryId = CommonUtils
							.nullToEmpty(jsonobject
									.optString("o2oMidIndustryId"));
					userDetail.MidIndustryName = CommonUtils
							.nullToEmpty(jsonobject
									.optString("o2oMidIndustryName"));
					userDetail.SmallIndustryName = CommonUtils
							.nullToEmpty(jsonobject
									.optString("o2oSmallIndustryName"));
					userDetail.SmallIndustryId = CommonUtils
							.nullToEmpty(jsonobject
									.optString("o2oSmallIndustryId"));
					// 行业结束
					userDetail.BindQQ = CommonUtils.nullToEmpty(jsonobject
							.optString("BindQQ"));
					userDetail.BindWeiXin = CommonUtils.nullToEmpty(jsonobject
							.optString("BindWeiXin"));
					userDetail.BindWeiBo = CommonUtils.nullToEmpty(jsonobject
							.optString("BindWeiBo"));
					userDetail.AccountName = CommonUtils.nullToEmpty(jsonobject
							.optString("AccountName"));
					userDetail.QQ = CommonUtils.nullToEmpty(jsonobject
							.optString("QQ"));

					// Server host, port and URL come from AppConfig, not from the reply.
					userDetail.ServerHost = AppConfig.getInstance().serverHost;
					userDetail.ServerPort = AppConfig.getInstance().serverPort;
					userDetail.ServerUrl = AppConfig.getInstance().serverUrl;
					// Each '+' in UserKey is replaced by a fixed substitute character, and the
					// result is URL-encoded. An empty key leaves the existing UserKey in
					// userDetail and MChatApplication unchanged.
					String userKey = URLEncoder.encode(CommonUtils.nullToEmpty(
							jsonobject.optString("UserKey").replaceAll("\\+",
							"\u222B")));
					// 存入userkey,userkey为空用原来的
					if (!StringUtils.isEmpty(userKey)) {
						userDetail.UserKey = userKey;
						MChatApplication.getInstance().UserKey = userKey;
					}
					// Area_p 为 3、4、5、6 时视为直辖市
					if (jsonobject.optString("Area_p") != null) {
						userDetail.Area_p = CommonUtils.nullToEmpty(jsonobject
								.optString("Area_p"));
						// A trimmed Area_p of 3, 4, 5 or 6 sets IsZhiXiaCity to "1", and anything
						// else sets "0". For example, " 4 " gives "1" and "12" gives "0".
						String area_p = userDetail.Area_p.trim();
						if (area_p.equals("3") || area_p.trim().equals("4")
								|| area_p.trim().equals("5")
								|| area_p.equals("6")) {
							userDetail.IsZhiXiaCity = "1";
						} else {
							userDetail.IsZhiXiaCity = "0";
						}
					} else {
						userDetail.IsZhiXiaCity = "0";
					}

					// 记录所属地区
					userDetail.Area_t = CommonUtils.nullToEmpty(jsonobject
							.optString("Area_t"));

					// 记录背景图
					userDetail.backgroundImg = CommonUtils
							.nullToEmpty(jsonobject.optString("BgImgUrl"));
					// BgImgUrl mirrors backgroundImg, both taken from the BgImgUrl key.
					userDetail.BgImgUrl = userDetail.backgroundImg;
					userDetail.MobilePhone = CommonUtils.nullToEmpty(jsonobject
							.optString("MobilePhone"));

					userDetail.TempValue1 = CommonUtils.nullToEmpty(jsonobject
							.optString("TempValue1"));
					userDetail.leaguerID = CommonUtils.nullToEmpty(jsonobject
							.optString("leaguerID"));
					userDetail.leaguerName = CommonUtils.nullToEmpty(jsonobject
							.optString("leaguerName"));
					userDetail.TrueName = CommonUtils.nullToEmpty(jsonobject
							.optString("TrueName"));

					// 记录用户真实姓名
					if (StringUtils.isEmpty(userDetail.TrueName)) {
						// An empty TrueName falls back to the text35 string resource.
						userDetail.TrueName = CommonUtils.nullToEmpty(activity
								.getResources().getString(R.string.text35));
					}
					userDetail.CompanyLogoUrl = CommonUtils
							.nullToEmpty(jsonobject.optString("CompanyLogoUrl"));
					userDetail.ProductCount = CommonUtils
							.nullToEmpty(jsonobject.optString("ProductCount"));
					userDetail.CaiGouCount = CommonUtils
							.nullToEmpty(jsonobject.optString("CaiGouCount"));
					userDetail.JobCount = CommonUtils
							.nullToEmpty(jsonobject.optString("JobCount"));
					userDetail.ZiZhiCount = CommonUtils
							.nullToEmpty(jsonobject.optString("ZiZhiCount"));
					userDetail.ZhiYe = CommonUtils.nullToEmpty(jsonobject
							.optString("ZhiYe"));
					userDetail.ProductKeyWord1 = CommonUtils
							.nullToEmpty(jsonobject.optString("ProductKeyWord1"));
					userDetail.ProductKeyWord2 = CommonUtils
							.nullToEmpty(jsonobject.optString("ProductKeyWord2"));
					userDetail.ProductKeyWord3 = CommonUtils
							.nullToEmpty(jsonobject.optString("ProductKeyWord3"));
					userDetail.IsQunManager = CommonUtils
							.nullToEmpty(jsonobject.optString("IsQunManager"));
					userDetail.CompanyAddress = CommonUtils
							.nullToEmpty(jsonobject.optString("CompanyAddress"));
					// IsJoinCompany is always set to "1", whatever the reply says, before the
					// detail row is inserted.
					userDetail.IsJoinCompany="1";
					//将用户存入数据库
					UserDetailDBManager.getManager().insert(userDetail);
					
					// Only this path returns "ok", and only after the detail row is stored.
					return "ok";

				}else{
					return "";
				}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		// 解析失败按网络错误处理
		return "networkerror";
	}

	/**
	 * Same request as uploadEmptyRegisterId, but it carries this device's JPush registration ID,
	 * and JPushResumeCallback takes the reply. It sends nothing unless isLogin is true.
	 */
	public static void uploadRegisterId() {
		if (MChatApplication.getInstance().isLogin) {
			// 上传极光注册ID
			String url = ApiUrls.appLoginFlowUrl + "&Method=UpdateRegisterID"
					+ "&UserCustomerId=" + CurrentUser.getInstance().userCustomerId + "&JgRegisterID="
					+ JPushInterface.getRegistrationID(MChatApplication.getInstance()) + "&OSType=0" + "&appversion="
					+ CommonUtils.getVersionNameOrDefault(MChatApplication.getInstance());
			HttpRequestManager.getInstance().getText(url, new JPushResumeCallback());
		}
	}

	/**
	 * 加载认证信息
	 */
	private void loadRenzhengInfo() {
		// Requests the certification info with the shared user parameters; AutoBeanCallback is
		// given this instance for the reply.
		String url = ApiUrls.renzhengMethodUrl + "getRenzhengInfo"
				+ CommonUtils.buildUserParams();
		HttpRequestManager.getInstance().getText(url, new AutoBeanCallback(this));
	}

	/**
	 * 根据userdetail加载用户数据
	 */
	private void loadUserInfo() {
		// 加载用户数据
		HttpRequestManager.getInstance().getText(ApiUrls.userDetailUrl + userDetail.UserCustomerId, new LoginFriendsCallback(this));

	}

	public static interface ConfirmDialogListener {
		public void dismiss();
		public void onConfirmResult(boolean confirmed);
	}


	/**
	 * Holds the unhashed password from the last login() call.
	 */
	String lastPassword;
	/**
	 * 开始登录
	 */
	public void login(String account, String password) {
		this.lastPassword = password;
		// Only the MD5 hash is sent and stored. commit() writes synchronously, so the hash is
		// saved before the request starts.
		String passwordString = Md5Util.md5(password);

		settingsEditor.putString("passwordString", passwordString).commit();

		String urlString = AppConfig.local("https://api.example/ver3.0/AppLogin.ashx");

		Map<String, String> loginParams = new HashMap<String, String>();
		// Empty device values get fixed defaults: model "NO", OS "4.0" and app version "4.0.0".
		String mobileType = Build.MODEL;
		if (StringUtils.isEmpty(mobileType)) {
			mobileType = "NO";
		}
		String osVer = Build.VERSION.RELEASE;
		if (StringUtils.isEmpty(osVer)) {
			osVer = "4.0";
		}
		String appVer = MChatApplication.getInstance().appVersionName;
		if (StringUtils.isEmpty(appVer)) {
			appVer = "4.0.0";
		}
		loginParams.put("UserCustomerName", account);
		loginParams.put("miPass", passwordString);
		loginParams.put("AppVer", appVer);
		loginParams.put("MobileType", mobileType);
		loginParams.put("OSType", "0");
		loginParams.put("OSVer", osVer);
		// Posts the form with the activity as context; ShowStringCallback receives this instance
		// and the typed account.
		HttpRequestManager.getInstance().postWithContext(urlString, loginParams, activity, new ShowStringCallback(this, account));
	}
}
