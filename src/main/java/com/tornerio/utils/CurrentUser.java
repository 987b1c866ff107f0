/*
 * Keeps one lazily created profile of the logged-in user, filled from the stored UserDetail
 * record. getInstance reloads from the database whenever needReload is set, which happens on first
 * creation, after clearStoredUser or markDirty, and for as long as no user with a non-empty id is
 * stored. When no user is found the singleton is replaced by a blank object carrying the field
 * defaults, so callers should fetch it through getInstance each time rather than keep a reference.
 */
package com.tornerio.utils;

import android.text.TextUtils;

import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.bean.UserDetail;
import com.galvanix.ichat.db.UserDetailDBManager;

public class CurrentUser {

	/**
	 * Created by getInstance and swapped for a fresh object by loadCurrentUser when no stored user
	 * exists.
	 */
	private static CurrentUser instance = null;
	/**
	 * Cleared only at the very end of a successful load, so a load that finds no user or throws
	 * part way leaves the next getInstance call to query the database again.
	 */
	private static boolean needReload = true;

	public String serverHost;
	public String serverPort;

	public String userCustomerName;
	public String niName;

	// user info
	public String userCustomerId;
	public String accountId;
	public String company;
	/**
	 * This default, like leaguerName and leaguerId, lasts only on the blank object; a successful
	 * load overwrites all three from the stored record.
	 */
	public String trueName = "张三";
	public String accountName;
	public String mobilePhone;
	public String sex;
	public String profession;
	public String isJoinCompany;
	public String latitude;
	public String jobTitle;
	public String inline;
	public String country;
	public String location;
	public String pushable;
	public String deviceToken;
	public String longitudeStr;
	public String qq;
	public String bigIndustryId;
	public String bigIndustryName;
	public String leaguerName = "demo";
	public String backgroundImg;
	public String bindWeixin;
	public String hobby;
	public String isQunManager;
	public String tempValue1;
	public String smallIndustryId;
	public String midIndustryId;
	public String latitudeStr;
	public String isCompanyUser;
	public String bindWeibo;
	public String isZhixiaCity;
	public String bindQq;
	public String address;
	public String signature;
	public String heartbeat;
	public String midIndustryName;
	public String city;
	public String deptId;
	public String smallIndustryName;
	public String companyLogoUrl;
	public String areaProvince;
	public String readMessage;
	public String areaTown;
	public String bgImgUrl;
	public String longitude;
	public String email;
	public String deptName;
	public String birthday;
	public String headImg;
	public String selfIntroduction;
	public String leaguerId = "169";
	public String serverUrl;

	public String productCount;
	public String purchaseCount;
	public String jobCount;
	public String qualificationCount;

	public String companyAddress;

	public String productKeyword1;

	public String productKeyword2;

	public String productKeyword3;

	public String spareA;

	public String spareB;

	public String spareC;

	public String spareD;

	/**
	 * Private so that instances come only from getInstance and loadCurrentUser.
	 */
	private CurrentUser() {
	}

	/**
	 * The instance must exist before loadCurrentUser runs, since the load writes straight into its
	 * fields; the instance is read again afterwards because the load may have replaced it.
	 */
	public static CurrentUser getInstance() {
		if (instance == null) {
			needReload = true;
			// A new object has no data yet, so a reload is forced even if a previous load had
			// cleared the flag.
			instance = new CurrentUser();
		}

		if (needReload) {
			loadCurrentUser();
		}
		return instance;
	}

	/**
	 * Deletes the stored user through the manager and flags a reload; the next getInstance then
	 * finds no user and hands back a blank object.
	 */
	public static void clearStoredUser() {
		UserDetailDBManager.getManager().clear();
		needReload = true;
	}

	/**
	 * Only flags the data as stale; the database is read on the next getInstance call, not here.
	 */
	public static void markDirty() {
		needReload = true;
	}

	/**
	 * Copies every field of the stored record onto the current instance, several from source
	 * fields with different names, so renaming either side means checking this mapping.
	 */
	private static void loadCurrentUser() {
		UserDetail detail = UserDetailDBManager.getManager().getCurrentUser();
		// An empty id counts as no user: the blank replacement keeps the reload flag set and
		// isLogin is left untouched.
		if (detail == null || TextUtils.isEmpty(detail.UserCustomerId)) {
			needReload = true;
			instance = new CurrentUser();
			return;
		}

		// Set only on a successful load; nothing in this class resets it.
		MChatApplication.getInstance().isLogin = true;
		instance.userCustomerId = CommonUtils
				.nullToEmpty(detail.UserCustomerId);
		instance.userCustomerName = CommonUtils
				.nullToEmpty(detail.userCustomerName);
		instance.accountId = CommonUtils.nullToEmpty(detail.AccountID);
		instance.niName = CommonUtils.nullToEmpty(detail.niName);
		instance.isCompanyUser = CommonUtils.nullToEmpty(detail.IsCompanyUser);
		instance.deptId = CommonUtils.nullToEmpty(detail.DeptID);
		instance.headImg = CommonUtils.nullToEmpty(detail.HeadImg);
		instance.backgroundImg = CommonUtils.nullToEmpty(detail.backgroundImg);
		instance.sex = CommonUtils.nullToEmpty(detail.Sex);
		instance.birthday = CommonUtils.nullToEmpty(detail.Birthday);
		instance.profession = CommonUtils.nullToEmpty(detail.Profession);
		instance.signature = CommonUtils.nullToEmpty(detail.QianMing);
		instance.hobby = CommonUtils.nullToEmpty(detail.XingQuAiHao);
		instance.company = CommonUtils.nullToEmpty(detail.Company);
		instance.selfIntroduction = CommonUtils
				.nullToEmpty(detail.GeRenShuoMing);
		instance.pushable = CommonUtils.nullToEmpty(detail.Pushable);
		instance.deviceToken = CommonUtils.nullToEmpty(detail.deviceToken);
		instance.heartbeat = CommonUtils.nullToEmpty(detail.heartbeat);
		instance.inline = CommonUtils.nullToEmpty(detail.inline);
		instance.longitude = CommonUtils.nullToEmpty(detail.longitude);
		instance.latitude = CommonUtils.nullToEmpty(detail.latitude);
		instance.location = CommonUtils.nullToEmpty(detail.location);
		instance.email = CommonUtils.nullToEmpty(detail.Email);
		instance.deptName = CommonUtils.nullToEmpty(detail.DeptName);
		instance.country = CommonUtils.nullToEmpty(detail.Country);
		instance.city = CommonUtils.nullToEmpty(detail.City);
		instance.bigIndustryName = CommonUtils
				.nullToEmpty(detail.BigIndustryName);
		instance.midIndustryName = CommonUtils
				.nullToEmpty(detail.MidIndustryName);
		instance.bindQq = CommonUtils.nullToEmpty(detail.BindQQ);
		instance.bindWeixin = CommonUtils.nullToEmpty(detail.BindWeiXin);
		instance.bindWeibo = CommonUtils.nullToEmpty(detail.BindWeiBo);
		instance.accountName = CommonUtils.nullToEmpty(detail.AccountName);
		instance.qq = CommonUtils.nullToEmpty(detail.QQ);
		instance.areaProvince = CommonUtils.nullToEmpty(detail.Area_p);
		instance.areaTown = CommonUtils.nullToEmpty(detail.Area_t);
		instance.bigIndustryId = CommonUtils.nullToEmpty(detail.BigIndustryId);
		instance.midIndustryId = CommonUtils.nullToEmpty(detail.MidIndustryId);
		instance.readMessage = CommonUtils.nullToEmpty(detail.readMessage);
		instance.isZhixiaCity = CommonUtils.nullToEmpty(detail.IsZhiXiaCity);
		instance.mobilePhone = CommonUtils.nullToEmpty(detail.MobilePhone);
		instance.bgImgUrl = CommonUtils.nullToEmpty(detail.BgImgUrl);
		instance.tempValue1 = CommonUtils.nullToEmpty(detail.TempValue1);
		instance.leaguerId = CommonUtils.nullToEmpty(detail.leaguerID);
		instance.leaguerName = CommonUtils.nullToEmpty(detail.leaguerName);

		instance.trueName = CommonUtils.nullToEmpty(detail.TrueName);
		instance.longitudeStr = CommonUtils.nullToEmpty(detail.longitudeStr);
		instance.latitudeStr = CommonUtils.nullToEmpty(detail.latitudeStr);
		instance.address = CommonUtils.nullToEmpty(detail.address);

		instance.serverHost = CommonUtils
				.nullToEmpty(detail.ServerHost);
		instance.serverPort = CommonUtils
				.nullToEmpty(detail.ServerPort);
		// Unlike every other field, serverUrl is copied without nullToEmpty, so it can hold null.
		instance.serverUrl = detail.ServerUrl;
		instance.companyLogoUrl = CommonUtils
				.nullToEmpty(detail.CompanyLogoUrl);

		instance.productCount = CommonUtils
				.nullToEmpty(detail.ProductCount);

		instance.purchaseCount = CommonUtils
				.nullToEmpty(detail.CaiGouCount);

		instance.jobCount = CommonUtils
				.nullToEmpty(detail.JobCount);

		instance.qualificationCount = CommonUtils
				.nullToEmpty(detail.ZiZhiCount);

		instance.jobTitle = CommonUtils
				.nullToEmpty(detail.ZhiYe);

		instance.smallIndustryName = CommonUtils
				.nullToEmpty(detail.SmallIndustryName);

		instance.smallIndustryId = CommonUtils
				.nullToEmpty(detail.SmallIndustryId);

		instance.productKeyword1 = CommonUtils
				.nullToEmpty(detail.ProductKeyWord1);

		instance.productKeyword2 = CommonUtils
				.nullToEmpty(detail.ProductKeyWord2);

		instance.productKeyword3 = CommonUtils
				.nullToEmpty(detail.ProductKeyWord3);

		instance.isQunManager = CommonUtils
				.nullToEmpty(detail.IsQunManager);

		instance.companyAddress = CommonUtils
				.nullToEmpty(detail.CompanyAddress);

		instance.isJoinCompany = CommonUtils
				.nullToEmpty(detail.IsJoinCompany);
		// Reached only after every field is copied, which ends repeated database reads until the
		// next markDirty or clearStoredUser.
		needReload = false;
	}
}
