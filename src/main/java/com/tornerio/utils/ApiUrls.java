/*
 * Holds the client's server addresses as static String fields. Each is assembled once, when the
 * class is initialized, and other code then reads it and usually extends it before sending a
 * request. Most values are BaseUrl plus a path, sometimes followed by CommonQuery and a trailing
 * parameter name, so a caller only appends the remaining name=value pairs or a bare value. The
 * rest pass a literal address through AppConfig.local. Two static helpers at the end reuse BaseUrl
 * to turn image paths returned by the server into full addresses.
 */
package com.tornerio.utils;

/**
 * Every member is static, so the first use of any of them, even a call to getFullImageUrl, runs
 * the whole initializer. At that moment baseHost(), every CurrentUser.getInstance() read and every
 * AppConfig.local call happen once, and the ids and timestamps they yield stay in the strings from
 * then on. If one of those calls throws, the JVM reports ExceptionInInitializerError and later
 * uses of the class fail with NoClassDefFoundError. The end of each field tells the caller what to
 * add: after "?" or "&" a pair, after "=" a bare value, and after a bare path either its own "?"
 * query or a request body.
 */
public class ApiUrls {
	/**
	 * This must stay the first field. Every field below concatenates it, and Java initializes
	 * static fields in textual order. A field moved above it could not name BaseUrl directly (an
	 * illegal forward reference), and one that wrote ApiUrls.BaseUrl would read null and build a
	 * string starting with "null/". Each path appended to it begins with "/", so the host is
	 * expected without a trailing slash; getFullImageUrl follows the same rule.
	 */
	private static final String BaseUrl = baseHost();

	/**
	 * This is built once, when the class is first loaded, so userCustomerId and the timestamp are
	 * fixed from that moment. For example, user 42 loaded at millisecond 1700000000000 gives
	 * "userCustomerId_0=42&timestamp=1700000000000&" for every URL that uses it, even if the user
	 * changes later. The trailing "&" lets callers or the field itself append the next
	 * "name=value" directly, with no separator of their own.
	 */
	public static final String CommonQuery = "userCustomerId_0="
			+ CurrentUser.getInstance().userCustomerId + "&timestamp="
			+ System.currentTimeMillis() + "&";

	/**
	 * Public and not final, so any class can overwrite it, and every reader in the process sees
	 * the new value; it starts at 1. No address built in this class depends on it, so changing it
	 * alters none of the strings here.
	 */
	public static int defaultMode = 1;
	/**
	 * 商圈详情
	 */
	public static String shangQingDetailUrl = BaseUrl + "/getShangQing.aspx?ShengYiQuanID=";

	/**
	 * 点击进入或加入圣艺圈
	 */
	public static String joinShengYiQuanUrl = BaseUrl + "/JiaRuShengYiQuan.aspx?";

	/**
	 * 轻生意获取是否已经在圣艺圈
	 */
	public static String checkShengYiQuanMemberUrl = BaseUrl + "/ver3.0/isExistShengYiQuanUserCustomer.ashx?";
	/**
	 * 商圈详情，需要拼接商圈ID
	 */
	public static String shangQingDetailByIdUrl = BaseUrl + "/getShangQingDetail.aspx?" + CommonQuery
			+ "ShangQingID=";

	/**
	 * 商圈评价和询价
	 */
	public static String shangQingXunJiaUrl = BaseUrl + "/getShangQingXunJia.aspx?" + CommonQuery;

	/**
	 * 登陆，注册签名
	 */
	public static String validateSignUrl = BaseUrl + "/ver3.0/ValidateSign.ashx?";

	/**
	 * 推荐圣艺圈
	 */
	public static String recommendShengYiQuanUrl = BaseUrl + "/getTuiJianShengYiQuan.aspx?AccountID="
			+ CurrentUser.getInstance().accountId + "&UserCustomerId="
			+ CurrentUser.getInstance().userCustomerId;

	/**
	 * 我的圣艺圈
	 */
	public static String myShengYiQuanUrl = BaseUrl + "/getMyShengYiQuan.aspx?AccountID="
			+ CurrentUser.getInstance().accountId + "&UserCustomerId="
			+ CurrentUser.getInstance().userCustomerId;

	/**
	 * 推荐话题
	 */
	public static String tuiJianHuaTiUrl = BaseUrl + "/getTuiJianHuaTi.aspx?AccountID="
			+ CurrentUser.getInstance().accountId;

	/**
	 * 圣艺圈话题详情
	 */
	public static String shengYiQuanHuaTiDetailUrl = BaseUrl + "/getShengYiQuanHuaTiDeTail.aspx?";

	/**
	 * 圣艺圈话题评论初始列表
	 */
	public static String shengYiQuanHuaTiCommentListDefaultUrl = BaseUrl + "/getShengYiQuanHuaTiPingLunList.aspx?ShengYiQuanHuaTiID=1";

	/**
	 * 增加圣艺圈话题评论
	 */
	public static String addShengYiQuanHuaTiCommentUrl = BaseUrl + "/ver3.0/AddShengYiQuanHuaTiPingLun.ashx?"
			+ CommonQuery;

	/**
	 * 圣艺圈话题评论
	 */
	public static String shengYiQuanHuaTiCommentListUrl = BaseUrl + "/getShengYiQuanHuaTiPingLunList.aspx?";

	/**
	 * 我的圣艺圈视图商圈数量
	 */
	public static String shangQingCountUrl = BaseUrl + "/getShangQingCount.aspx?";

	/**
	 * 所有圣艺圈类别
	 */
	public static String shengYiQuanClassUrl = BaseUrl + "/getShengYiQuanClass.aspx";

	/**
	 * 所有圣艺圈列表
	 */
	public static String shengYiQuanUrl = BaseUrl + "/getShengYiQuan.aspx?";

	/**
	 * 添加关注公司
	 */
	public static String addCompanyGuanZhuUrl = BaseUrl + "/AddCompanyGuanZhu.aspx?";

	/**
	 * 存在的轻生意的用户列表
	 */
	public static String companyGuanZhuUrl = BaseUrl + "/getCompanyGuanZhu.aspx?";

	/**
	 * 存在的轻生意的用户列表 分页
	 */
	public static String companyGuanZhu2Url = BaseUrl + "/getCompanyGuanZhu_2.aspx?";

	/**
	 * 退出圣艺圈
	 */
	public static String quitShengYiQuanUrl = BaseUrl + "/TuiChuShengYiQuan.aspx?";

	/**
	 * 点击关注公司列表中的项目
	 */
	public static String clickCompanyInfoUrl = BaseUrl + "/ClickCompanyInfo.aspx?";

	/**
	 * 上传图片地址
	 */
	public static String uploadImgUrl = BaseUrl + "/UploadImg.ashx?" + CommonQuery;

	/**
	 * 添加商圈 上传商圈信息
	 */
	public static String addShangQingMoneyUrl = BaseUrl + "/AddShangQingMoney_New.aspx?" + CommonQuery;

	/**
	 * 添加商圈地址 -子里
	 */
	public static String addProductUrl = BaseUrl + "/ver4.0/AddProduct.ashx?" + CommonQuery;

	/**
	 * 删除关注或沟通过的轻生意用户
	 */
	public static String delCompanyGuanZhuUrl = BaseUrl + "/ver3.0/DelCompanyGuanZhu.ashx?";

	/**
	 * 圣艺圈话题列表
	 */
	public static String shengYiQuanHuaTiListUrl = BaseUrl + "/getShengYiQuanHuaTi.aspx?";

	/**
	 * 话题详情
	 */
	public static String shengYiQuanHuaTiDetailPlainUrl = BaseUrl + "/getShengYiQuanHuaTiDeTail.aspx?";

	/**
	 * 话题评论列表
	 */
	public static String shengYiQuanHuaTiCommentListPlainUrl = BaseUrl + "/getShengYiQuanHuaTiPingLunList.aspx?";

	/**
	 * 添加话题评论
	 */
	public static String addShengYiQuanHuaTiCommentNewUrl = BaseUrl + "/AddShengYiQuanHuaTiPingLun_New.aspx?"
			+ CommonQuery;

	/**
	 * 删除商圈地址 -子里
	 */
	public static String delShangQingUrl = BaseUrl + "/ver3.0/DelShangQing.ashx?" + CommonQuery + "ShangQingID=";

	/**
	 * 团时圈相册上传
	 */
	public static String addTongShiQuanXiangCeUrl = BaseUrl + "/AddTongShiQuanXiangCe.aspx?" + CommonQuery;

	/**
	 * 关注“我”的公司列表
	 */
	public static String companyGuanZhuInfoListUrl = BaseUrl + "/getCompanyGuanZhuInfoList.aspx?";

	/**
	 * 与我相关列表
	 */
	public static String yuWoXiangGuanUrl = BaseUrl + "/getYuWoXiangGuan.aspx?" + CommonQuery;

	/**
	 * 与我相关列表具体信息
	 */
	public static String yuWoXiangGuanMsgUrl = BaseUrl + "/getYuWoXiangGuanMsg.aspx?" + CommonQuery
			+ "UserCustomerId=";

	/**
	 * 删除与我相关
	 */
	public static String delYuWoXiangGuanUrl = BaseUrl + "/ver3.0/DelYuWoXiangGuan.ashx?" + CommonQuery;

	/**
	 * 与我相关数
	 */
	public static String yuWoXiangGuanCountUrl = BaseUrl + "/getYuWoXiangGuanCount.aspx?" + CommonQuery;

	/**
	 * 商圈评论列表
	 */
	public static String shangQingXunJiaListUrl = BaseUrl + "/getShangQingXunJia.aspx?" + CommonQuery;

	/**
	 * 商圈详情
	 */
	public static String shangQingDetailPlusUrl = BaseUrl + "/getShangQingDetail_2.aspx?" + CommonQuery;

	/**
	 * 删除商圈
	 */
	public static String delShangQingPlainUrl = BaseUrl + "/ver3.0/DelShangQing.ashx?" + CommonQuery;

	/**
	 * 团时圈话题详情
	 */
	public static String shengYiQuanHuaTiDetail2Url = BaseUrl + "/getShengYiQuanHuaTiDeTail_2.aspx?" + CommonQuery;

	/**
	 * 圣艺圈话题评论列表
	 */
	public static String shengYiQuanHuaTiCommentListAllUrl = BaseUrl + "/getShengYiQuanHuaTiPingLunList.aspx?"
			+ CommonQuery;

	/**
	 * 删除团时圈话题
	 */
	public static String delShengYiQuanHuaTiUrl = BaseUrl + "/ver3.0/DelShengYiQuanHuaTi.ashx?" + CommonQuery;

	/**
	 * 删除朋友圈话题
	 */
	public static String delPengYouQuanHuaTiUrl = BaseUrl + "/ver3.0/DelPengYouQuanHuaTi.ashx?" + CommonQuery;

	/**
	 * 对“我”的轻生意浏览次数+1
	 */
	public static String clickMyShengYiQuanInfoUrl = BaseUrl + "/ClickMyShengYiQuanInfo.aspx?UserCustomerId="
			+ CurrentUser.getInstance().userCustomerId + "&ShengYiQuanID=";

	/**
	 * 添加圣艺圈话题
	 */
	public static String addShengYiQuanHuaTiUrl = BaseUrl + "/AddShengYiQuanHuaTi_New.aspx?" + CommonQuery;

	/**
	 * 我的收藏（列表）
	 */
	public static String myShouCangListByTypeUrl = BaseUrl + "/getMyShouCangListByType.aspx?";
	/**
	 * Same page as myShouCangListByTypeUrl, but with CommonQuery already attached. Callers append
	 * their pairs right after it with no separator: adding "page=1" for user 42 gives
	 * ".../getMyShouCangListByType.aspx?userCustomerId_0=42&timestamp=...&page=1". The plain field
	 * above leaves every parameter, including the user id, to the caller.
	 */
	public static String myShouCangListByTypeParamsUrl = BaseUrl + "/getMyShouCangListByType.aspx?" + CommonQuery;

	/**
	 * 添加收藏（参数 分类 相关id"收藏id""8二级公司5""0商圈1"等"）
	 */
	public static String addShouCangUrl = BaseUrl + "/ver3.0/AddShouCang.ashx?" + CommonQuery;

	/**
	 * 删除收藏（参数收藏id）
	 */
	public static String delShouCangUrl = BaseUrl + "/DelShouCang.aspx?" + CommonQuery;

	/**
	 * “我”收藏总数
	 */
	public static String myShouCangCountUrl = BaseUrl + "/getMyShouCangCount.aspx?" + CommonQuery;

	/**
	 * 获取轻生意自己的通时圈详情
	 */
	public static String tongShiQuanXiangCeByAccountUrl = BaseUrl + "/getTongShiQuanXiangCeByAccountID.aspx?AccountID="
			+ CurrentUser.getInstance().accountId + "&page=1&PageSize=200000";

	/**
	 * 通时圈点赞列表，加分组ID
	 */
	public static String tongShiQuanXiangCeDianZanUrl = BaseUrl + "/getTongShiQuanXiangCeDianZan.aspx?GroupID=";

	/**
	 * 通时圈评论详情
	 */
	public static String tongShiQuanXiangCePingLunUrl = BaseUrl + "/getTongShiQuanXiangCePingLun.aspx?GroupID=";

	/**
	 * 通时圈相册详情，加分组ID
	 */
	public static String tongShiQuanXiangCeDetailUrl = BaseUrl + "/getTongShiQuanXiangCeDetail.aspx?GroupID=";

	/**
	 * 添加通时圈相册评论
	 */
	public static String addTongShiQuanXiangCePingLunUrl = BaseUrl + "/AddTongShiQuanXiangCePingLun.aspx";

	/**
	 * 添加通时圈相册点赞，参数TongShiQuanXiangCeID-相册id UserCustomerId-用户id
	 */
	public static String addTongShiQuanXiangCeDianZanUrl = BaseUrl + "/AddTongShiQuanXiangCeDianZan.aspx?";

	/**
	 * 删除通时圈同通时圈，参数是分组id，常量GroupID_0
	 */
	public static String delTongShiQuanXiangCeByGroupUrl = BaseUrl + "/DelTongShiQuanXiangCeByGroupID.aspx?GroupID=";

	/**
	 * 删除通时圈，参数：通时圈相册id
	 */
	public static String delTongShiQuanXiangCeUrl = BaseUrl + "/DelTongShiQuanXiangCe.aspx?";

	/**
	 * 圈公告列表
	 */
	public static String tongShiQuanGongGaoUrl = BaseUrl + "/getTongShiQuanGongGao.aspx?";

	/**
	 * 圈公告详情
	 */
	public static String tongShiQuanGongGaoDetailUrl = BaseUrl + "/getTongShiQuanGongGaoDetail.aspx?";

	/**
	 * 添加圈公告
	 */
	public static String addTongShiQuanGongGaoUrl = BaseUrl + "/AddTongShiQuanGongGao.aspx?" + CommonQuery;

	/**
	 * 建议与反馈（问题）
	 */
	public static String addFileDownloadUrl = BaseUrl + "/AddFileDownload_New.aspx?" + CommonQuery;

	/**
	 * 建议与反馈（列表）
	 *
	 */
	public static String fileDownloadUrl = BaseUrl + "/getFileDownload.aspx?";

	/**
	 * 通时圈相册，加分页
	 */
	public static String tongShiQuanXiangCeByAccountNewUrl = BaseUrl
			+ "/getTongShiQuanXiangCeByAccountID_New.aspx?AccountID=" + CurrentUser.getInstance().accountId
			+ "&page=1&PageSize=200000";

	/**
	 * 圣艺圈询价(new)
	 */
	public static String addShangQingXunJiaNewUrl = BaseUrl + "/ver3.0/AddShangQingXunJia_New.ashx?" + CommonQuery;

	/**
	 * 圣艺圈询价(old)
	 */
	public static String addShangQingXunJiaUrl = BaseUrl + "/AddShangQingXunJia.aspx";

	/**
	 * 对“我”的轻生意浏览次数+1
	 */
	public static String clickMyShengYiQuanInfoPlainUrl = BaseUrl + "/ClickMyShengYiQuanInfo.aspx?";

	/**
	 * 好友列表
	 */
	public static String friendListUrl = BaseUrl + "/getFriendList.aspx?" + CommonQuery + "UserCustomerId1=";

	/**
	 * 删除好友
	 */
	public static String delFriendUrl = BaseUrl + "/DelFriend.aspx?UserCustomerId1=";

	/**
	 * 圣艺人信息
	 */
	public static String shengYiRenInfoUrl = BaseUrl + "/getShengYiRenInfo.aspx?";

	/**
	 * A ver3.0 handler with CommonQuery attached, so the sender's id and the load-time timestamp
	 * are sent with every add-friend request without the caller adding them; further pairs follow
	 * directly. delFriend2Url below has the same shape but also pre-fills the name
	 * UserCustomerId1=, so there the caller appends only the id value.
	 */
	public static String addFriendUrl = BaseUrl + "/ver3.0/AddFriend.ashx?" + CommonQuery;
	/**
	 * 邀请好友入群
	 */
	public static String setAppIMGroupNewMemberForbidUrl = BaseUrl + "/ver3.0/setAppIMGroupNewMemberForbid.ashx?" + CommonQuery;
	/**
	 * 删除好友
	 */
	public static String delFriend2Url = BaseUrl + "/ver3.0/DelFriend.ashx?" + CommonQuery + "UserCustomerId1=";
	/**
	 * 获取最新版的apk下载路径
	 */
	public static String versionGetUrl = AppConfig.local("http://download.app.example:80/ichat/cgi/version_get.action?osType=1");
	/**
	 * 增加圣艺圈信息浏览次数
	 */
	public static String clickMyShengYiQuanInfo2Url = BaseUrl + "/ClickMyShengYiQuanInfo.aspx?";
	/**
	 * 获取短信验证码
	 */
	public static String smsCodeUrl = BaseUrl + "/getSmsCode.aspx?" + CommonQuery + "mobilePhone=";

	/**
	 * 手机号注册
	 */
	public static String userRegUrl = BaseUrl + "/UserReg.aspx?" + CommonQuery;

	/**
	 * Same CommonQuery pattern as userRegUrl, but it targets the ver3.0 .ashx handler instead of
	 * the .aspx page; the two are independent strings, so reassigning one leaves the other as it
	 * was. Because CommonQuery is fixed when the class initializes, the userCustomerId_0 sent here
	 * is whatever CurrentUser held then, not an id created by the registration itself.
	 */
	public static String userReg2Url = BaseUrl + "/ver3.0/UserReg.ashx?" + CommonQuery;

	/**
	 * 忘记密码获取短信验证码
	 */
	public static String smsCodeChangePwdUrl = BaseUrl + "/getSmsCodeChangePwd.aspx?" + CommonQuery + "mobilePhone=";
	/**
	 * 设置新密码
	 */
	public static String updateUserPwdUrl = BaseUrl + "/UpdateUserPwd.aspx?" + CommonQuery;

	/**
	 * 更新绑定手机号
	 */
	public static String updateBindingPhoneUrl = BaseUrl + "/ver3.0/UpdateBindingPhone.ashx?" + CommonQuery;

	/**
	 * Ends at the handler name with no "?". A caller that sends a query string must begin it with
	 * "?"; appending "&name=value" or "name=value" directly would run into the path. Callers that
	 * post their parameters in the request body can use the value unchanged.
	 */
	public static String discuzProductSumUrl = BaseUrl + "/ver3.0/getDiscuzProductSum.ashx";

	/**
	 * 获取一级行业
	 */
	public static String bigIndustryUrl = BaseUrl + "/getBigIndustry.aspx?" + CommonQuery;

	/**
	 * 获取二级行业
	 */
	public static String midIndustryUrl = BaseUrl + "/getMidIndustry.aspx?" + CommonQuery + "BigIndustryId=";

	/**
	 * 获取三级行业
	 */
	public static String smallIndustryUrl = BaseUrl + "/getSmallIndustry.aspx?" + CommonQuery + "MidIndustryId=";

	/**
	 * 获取城市
	 */
	public static String citysUrl = BaseUrl + "/getCitys.aspx";

	/**
	 * 用一级行业查找轻生意用户（参数：BigIndustryId"行业id"，page，PageSize）
	 */
	public static String userCustomersFromIndustryUrl = BaseUrl + "/getUserCustomersFromIndustry.ashx?"
			+ CommonQuery;

	/**
	 * 按照关键字搜索找人并进行分页获取
	 */
	public static String userCustomersBySearchUrl = BaseUrl + "/ver3.0/getUserCustomersBySearch.ashx?";

	/**
	 * 用城市查找找轻生意用户（参数：CityID"城市id"，page，PageSize）
	 */
	public static String userCustomersFromCityUrl = BaseUrl + "/getUserCustomersFromCity.aspx?";

	/**
	 * 用一级行业和城市查找行业轻生意用户
	 */
	public static String userCustomersFromIndustryAndCityUrl = BaseUrl + "/getUserCustomersFromIndustryAndCity.ashx?"
			+ CommonQuery;

	/**
	 * 获取城市
	 */
	public static String citysWithParamsUrl = BaseUrl + "/getCitys.aspx?" + CommonQuery;

	/**
	 * 用一级行业和城市查找商圈（参数：CityIds"城市id"，BigIndustryId"行业id"，page，PageSize"20"）
	 */
	public static String shangQingByIndustryAndCityUrl = BaseUrl + "/getShangQingByIndustryAndCity.aspx?";

	/**
	 * 用一级行业和城市查找商圈 重复字段只获取 ShangQingID，IDName
	 */
	public static String shangQingByIndustryAndCityDupUrl = BaseUrl + "/getShangQingByIndustryAndCity.aspx?";

	/**
	 * 获取商圈详情 参数商圈ID
	 */
	public static String displayShangQingDetailUrl = BaseUrl + "/DisplayShangQingDetail.aspx?ShangQingID=";

	/**
	 * 获取商圈详情 参数商圈ID，查看人的id(我的id)
	 */
	public static String displayShangQingDetailNew1Url = BaseUrl + "/DisplayShangQingDetail_New1.aspx?";

	/**
	 * 获取商圈基本详情 参数商圈ID，查看人的id(我的id)
	 */
	public static String detailShangQing2Url = BaseUrl + "/B2C/DetailShangQing2.aspx?" + CommonQuery;

	/**
	 * Ends in "?" with no CommonQuery, so the caller's first pair follows without a separator, and
	 * the user id has to be supplied by the caller. Unlike detailShangQing2Url above, in the same
	 * B2C folder, nothing is pre-filled here.
	 */
	public static String b2cShangQingDetailNewUrl = BaseUrl + "/B2C/ShangQingDetail_New.aspx?";

	/**
	 * 修改用户个体信息（参数UserCustomeId_0"用户id"，QianMing -"头像url，不能为空"，WeiXinId -"微信id"
	 */
	public static String updateUserCustomerByParamUrl = BaseUrl + "/ver3.0/UpdateUserCustomerByParam.ashx?"
			+ CommonQuery;

	/**
	 * 修改公司信息（参数UserCustomerId_0"用户id"，类别（三级行业id），未整理）
	 */
	public static String updateCompanyInfoUrl = BaseUrl + "/updateCompanyInfo.ashx?" + CommonQuery;

	/**
	 * 修改头像（参数 "Content-Type", "image/_" ,new String[] {"mtype"})
	 */
	public static String updateUserCustomerHeadImgUrl = BaseUrl + "/ver3.0/UpdateUserCustomerHeadImg_New.aspx?"
			+ CommonQuery;

	/**
	 * 修改背景（参数 "Content-Type", "image/_" ,new String[] {"mtype"})
	 */
	public static String updateUserCustomerBgImgUrl = BaseUrl + "/ver3.0/UpdateUserCustomerBgImgUrl.ashx?"
			+ CommonQuery;

	/**
	 * 设置密码
	 */
	public static String updateUserCustomerPasswordUrl = BaseUrl + "/ver3.0/UpdateUserCustomerPassword.ashx?"
			+ CommonQuery;

	/**
	 * 短信验证码校验
	 */
	public static String smsCodeIsValidUrl = BaseUrl + "/getSmsCodeIsValid.aspx";

	/**
	 * 错误问题反馈（参数,vbfkNeiRong_0"内容"，vbfkBiaoTi_0"标题"，vbfkUserCustomerId_0"用户id"）
	 */
	public static String addYiJianFanKuiUrl = BaseUrl + "/ver3.0/AddYiJianFanKui.ashx?" + CommonQuery;

	/**
	 * 轻生意搜索(参数xingyeId 轻生意id)
	 */
	public static String searchUserCustomerUrl = BaseUrl + "/searchUserCustomer_New.aspx?" + CommonQuery;
	/**
	 * 获取公司网站(参数xingyeId 轻生意id)
	 */
	public static String webSiteByIndustryUrl = BaseUrl + "/getWebSiteByIndustry.aspx?";
	/**
	 * 获取商业咨询(参数BigIndustryId)
	 */
	public static String shangYeZiXunUrl = BaseUrl + "/getShangYeZiXunFromBigIndustryId.aspx?";
	/**
	 * 获取圈话题详情(参数UserCustomerId_0)
	 */
	public static String shengYiQuanHuaTiDetailNew2Url = BaseUrl + "/getShengYiQuanHuaTiDeTail_New_2.aspx?" + CommonQuery;

	/**
	 * 获取圈话题列表(参数UserCustomerId_0)
	 */
	public static String shengYiQuanHuaTiNew2Url = BaseUrl + "/getShengYiQuanHuaTi_New_2.aspx?" + CommonQuery;

	/**
	 * Same page and same CommonQuery prefix as shengYiQuanHuaTiCommentListAllUrl, so the two hold
	 * equal strings. They are still separate fields, and reassigning one at run time changes only
	 * that one. shengYiQuanHuaTiCommentListUrl and shengYiQuanHuaTiCommentListPlainUrl reach the
	 * same page without CommonQuery, and shengYiQuanHuaTiCommentListDefaultUrl fixes
	 * ShengYiQuanHuaTiID=1.
	 */
	public static String shengYiQuanHuaTiCommentListParamUrl = BaseUrl + "/getShengYiQuanHuaTiPingLunList.aspx?" + CommonQuery;


	/**
	 * Reaches AddShengYiQuanHuaTiPingLun_New as a ver3.0 .ashx handler.
	 * addShengYiQuanHuaTiCommentNewUrl reaches an .aspx page with the same base name at the root.
	 * Both carry CommonQuery, so callers append the comment fields the same way to either one;
	 * only the server endpoint differs.
	 */
	public static String addShengYiQuanHuaTiCommentNew2Url = BaseUrl + "/ver3.0/AddShengYiQuanHuaTiPingLun_New.ashx?"
			+ CommonQuery;

	/**
	 * 删除话题评论
	 */
	public static String delShengYiQuanHuaTiCommentUrl = BaseUrl + "/ver3.0/DelShengYiQuanHuaTiPingLun.ashx?"
			+ CommonQuery;

	/**
	 * 获取通讯录用户
	 */
	public static String tongXunLuRegFriendUrl = BaseUrl + "/getTongXunLuRegFriend.aspx?" + CommonQuery;
	/**
	 * 邀请通讯录联系人加入轻生意
	 */
	public static String sendYaoQingXinXiUrl = BaseUrl + "/SendYaoQingXinXi.aspx?" + CommonQuery;

	/**
	 * 获取话题详情（地址）
	 */
	public static String displayShengYiQuanHuaTiDetailUrl = BaseUrl + "/DisplayShengYiQuanHuaTiDetail.aspx?"
			+ CommonQuery + "ShengYiQuanHuaTiID=";

	/**
	 * 获取话题详情（地址）
	 */
	public static String displayShengYiQuanHuaTiDetailDupUrl = BaseUrl + "/DisplayShengYiQuanHuaTiDetail.aspx?"
			+ CommonQuery + "ShengYiQuanHuaTiID=";

	/**
	 * 按地区获取商圈数量
	 */
	public static String shangQingByCityCountUrl = BaseUrl + "/getShangQingByCityCount.aspx?";

	/**
	 * 一级行业地区搜索商圈个数
	 */
	public static String shangQingByIndustryAndCityCountUrl = BaseUrl + "/getShangQingByIndustryAndCityCount.aspx?";

	/**
	 * 公司关注者
	 */
	public static String companyGuanZhuByGuanZhuedAccountUrl = BaseUrl + "/getCompanyGuanZhuByGuanZhuedAccountID.aspx?GuanZhuedAccountID=";

	/**
	 * 带分享功能的商圈和圈话题分享
	 */
	public static String addShareEventUrl = BaseUrl + "/AddShareEvent.aspx";

	/**
	 * IOS审核红点
	 */
	public static String indexActionsUrl = BaseUrl + "/ver3.0/getIndexActions.ashx?UserCustomerId=";

	/**
	 * 朋友圈列表
	 */
	public static String resourceListUrl = BaseUrl + "/pengyouquan/getResourceList.ashx?";

	/**
	 * 删除朋友圈内容
	 */
	public static String delResourceUrl = BaseUrl + "/ver3.0/DelResource.ashx?rId=";

	/**
	 * 搜索朋友圈
	 */
	public static String eventsBySearchUrl = BaseUrl + "/pengyouquan/getEventsFromUserCustomerIdBySearch.aspx?";

	/**
	 * 其他人的朋友圈列表
	 */
	public static String eventsFromFriendUrl = BaseUrl
			+ "/pengyouquan/getEventsFromUserCustomerIdByFriend_New.aspx?UserCustomerId=";

	/**
	 * 个人主页
	 */
	public static String personalHomePageUrl = BaseUrl + "/ver4.0/PersonalHomePage.ashx?" + CommonQuery;

	/**
	 * 某一个人的朋友圈列表
	 */
	public static String someOneEventsUrl = BaseUrl + "/pengyouquan/getSomeOneEvents.ashx?UserCustomerId=";

	/**
	 * 朋友圈相册列表
	 */
	public static String userPhotoUrl = BaseUrl + "/pengyouquan/getUserPhoto.ashx?" + CommonQuery
			+ "UserCustomerId=";

	/**
	 * 删除相册列表中的图片
	 */
	public static String deletePhotoListUrl = BaseUrl + "/ver3.0/DeletePhotoList.ashx?" + CommonQuery
			+ "UserCustomerId=";

	/**
	 * 获取用户详情
	 */
	public static String userCustomerDetailUrl = BaseUrl + "/getUserCustomerDetail.aspx?" + CommonQuery;

	/**
	 * 用户详情
	 */
	public static String userCustomerDetail2Url = BaseUrl + "/getUserCustomerDetail_2.aspx?" + CommonQuery;

	/**
	 * 朋友圈相册
	 */
	public static String userPhotoPlainUrl = BaseUrl + "/pengyouquan/getUserPhoto.ashx?";

	/**
	 * 获取查看次数
	 */
	public static String clickMyShengYiQuanInfo3Url = BaseUrl + "/ClickMyShengYiQuanInfo.aspx?";
	/**
	 * 发现进来响应的接口
	 */
	public static String faXianZhuangTaiCaiGouUrl = BaseUrl + "/getFaXianZhuangTaiCaiGou.aspx?" + CommonQuery;
	/**
	 * 响应点击卖采购的接口和圣艺人卖的接口
	 */
	public static String clickShengYiRenMaiUrl = BaseUrl + "/ClickShengYiRenMai.aspx?" + CommonQuery;
	/**
	 * 显示出我的关注列表
	 */
	public static String clickGuanZhuHaoUrl = BaseUrl + "/ClickGuanZhuHao.aspx?";

	/**
	 * 朋友圈相片墙
	 */
	public static String addXiangPianQiangUrl = BaseUrl + "/AddXiangPianQiang.aspx?" + CommonQuery;

	/**
	 * The _2 page counterpart of addXiangPianQiangUrl, built the same way with CommonQuery. A
	 * caller switching between them appends the same kind of pairs; only the server page differs.
	 */
	public static String addXiangPianQiang2Url = BaseUrl + "/AddXiangPianQiang_2.aspx?" + CommonQuery;

	/**
	 * 添加发布内容
	 */
	public static String addResourceUrl = BaseUrl + "/ver3.0/AddResource.ashx?" + CommonQuery;

	/**
	 * 添加照片
	 */
	public static String addUserPhotoUrl = BaseUrl + "/ver3.0/AddUserPhoto.ashx?" + CommonQuery;

	/**
	 * Sits under the pengyouquan folder like the moments list addresses above. Unlike those, it
	 * carries CommonQuery, so the user id and timestamp are already present and the caller appends
	 * only the remaining pairs.
	 */
	public static String addOrFixedGXUrl = BaseUrl + "/pengyouquan/AddOrFixedGX.aspx?" + CommonQuery;

	/**
	 * 删除询价
	 */
	public static String delShangQingXunJiaUrl = BaseUrl + "/ver3.0/DelShangQingXunJia.ashx?" + CommonQuery;

	/**
	 * 相片墙点赞
	 */
	public static String addXiangPianQiangDianZanUrl = BaseUrl + "/AddXiangPianQiangDianZan.aspx?";

	/**
	 * 相片墙详情
	 */
	public static String xiangPianQiangUrl = BaseUrl + "/getXiangPianQiang.aspx?";

	/**
	 * 相片墙详情（分页)
	 */
	public static String xiangPianQiang2Url = BaseUrl + "/getXiangPianQiang_2.aspx?" + CommonQuery;

	/**
	 * 添加相片墙评论
	 */
	public static String addXiangPianQiangPingLunUrl = BaseUrl + "/ver3.0/AddXiangPianQiangPingLun.ashx";

	/**
	 * 删除相片墙评论
	 */
	public static String delXiangPianQiangPingLunUrl = BaseUrl + "/ver3.0/DelXiangPianQiangPingLun.ashx?"
			+ CommonQuery;

	/**
	 * 添加相片墙点赞
	 */
	public static String addXiangPianQiangDianZan2Url = BaseUrl + "/ver3.0/AddXiangPianQiangDianZan.ashx?"
			+ CommonQuery;

	/**
	 * 是否是好友
	 */
	public static String isExistFriendUrl = BaseUrl + "/isExistFriend.aspx?" + CommonQuery;

	/**
	 * 修改手机号时获取验证码
	 */
	public static String smsCodeChangePhoneUrl = BaseUrl + "/getSmsCodeChangePhone.aspx?" + CommonQuery
			+ "mobilePhone=";

	/**
	 * 修改绑定手机号和修改头像
	 */
	public static String updateUserHeadImgAndPhoneUrl = BaseUrl + "/ver3.0/UpdateUserHeadImgAndPhone.ashx?"
			+ CommonQuery;

	/**
	 * 更新用户的推送Id信息
	 */
	public static String updateUserIdAndChannelIdUrl = BaseUrl
			+ "/ver3.0/UpdateUserIdAndChannelIdFromUserCustomerId.ashx?";

	/**
	 * 极光推送 通用新接口
	 */
	public static String jiGuangPushUrl = BaseUrl + "/ver4.0/JiGuangPush.ashx?";

	/**
	 * A ver3.0 handler with CommonQuery attached, so the caller appends the purchase fields
	 * directly. woYaoCaiGouUrl, delWoYaoCaiGouUrl and woYaoCaiGouDetailUrl below end in a
	 * parameter name instead, so for those the caller appends just an id.
	 */
	public static String addWoYaoCaiGouMoneyInfoUrl = BaseUrl + "/ver3.0/AddWoYaoCaiGouMoneyInfo.ashx?"
			+ CommonQuery;

	/**
	 * 我要采购列表
	 */
	public static String woYaoCaiGouUrl = BaseUrl + "/getWoYaoCaiGou.aspx?UserCustomerId=";

	/**
	 * 报价圈采购列表
	 */
	public static String woYaoCaiGouForBaoJiaRenUrl = BaseUrl + "/getWoYaoCaiGouForBaoJiaRen.aspx?";

	/**
	 * 删除我要采购
	 */
	public static String delWoYaoCaiGouUrl = BaseUrl + "/ver3.0/DelWoYaoCaiGou.ashx?WoYaoCaiGouID=";

	/**
	 * 我要采购详情
	 */
	public static String woYaoCaiGouDetailUrl = BaseUrl + "/getWoYaoCaiGouDetail.aspx?WoYaoCaiGouID=";

	/**
	 * 供应圈我要采购详情， 报价人可以看见客户手机号
	 */
	public static String woYaoCaiGouDetailBaoJiaUrl = BaseUrl + "/getWoYaoCaiGouDetail_BaoJia.aspx?WoYaoCaiGouID=";

	/**
	 * 再招货-提前结束采购
	 */
	public static String ddZhaoHuoJieShuCaiGouUrl = BaseUrl + "/ver4.0/DDZhaoHuoHandler.ashx?action=jieshucaigou&WoYaoCaiGouID=";

	/**
	 * 供应圈我要报价列表
	 */
	public static String woYaoBaoJiaNewUrl = BaseUrl + "/getWoYaoBaoJiaNew.aspx?" + CommonQuery
			+ "WoYaoCaiGouID=";

	/**
	 * 被选供应商
	 */
	public static String beiXuanBaoJiaUrl = BaseUrl + "/BeiXuanBaoJia.aspx?WoYaoBaoJiaID=";

	/**
	 * 拒绝报价
	 */
	public static String juJueBaoJiaUrl = BaseUrl + "/ver3.0/JuJueBaoJia.ashx?" + CommonQuery;

	/**
	 * 卖采购和供应商卖列表
	 */
	public static String woYaoBaoJiaFromSupplyUrl = BaseUrl + "/getWoYaoBaoJiaFromSupply.aspx?UserCustomerId=";

	/**
	 * No "?" and no CommonQuery, so the parameters must go in a request body or in a query the
	 * caller starts with "?". addWoYaoBaoJiaInsertNewUrl, further down, has the same shape, so the
	 * two need the same handling.
	 */
	public static String addWoYaoBaoJiaNewUrl = BaseUrl + "/ver3.0/AddWoYaoBaoJiaNew.ashx";

	/**
	 * This does not use BaseUrl. Changing baseHost() leaves this address, and the other
	 * download.app.example fields, untouched; only the trade.host setting (AppConfig.local)
	 * reaches them.
	 */
	public static String sessionGetHostUrl = AppConfig.local("http://download.app.example:80/ichat/cgi/session_gethost.action");

	/**
	 * 删除相片墙点赞
	 */
	public static String delXiangPianQiangDianZanUrl = BaseUrl + "/ver3.0/DelXiangPianQiangDianZan.ashx?"
			+ CommonQuery;

	/**
	 * 删除相片墙
	 */
	public static String delXiangPianQiangUrl = BaseUrl + "/DelXiangPianQiang.aspx?" + CommonQuery;

	/**
	 * 被公司关注
	 */
	public static String companyBeiGuanZhuUrl = BaseUrl + "/getCompanyBeiGuanZhu.aspx?";

	/**
	 * 被公司关注（分页）
	 */
	public static String companyBeiGuanZhu2Url = BaseUrl + "/getCompanyBeiGuanZhu_2.aspx?";

	/**
	 * 推荐人脉
	 */
	public static String tuiJianRenMaiUrl = BaseUrl + "/getTuiJianRenMai.aspx";

	/**
	 * 招聘列表
	 */
	public static String zhaoPinListUrl = BaseUrl + "/getZhaoPinList.aspx?";

	/**
	 * 产品列表
	 */
	public static String productListUrl = BaseUrl + "/getProductList.aspx?";

	/**
	 * 上传圣艺圈头像
	 */
	public static String uploadCompanyLogoUrl = BaseUrl + "/ver3.0/UploadCompanyLogo.aspx?" + CommonQuery;

	/**
	 * 证书列表
	 */
	public static String certificateListUrl = BaseUrl + "/getCertificateList.aspx?" + CommonQuery + "AccountID=";

	/**
	 * 添加证书
	 */
	public static String addCertificateUrl = BaseUrl + "/ver3.0/AddCertificate.aspx?" + CommonQuery;

	/**
	 * 删除证书
	 */
	public static String delCertificateUrl = BaseUrl + "/ver3.0/DelCertificate.ashx?" + CommonQuery + "ID=";

	/**
	 * 商圈搜索
	 */
	public static String searchShangQingNewUrl = BaseUrl + "/searchShangQingNew.aspx?";

	/**
	 * 添加报价
	 */
	public static String addWoYaoBaoJiaInsertNewUrl = BaseUrl + "/ver3.0/AddWoYaoBaoJiaInsertNew.ashx";

	/**
	 * 上传人脉位置
	 */
	public static String updateUserCustomerJingDuWeiDuUrl = BaseUrl + "/ver3.0/UpdateUserCustomerJingDuWeiDu.ashx?";

	/**
	 * 查询收货地址
	 */
	public static String deliveryAddressListUrl = BaseUrl + "/B2C/DeliveryaddressList.aspx?";
	/**
	 * 添加收货地址
	 */
	public static String addDeliveryAddressUrl = BaseUrl + "/ver3.0/AddDeliveryaddress.ashx?";
	/**
	 * 更新收货地址
	 */
	public static String updateDeliveryAddressUrl = BaseUrl + "/ver3.0/UpdateDeliveryaddress.ashx?";

	/**
	 * 提现记录
	 */
	public static String cashedRecordUrl = BaseUrl + "/pay/CashedRecord.ashx?";

	/**
	 * 查询子里的信息
	 */
	public static String companyInfoUrl = BaseUrl + "/getCompanyInfo.aspx?" + CommonQuery;

	/**
	 * 更新子里的信息
	 */
	public static String updateCompanyInfo2Url = BaseUrl + "/ver3.0/updateCompanyInfo.ashx?"
			+ CommonQuery;

	/**
	 * 获取采购列表数据
	 */
	public static String woYaoBaoJiaFromSupplyNewUrl = BaseUrl + "/getWoYaoBaoJiaFromSupply_New.aspx?UserCustomerId=";

	/**
	 * 获取卖采购数据（加ED"已经报价，查看人是不是已经报价")
	 */
	public static String woYaoBaoJiaFromSupplyNew2Url = BaseUrl + "/getWoYaoBaoJiaFromSupply_New2.aspx?UserCustomerId=";

	/**
	 * 获取卖采购数据（只有已经报价，加ED"已经报价，查看人是不是已经报价")
	 */
	public static String woYaoBaoJiaFromSupplyBaoJiaEDUrl = BaseUrl + "/getWoYaoBaoJiaFromSupply_BaoJiaED.aspx?UserCustomerId=";
	/**
	 * 删除我要采购报价
	 */
	public static String delWoYaoBaoJiaUrl = BaseUrl + "/ver3.0/DelWoYaoBaoJia.ashx?WoYaoBaoJiaID=";

	/**
	 * 删除动态
	 */
	public static String delEventsUrl = BaseUrl + "/ver3.0/DelEvents.ashx?EventID=";

	/**
	 * 获取积分
	 */
	public static String displayJiFenAndQianDaoUrl = BaseUrl + "/DisplayJiFenAndQianDao2.aspx?UserCustomerId=";

	/**
	 * 签到
	 */
	public static String qianDaoUrl = BaseUrl + "/ver3.0/QianDao2.ashx?UserCustomerId=";

	/**
	 * 记录安装用户
	 */
	public static String versionSaveOrUpdateInstallUserUrl = AppConfig.local("http://download.app.example/ichat/cgi/version_saveOrUpdateInstallUser.action?") + CommonQuery;

	/**
	 * 怎么赚钱
	 */
	public static String dSiteUidUrl = AppConfig.local("http://d.example/?uid=");

	/**
	 * 邀请好友
	 */
	public static String yaoQing2Url = BaseUrl + "/ver3.0/YaoQing2.ashx?UserCustomerId=";

	/*** 帮助 */
	public static String indexHtmlUrl = BaseUrl + "/3/index.html";

	/**
	 * 我的牛带-通知列表
	 */
	public static String niuDaiTongZhiInfoListUrl = BaseUrl + "/getNiuDaiTongZhiInfoList2.aspx?UserCustomerId=";

	/**
	 * 我的牛带-通知详情
	 */
	public static String niuDaiTongZhiDetailUrl = BaseUrl + "/DisplayNiuDaiTongZhiDetail.aspx?"
			+ CommonQuery + "TongZhiID=";

	/**
	 * Ends at the handler with no "?" and no CommonQuery. The contact data has to go in the
	 * request body or after a "?" the caller writes, and the user id is not added for the caller.
	 */
	public static String addTongXunLuUrl = BaseUrl + "/ver3.0/AddTongXunLu.ashx";

	/**
	 * 添加采购（我发布的）
	 */
	public static String clickGeiWoBaoJiaUrl = BaseUrl + "/ClickGeiWoBaoJia.aspx?UserCustomerId=";

	/**
	 * 添加采购（等待我报价）
	 */
	public static String clickDengDaiBaoJiaUrl = BaseUrl + "/ClickDengDaiBaoJia.aspx?UserCustomerId=";
	/**
	 * 卖采购的百分比
	 */
	public static String updateAppAddMoneyUrl = BaseUrl + "/UpdateAppAddMoney.aspx?";

	/**
	 * 卖采购的百分比
	 */
	public static String updateAppAddMoney2Url = BaseUrl + "/ver3.0/UpdateAppAddMoney_2.ashx?" + CommonQuery;

	/**
	 * 推荐群（带分页
	 */
	public static String tuiJianGroupUrl = BaseUrl + "/getTuiJianGroup.aspx?" + CommonQuery;
	/**
	 * 我的群列表
	 */
	public static String groupListFromUserCustomerIdUrl = BaseUrl + "/getGroupListFromUserCustomerId.aspx?" + CommonQuery
			+ "UserCustomerId=";

	/**
	 * 群讨论
	 */
	public static String disczGroupUrl = BaseUrl + "/getDisczGroup.ashx?UserCustomerId=";

	/**
	 * 最新群讨论
	 */
	public static String newsStateUrl = BaseUrl + "/getNewsState.aspx?UserCustomerId=";
	/**
	 * 获取点RedDot为0
	 */
	public static String clickNewsUrl = BaseUrl + "/ClickNews.aspx?UserCustomerId=";

	/**
	 * 行业群推荐
	 */
	public static String tuiJianGroupByIndustryUrl = BaseUrl + "/getTuiJianGroupByIndustryId.aspx?" + CommonQuery;

	/**
	 * 群成员
	 */
	public static String groupChengYuanUrl = BaseUrl + "/getGroupChengYuan.aspx?" + CommonQuery + "MyUserCustomerId=";

	/**
	 * 新建群
	 */
	public static String createGroupNewUrl = BaseUrl + "/ver3.0/CreateGroup_New.ashx?" + CommonQuery;

	/**
	 * 邀请好友加群
	 */
	public static String insertUsersToGroupUrl = BaseUrl + "/ver3.0/InsertUsersToGroup.ashx?";

	/**
	 * 请求极光推送群
	 */
	public static String addAppIMGroupInfoUrl = BaseUrl + "/AddAppIMGroupInfo.aspx";

	/**
	 * 群公告
	 */
	public static String addAppGroupInfoNewUrl = BaseUrl + "/AddAppGroupInfo_New.aspx?" + CommonQuery;

	/**
	 * 添加活动结束时间
	 */
	public static String addHuoDongEndDateUrl = BaseUrl + "/ver3.0/AddHuoDongEndDate.ashx";

	/**
	 * 浏览纪录
	 */
	public static String accessRecordByUserCustomerIdUrl = BaseUrl + "/getAccessRecordByUserCustomerId.aspx?"
			+ CommonQuery + "UserCustomerId=";

	/**
	 * 一对二人脉好友列表
	 */
	public static String yiDuErDuRenMaiUrl = BaseUrl + "/getYiDuErDuRenMai.ashx?" + CommonQuery + "UserCustomerId=";

	/**
	 * 添加群成员（参数GroupID_0，UserCustomerIds,Need_Invite
	 */
	public static String addGroupMemberUrl = BaseUrl + "/ver3.0/AddGroupMember.ashx?" + CommonQuery;


	/**
	 * 获取公告信息（参数AppGroupID）
	 */
	public static String groupDetailAndMemImgUrl = BaseUrl + "/getGroupDetailAndMemImg.aspx?" + CommonQuery + "usercustomerid=";


	/**
	 * 获取群公告列表（参数pageIndex,pageSize,UseAppGroupInfoID（这里传useCustomerId))
	 */
	public static String appIMGroupInfoUrl = BaseUrl + "/getAppIMGroupInfo.aspx?";
	/**
	 * 获取群公告数量
	 */
	public static String appIMGroupInfoCountUrl = BaseUrl + "/getAppIMGroupInfoCount.aspx?";

	/**
	 * 添加分享
	 */
	public static String addShareEvent2Url = BaseUrl + "/ver3.0/AddShareEvent2.ashx?" + CommonQuery;

	/**
	 * 添加关注公司
	 */
	public static String addCompanyGuanZhu2Url = BaseUrl + "/ver3.0/AddCompanyGuanZhu_2.ashx?";

	/**
	 * 添加营销信息
	 */
	public static String addYingXiaoInfo2Url = BaseUrl + "/AddYingXiaoInfo_2.aspx?" + CommonQuery;

	/**
	 * 查看文件(参数ClassID,pageIndex,pageSize,AccountID_0)
	 */
	public static String yingXiaoInfoListUrl = BaseUrl + "/getYingXiaoInfoList.aspx?";

	/**
	 * 查看全部文件(参数pageIndex,pageSize,AccountID_0)
	 */
	public static String yingXiaoInfoListNewUrl = BaseUrl + "/getYingXiaoInfoList_New.aspx?";

	/**
	 * 显示营销信息详细信息(参数YingXiaoInfoID,UserCustomerId_0)
	 */
	public static String displayYingXiaoInfoDetailUrl = BaseUrl + "/DisplayYingXiaoInfoDetail.aspx?YingXiaoInfoID=";

	/**
	 * 查看评论(参数YingXiaoInfoID,pageIndex,pageSize)
	 */
	public static String yingXiaoInfoPingLunUrl = BaseUrl + "/getYingXiaoInfoPingLun.aspx?YingXiaoInfoID=";

	/**
	 * 提交评论(参数YingXiaoInfoID,UserCustomerId_0,YingXiaoComment)
	 */
	public static String addYingXiaoInfoPingLunUrl = BaseUrl + "/ver3.0/AddYingXiaoInfoPingLun.ashx";

	/**
	 * 删除营销信息（适用于自己 参数YingXiaoInfoID）
	 */
	public static String delYingXiaoInfoUrl = BaseUrl + "/ver3.0/DelYingXiaoInfo.ashx?YingXiaoInfoID=";

	/**
	 * 删除评论 （删除自己评论的） 参数YingXiaoInfoPingLunID）
	 */
	public static String delYingXiaoInfoPingLunUrl = BaseUrl + "/DelYingXiaoInfoPingLun.aspx?YingXiaoInfoPingLunID=";

	/**
	 * Error 上报添加日志到日志数据表
	 */
	public static String addLogFileUrl = BaseUrl + "/ver3.0/AddLogFile.ashx?";
	/**
	 * 我的新闻列表
	 */
	public static String newsInfoListUrl = BaseUrl + "/getNewsInfoList.aspx?";

	/**
	 * 我的显示新闻信息TypeID；10官网公告20公司新闻30行业新闻）
	 */
	public static String displayNewsDetailUrl = BaseUrl + "/DisplayNewsDetail.aspx?" + CommonQuery + "ID=";

	/**
	 * 企业简介(获取圣艺圈的公司简介
	 */
	public static String companyDescUrl = BaseUrl + "/getCompanyDesc.aspx?AccountID=";

	/**
	 * 显示圣艺圈的公司简介
	 */
	public static String displayCompanyDescUrl = BaseUrl + "/DisplayCompanyDesc.aspx?" + CommonQuery
			+ "AccountID=";

	/**
	 * 显示圣艺圈的联系我们
	 */
	public static String displayContactUsUrl = BaseUrl + "/DisplayContactUs.aspx?" + CommonQuery
			+ "AccountID=";

	/**
	 * 获取圣艺圈的联系我们
	 */
	public static String contactUsUrl = BaseUrl + "/getContactUs.aspx?AccountID=";

	/**
	 * 获取圣艺圈群聊信息(参数AppIMGroupID_0）
	 */
	public static String appIMGroupInfoDetailUrl = BaseUrl + "/getAppIMGroupInfoDetail.aspx?" + CommonQuery;

	/**
	 * 删除群聊信息 （参数GroupInfoPingLunID,AppIMGroupInfoID参照IgetAppIMGroupInfoDetail接口
	 */
	public static String deleteGroupInfoPingLunUrl = BaseUrl + "/ver3.0/DeleteGroupInfoPingLun.ashx?"
			+ CommonQuery;

	/**
	 * 增加群聊信息评论(GroupInfoPingLunID,AppIMGroupInfoID,UserCustomerId_0,GroupInfoComment参照IgetAppIMGroupInfoDetail接口
	 */
	public static String addAppIMGroupInfoPingLunUrl = BaseUrl + "/ver3.0/AddAppIMGroupInfoPingLun.ashx?"
			+ CommonQuery;

	/**
	 * 获取当前群聊评论列表（参数:AppIMGroupInfoID，pageIndex，pageSize，SortSeq
	 */
	public static String appIMGroupInfoPingLunUrl = BaseUrl + "/getAppIMGroupInfoPingLun.aspx?" + CommonQuery;

	/**
	 * 获取我的被点赞和被评论次数，实质是“与我相关”新功能（参数UserCustomerId_0）
	 */
	public static String getMyNewsUrl = BaseUrl + "/ver3.0/GetMyNews.ashx?" + CommonQuery
			+ "UserCustomerId=";

	/**
	 * 获取采购列表一级列表
	 */
	public static String woYaoBaoJiaByBigIndustryForCaiGouUrl = BaseUrl + "/getWoYaoBaoJiaFromSupplyByBigIndustryIdForCaiGouListNew.aspx?";

	/**
	 * 点击与我相关(表示采购与我已经发送成功)(参数 UserCustomerId_0"客户id",）
	 */
	public static String clickYuWoXiangGuanUrl = BaseUrl + "/ClickYuWoXiangGuan.aspx?" + CommonQuery
			+ "UserCustomerId=";

	/**
	 * 点击与我相关(表示通时圈与我已经发送成功)(参数 GroupID_0"相关分组id",）
	 */
	public static String clickAccessRecordUrl = BaseUrl + "/ClickAccessRecord.aspx?" + CommonQuery
			+ "UserCustomerId=";

	/**
	 * 获取一级行业的采购数量
	 */
	public static String woYaoBaoJiaByBigIndustryUrl = BaseUrl
			+ "/getWoYaoBaoJiaFromSupplyByBigIndustryId.aspx?";

	/**
	 * 取消营销红点
	 */
	public static String tuiSongYingXiaoInfo2Url = BaseUrl + "/ver3.0/TuiSongYingXiaoInfo_2.ashx?"
			+ CommonQuery;

	/**
	 * 附近的群聊列表
	 */
	public static String appIMGroupInfoAllUrl = BaseUrl + "/getAppIMGroupInfoAll.aspx?";

	/**
	 * 参加(AppIMGroupID,UserCustomerId_0)
	 */
	public static String addAppIMGroupHuoDongUserUrl = BaseUrl + "/ver3.0/AddAppIMGroupHuoDongUser.ashx?";

	/**
	 * 获取群公告成员带头像（参数AppIMGroupInfoID, UserCustomerId, Top）
	 */
	public static String groupChengYuanHeadImgTopNUrl = BaseUrl + "/getGroupChengYuanHaveHeadImgTopN.aspx?"
			+ CommonQuery;

	/**
	 * 获取群成员（参数 TopCount,AppIMGroupInfoID,UserCustomerId_0)
	 */
	public static String groupChengYuanCountLimitUrl = BaseUrl + "/getGroupChengYuanCountLimit.aspx?"
			+ CommonQuery;

	/**
	 * (IconUrl_ GroupNotice_ Location_ Need_Vaildation_)
	 */
	public static String updateGroupNewUrl = BaseUrl + "/ver3.0/UpdateGroup_New.ashx?" + CommonQuery;

	/**
	 * 继续加群（参数 AppIMGroupInfoID, UserCustomerId_0，WJH，SD）
	 */
	public static String appIMGroupInfoAll2Url = BaseUrl + "/getAppIMGroupInfoAll2.aspx?"
			+ CommonQuery;

	/**
	 * 取消参加(AppIMGroupID,UserCustomerId_0)
	 */
	public static String deleteAppIMGroupHuoDongUserUrl = BaseUrl + "/ver3.0/DeleteAppIMGroupHuoDongUser.ashx?";
	/**
	 * 获取所有离线消息
	 */
	public static String offLineMessagesUrl = AppConfig.local("http://download.app.example/ichat/cgi/message_getAllOffLineMessages.action?receiver=");
	/**
	 * 添加群询价信息
	 */
	public static String addAppIMGroupInquiryUrl = BaseUrl + "/ver3.0/AddAppIMGroupInquiry.ashx";
	/**
	 * 询价详情
	 */
	public static String appIMGroupInquiryDetailUrl = BaseUrl + "/getAppIMGroupInquiryDetail.aspx?";
	/**
	 * 询价列表
	 */
	public static String appIMGroupInquiryUrl = BaseUrl + "/getAppIMGroupInquiry.aspx?";
	/**
	 * 讨论列表
	 */
	public static String groupInquiryPingLunListUrl = BaseUrl + "/getGroupInquiryPingLunList.aspx?";
	/**
	 * 添加讨论
	 */
	public static String addAppIMGroupInquiryPingLunUrl = BaseUrl
			+ "/ver3.0/AddAppIMGroupInquiryPingLun.ashx?";
	/**
	 * 删除讨论
	 */
	public static String deleteGroupInquiryPingLunUrl = BaseUrl
			+ "/ver3.0/DeleteGroupInquiryPingLun.ashx?";
	/**
	 * 添加浏览次数
	 */
	public static String addAppIMGroupInquiryRecordUrl = BaseUrl
			+ "/ver3.0/AddAppIMGroupInquiryRecord.ashx?";

	/**
	 * 退群
	 */
	public static String tuiChuGroupUrl = BaseUrl + "/ver3.0/TuiChuGroup.ashx?" + CommonQuery;
	/**
	 * 查询群
	 */
	public static String searchAllGroupUrl = BaseUrl + "/searchAllGroup.aspx?" + CommonQuery;

	/**
	 * 营销信息列表页数（参数： pageIndex,pageSize）
	 */
	public static String yingXiaoInfoListCountNewUrl = BaseUrl+"/getYingXiaoInfoListCount_New.aspx?";

	/**
	 * 显示新闻列表页数（参数： pageIndex,pageSize）
	 */
	public static String newsInfoListCountUrl = BaseUrl+"/getNewsInfoListCount.aspx?";

	/**
	 * 获取产品页数（参数： pageIndex,pageSize）
	 */
	public static String productListCountUrl = BaseUrl+"/getProductListCount.aspx?";

	/**
	 * 招聘页数 （参数： pageIndex,pageSize）
	 */
	public static String zhaoPinListCountUrl = BaseUrl+"/getZhaoPinListCount.aspx?";
	/**
	 * 修改群内昵称
	 */
	public static String updateAppIMUserNameInGroupUrl = BaseUrl+"/ver3.0/UpdateAppIMUserNameInGroup.ashx?" + CommonQuery;
	/**
	 * 营销信息详情
	 */
	public static String yingXiaoInfoDetailUrl = BaseUrl+"/getYingXiaoInfoDetail.aspx?" + CommonQuery;

	/**
	 * 用户的详情信息
	 */
	public static String userCustomerDetailMenuUrl = BaseUrl+"/getUserCustomerDetailMenu.aspx?" + CommonQuery;

	/**
	 * 素材菜单
	 */
	public static String souMaiMenuUrl = BaseUrl+"/getSouMaiMenu.ashx?" + CommonQuery;

	/**
	 * (前五条)
	 */
	public static String sureMaxNewsListUrl = BaseUrl+"/getSureMaxNewsList.ashx?" + CommonQuery;

	/**
	 * 添加欢迎信息
	 */
	public static String addCompanyGuanZhuWelcomeUrl = BaseUrl + "/ver3.0/AddCompanyGuanZhuWelcome.ashx?";

	/**
	 * 查询公司
	 */
	public static String searchCompanyUrl = BaseUrl + "/searchCompany.aspx?"+ CommonQuery;

	/**
	 * 设置用了permission（角色设置和添加好友，参数isApply_0,UserCustomerId_0）角色不设置，为普通员工,（isApply 1）为不需要审核，（isApply:2）需要审核.
	 * 当设置不需要审核(isApply 1),模糊查询公司（公司地址，公司名称）,实现立即加入公司.
	 * 当设置需要审核(isApply 2),编辑公司信息，实现公司添加
	 * 加入公司和修改公司个人信息接口,  (ifModify_0,job_0,jobCard_0,realName_0)  ifModify_0（1 修改公司,2 加入公司)
	 */
	public static String applyJoinCompanyUrl = BaseUrl + "/ver3.0/ApplyJoinCompany.ashx?"+ CommonQuery;


	/**
	 * 上传公司地址，公司名称，用户编号(参数ApplyContent——0:getUserCustomerDetail_2接口encName加上提示"申请加入公司")
	 */
	public static String completeCompanyInfoUrl = BaseUrl + "/CompleteCompanyInfo.aspx?"+ CommonQuery + "UserCustomerId=";

	/**
	 * 验证申请加入公司网列表
	 */
	public static String verifyApplyJoinCompanyListUrl = BaseUrl + "/VerifyApplyJoinCompanyList.aspx?UserCustomerId=";

	/**
	 * 是否加入公司(没加入返回100）(参数：Usercustomerid必需要大写C）
	 */
	public static String isJoinCompanyUrl = BaseUrl+"/getIsJoinCompany.aspx?UserCustomerId=";

	/**
	 * 获取营销的微信详情的Url
	 */
	public static String displayYingXiaoWeiXinUrl = BaseUrl+"/DisplayYingXiaoWeiXin.aspx?ID=";

	/**
	 * 获取营销的微信详情(参数：ID)
	 */
	public static String yingXiaoInfoDetailWeiXinUrl = BaseUrl+"/getYingXiaoInfoDetailWeiXin.aspx?" + CommonQuery;

	/**
	 * 添加营销信息虚拟评论接口
	 */
	public static String addYingXiaoInfoPingLunWeiXinUrl = BaseUrl + "/ver3.0/AddYingXiaoInfoPingLunWeiXin.ashx";

	/**
	 * 获取营销信息虚拟评论列表(参数:YingXiaoInfoID)
	 */
	public static String yingXiaoInfoPingLunWeiXinUrl = BaseUrl+"/getYingXiaoInfoPingLunWeiXin.aspx?YingXiaoInfoID=";

	/**
	 * 删除营销信息虚拟评论
	 */
	public static String delYingXiaoInfoPingLunWeiXinUrl = BaseUrl+"/DelYingXiaoInfoPingLunWeiXin.aspx?YingXiaoInfoPingLunID=";

	/**
	 * 用usercustomerid获取accountId,GroupID2,GroupName2
	 */
	public static String accounIdGroupIdUrl = BaseUrl+"/getAccounIdGroupID.aspx?" + CommonQuery + "UserCustomerId=";

	/**
	 * 营销信息的微信列表页数
	 */
	public static String yingXiaoInfoListCountWeiXinUrl = BaseUrl+"/getYingXiaoInfoListCountWeiXin.aspx?";

	/**
	 * 获取营销信息的微信列表(参数:pageIndex,pageSize)
	 */
	public static String yingXiaoInfoListWeiXinUrl = BaseUrl+"/getYingXiaoInfoListWeiXin.aspx?";

	/**
	 * 营销信息的微信列表页数(参数:UserCustomerId)
	 */
	public static String yingXiaoInfoArticleCountWeiXinUrl = BaseUrl+"/getYingXiaoInfoArticleCountWeiXin.aspx?UserCustomerId=";

	/**
	 * 组织结构数据(参数:AccountID)
	 */
	public static String orgStructureUrl = BaseUrl+"/OrgStructure.aspx?"+CommonQuery+"AccountID=";

	/**
	 * 我关注的用户
	 */
	public static String guanZhuWoUsersUrl = BaseUrl + "/getGuanZhuWoUsers.aspx?";

	/**
	 * 从关注过来的添加到好友，并提示与好友聊天
	 */
	public static String addFriendsGuanZhuToMyGroupUrl = BaseUrl + "/ver3.0/AddFriendsGuanZhuToMyGroup.ashx?" + CommonQuery;

	/**
	 * 推送商圈信息
	 */
	public static String tuiSongShangQingUrl = BaseUrl + "/TuiSongShangQing.aspx?";

	/**
	 * 获取二级行业，包含三级行业的详情,参数：BigIndustryId_0
	 */
	public static String midIndustryAllUrl = BaseUrl + "/getMidIndustryAll.aspx?" + CommonQuery;

	/**
	 * 访问商圈的公司员工
	 */
	public static String viewShangQingUsersUrl = BaseUrl + "/getViewShangQingUsers.aspx?";

	/**
	 * 删除人(参数：GroupID_0,UserCustomerId_0,UserCustomer1)
	 */
	public static String deleteGroupMemberUrl = BaseUrl + "/ver3.0/DeleteGroupMember.ashx?" + CommonQuery;

	/**
	 * 获取公司在卖商圈(参数：CityIds_，pageindex,pageSize的id)
	 */
	public static String shangQingByAccountIdUrl = BaseUrl + "/getShangQingByAccountID.aspx?" + CommonQuery;

	/**
	 * B2C获取客户的三级分类列表(参数AccountId)
	 */
	public static String seriesTreeByAccountIdUrl = BaseUrl + "/getSeriesTreeByAccountID.aspx?AccountID=";

	/**
	 * B2C获取:获取当前（池塘）轻享店铺和直营店铺列表(参数：PageSize，Page,ProductPoolId实质是B2C三级行业ID)
	 */
	public static String saleProductListByClassUrl = BaseUrl + "/B2C/getSaleProductListByClass.ashx?" + CommonQuery;

	/**
	 * 获取小分类产品列表(参数：BigIndustryID就是一级行业id)
	 */
	public static String productBySeriesSmallUrl = BaseUrl + "/getProductBySeries.aspx?" + CommonQuery + "ProductSmallSeriesID=";

	/**
	 * 获取详情产品列表(参数：BigIndustryID就是一级行业id)
	 */
	public static String productBySeriesUrl = BaseUrl + "/getProductBySeries.aspx?" + CommonQuery + "ProductSeriesID=";


	/**
	 * 点击看商圈想采购的人，能看到手机号
	 */
	public static String shangQingXunJiaByUserCustomerIdUrl = BaseUrl + "/getShangQingXunJiaByUserCustomerId.aspx?";

	/**
	 * 拥有千在客户的用户
	 */
	public static String qianZaiKeHuUrl = BaseUrl + "/QianZaiKeHu.aspx?";

	/**
	 * 钱在客户访问商圈的用户
	 */
	public static String viewShangQingUsersBaoJiaUrl = BaseUrl + "/getViewShangQingUsersBaoJia.aspx?";

	/**
	 * 收藏商圈钱在客户的用户
	 */
	public static String viewShangQingUsersShouCangUrl = BaseUrl + "/getViewShangQingUsersShouCang.aspx?";


	/**
	 * 关注商圈钱在客户的用户
	 */
	public static String viewShangQingUsersGuanZhuUrl = BaseUrl + "/getViewShangQingUsersGuanZhu.aspx?";

	/**
	 * 商圈详情的seo各种数
	 */
	public static String shangQingDetailParaCountsUrl = BaseUrl + "/getShangQingDetailParaCounts.aspx?";

	/**
	 * 商圈列表（新，参数IsEntatain)
	 */
	public static String shangQingNewUrl = BaseUrl + "/getShangQing_New.aspx?";

	/**
	 * 用一级行业和城市查找商圈_new（参数IsEntatain)
	 */
	public static String shangQingByIndustryAndCityNewUrl = BaseUrl + "/getShangQingByIndustryAndCity_new.aspx?";

	/**
	 * 根据精确城市按小行业id获取商圈列表（参数IsEntatain)
	 */
	public static String shangQingBySmallIndustryIdNewUrl = BaseUrl + "/getShangQingBySmallIndustryId_New.aspx?";

	/**
	 * 商圈搜索（新，参数IsEntatain)
	 */
	public static String searchShangQingNew2Url = BaseUrl + "/searchShangQing_New.aspx?";

	/**
	 * 商圈的商户基本信息（参数AccountId)
	 */
	public static String homePageUrl = BaseUrl + "/getHomePage.aspx?";

	/**
	 * 极光推送群没参加活动的进行参加活动（参数 IMUserName,IMGroupName,AccountId, AppIMGroupInfoID)
	 */
	public static String updateGroupLastVisitUrl = BaseUrl + "/ver3.0/UpdateGroupLastVisit.ashx?" + CommonQuery;

	/**
	 * 添加商圈推送（参数ShangQingId.color,BgColor)
	 */
	public static String addTuiSongProductKeyWordUrl = BaseUrl + "/ver3.0/AddTuiSongProductKeyWord.ashx?" + CommonQuery;

	/**
	 * 推送商圈信息（参数ShangQingId_0)
	 */
	public static String tuiSongProductUrl = BaseUrl + "/ver3.0/TuiSongProduct.ashx?" + CommonQuery;

	/**
	 * 支付密码相关功能（校验支付密码）
	 */
	public static String checkingPwdInfoBySeftUrl = BaseUrl + "/ShareApi/WebApi.asmx/checkingPwdInfoBySeft";

	/**
	 * 支付密码相关功能（修改支付密码）
	 */
	public static String changePayPasswordUrl = BaseUrl + "/ShareApi/WebApi.asmx/userChangePayforPassword_PwdProtection";

	/**
	 * 支付密码相关功能（添加支密码，密保，问题）
	 */
	public static String addPayPasswordQuestionUrl = BaseUrl + "/ShareApi/WebApi.asmx/userAddPayforPassword_and_question_anser";

	/**
	 * 设置或修改提现密码(参数 string UserCustomerId_0,string User_pwd,string type,string SmallPayforPwd_0)
	 */
	public static String setOrUpdateCashPwdUrl = BaseUrl + "/ver3.0/SetOrUpdateCashPwd.ashx?" + CommonQuery;

	/**
	 * 验证短信验证码是否正确(参数 int UserCustomerId_0,string SmsCode_0)
	 */
	public static String validateCodeUrl = BaseUrl + "/ver3.0/ValidateCode.ashx?" + CommonQuery;

	/**
	 * 支付密码相关功能（新版绑定银行卡,推广总共 和 可提现）
	 */
	public static String getPromoteTotalNewUrl = BaseUrl + "/ShareApi/WebApi.asmx/getPromoteTotal_new";

	/**
	 * 支付密码相关功能（新版提现,推广总共 和 可提现）
	 */
	public static String userMentionNowUrl = BaseUrl + "/ShareApi/WebApi.asmx/userMentionNow";

	/**
	 * 加载商品信息和分组，用于编辑商品。
	 */
	public static String productByIdUrl = BaseUrl+"/getProductById.aspx?ProductId=";

	/**
	 * 拥有客户的一级行业组(4个)
	 */
	public static String top4MidIndustryUrl = BaseUrl + "/getTop4MidIndustry.aspx";

	/**
	 * 编辑商圈(参数ShangQingID"商圈id",ShangQingName"商圈标题",IsWholeNetwork"是否全网通，1全网，0圈内",ShangQingClassID"商圈分类id",WaterPrice"水价格",ElectricPrice"电价"
	 * ShangQingDetail"说明",ShangQingImageUrl1/2/3"图片1/2/3",ShangQingImageUrls"图片地址,逗号分割",price"商圈价格",OriginalPrice"原始价格",unit"单位",startCityName"限送地区",startCityId"地区id"
	 * )
	 */
	public static String updateProductUrl = BaseUrl+"/ver3.0/UpdateProduct.ashx?" + CommonQuery;

	/**
	 * 绑定微信银行卡（参数：accountName 用户输入的微信开放平台绑定时候的identity number;openid与union id
	 */
	public static String addCardInfoUrl = BaseUrl+"/ShareApi/WebApi.asmx/userAddCardInfoBySeft_not_pwdAnser_pwdQuestion_pwdPaypwd";

	/**
	 * 银行卡列表(参数 accountid 用户id, uniond 微信 union id)
	 */
	public static String userCardInfoListUrl = BaseUrl+"/ShareApi/WebApi.asmx/getUserCardInfoList?";

	/**
	 * 解绑银行卡(参数 accountid 用户id, uniond 微信 union id, bankName银行名称, isvalid)
	 */
	public static String unbindCardInfoUrl = BaseUrl+"/ShareApi/WebApi.asmx/userUnbindCardInfoBySeft?";

	/**
	 * 绑定银行卡区分微信绑定的还是其他银行卡(参数 需要传人 useraccountid)
	 */
	public static String getPromoteTotalNew2Url = BaseUrl+"/ShareApi/WebApi.asmx/getPromoteTotal_new?";

	/**
	 * 我的推广列表(有下拉，直接加 page+1）
	 */
	public static String myPromoteProductListUrl = BaseUrl+"/getMyPromoteProductList.aspx?";

	/**
	 * 钱包（参数useraccountid)具体可以查询客户总的收入等等
	 */
	public static String cashHtmlUrl = BaseUrl+"/html5/cash.html?";

	/**
	 * 提现记录（参数useraccountid)
	 */
	public static String yongJinTiXianRecordUrl = BaseUrl+"/html5/YongJinTiXianRecord.aspx?";

	/**
	 * 获取商品分享总数（参数ShangQingID_0)
	 */
	public static String shareSumUrl = BaseUrl+"/ver3.0/shareSum.ashx?" + CommonQuery + "ShangQingID=";

	/**
	 * 银行卡列表(参数  bankid 银行id)
	 */
	public static String bankByTypeUrl = BaseUrl+"/B2C/getBankByType.aspx?";

	/**
	 * 获取行业轻享店铺和直营店铺列表(参数：PageSize，Page,BigIndustryID一级行业ID)
	 */
	public static String saleProductListByIndustryUrl = BaseUrl+"/B2C/getSaleProductListByIndustry.ASPX?";

	/**
	 * 获取交易行业(参数：IndustryClass（0交易一级行业,1交易二级行业))
	 */
	public static String tradeBigIndustryUrl = BaseUrl+"/B2c/getTradeBigIndustry.aspx?" + CommonQuery;

	/**
	 * 获取二级行业(参数：BigIndustryId_0一级行业ID)
	 */
	public static String tradeMidIndustryUrl = BaseUrl+"/B2c/getTradeMidIndustry.aspx?" + CommonQuery + "BigIndustryId=";

	/**
	 * 获取快递省份(参数：ID_0,)
	 */
	public static String provinceUrl = BaseUrl+"/B2C/getProvince.aspx?" + CommonQuery;

	/**
	 * 获取快递城市(参数：ensName_0自动的省份名称)
	 */
	public static String cityByProvinceIdUrl = BaseUrl+"/B2C/getCityByProvinceId.aspx?" + CommonQuery + "ProvinceId=";

	/**
	 * 订单列表(参数：UserCustomerId_0)
	 */
	public static String orderListUrl = BaseUrl+"/B2C/OrderList.aspx?" + CommonQuery;

	/**
	 * 获取收货地址(参数：UserCustomId)
	 */
	public static String deliveryAddressListByUserUrl = BaseUrl+"/B2C/DeliveryaddressList.aspx?UserCustomerId=";

	/**
	 * 提交订单
	 */
	public static String submitOrderUrl = BaseUrl+"/B2C/SubmitOrder.aspx?";

	/**
	 * 删除订单(参数：OrderID_0)
	 */
	public static String delOrderUrl = BaseUrl+"/ver3.0/DelOrder.ashx?" + CommonQuery;

	/**
	 * 关闭订单(参数：OrderID, UserCustomerId_0, State_0(状态) ) 正常——0 0 取消——-99 -3 快递——99 3
	 * 完成——101 4 接受(卖家接受订单)——98 2
	 */
	public static String changeOrderStatusUrl = BaseUrl+"/ver3.0/ChangeOrderStatus.ashx?" + CommonQuery;

	/**
	 * Same page as seriesTreeByAccountIdUrl, but CommonQuery sits before the trailing AccountID=,
	 * so the caller appends only the account id. For user 42 loaded at millisecond 1700000000000
	 * and account 7, the result is
	 * ".../getSeriesTreeByAccountID.aspx?userCustomerId_0=42&timestamp=1700000000000&AccountID=7".
	 * seriesTreeB2cUrl is built the same way under the B2C folder.
	 */
	public static String seriesTreeByAccountId2Url = BaseUrl+"/getSeriesTreeByAccountID.aspx?" + CommonQuery + "AccountID=";

	/**
	 * 获取客户的三级分类列表(参数AccountId_0)
	 */
	public static String seriesTreeB2cUrl = BaseUrl+"/B2C/getSeriesTreeByAccountID.aspx?" + CommonQuery + "AccountID=";

	/**
	 * (参数OrderID_0)
	 */
	public static String orderDetailUrl = BaseUrl+"/B2C/getOrderDetail.aspx?" + CommonQuery + "OrderID=";

	/**
	 * 现金支付（参数usercustomerId)
	 */
	public static String userCashUrl = BaseUrl+"/pay/getUserCash.ashx?" + CommonQuery;

	/**
	 * 微信支付（参数PrepayId)
	 */
	public static String wxPayResultUrl = BaseUrl+"/pay/getWxPayResult.ashx?" + CommonQuery;
	/**
	 * A ver3.0 handler with CommonQuery attached, so callers append their pairs directly. Like
	 * every CommonQuery field, it sends the user id and timestamp from the moment the class was
	 * initialized, not from the time of the request.
	 */
	public static String tipsTransferUrl = BaseUrl+"/ver3.0/tipsTransfer.ashx?" + CommonQuery;
	/**
	 * 退款时用usercustomerId获取GroupId_0（参数AccounId，UserCustomerId_0, MessageCode)
	 */
	public static String applyTuiKuanUrl = BaseUrl+"/ver3.0/applyTuiKuan.ashx?" + CommonQuery;

	/**
	 * 获取赚新佣金信息
	 */
	public static String yjInfoUrl = BaseUrl+"/B2C/getYjInfo.ashx?";
	/**
	 * 推广收钱详情列表（）
	 */
	public static String listForMoneyBySeftUrl = BaseUrl+"/ShareApi/WebApi.asmx/getListForMoneyBySeft?";
	/**
	 * 物流快递（参数OrderId_0,）
	 */
	public static String wlInfoByOrderIdUrl = BaseUrl+"/B2C/LogisticsInfo/getWLinfoByOrderId.ashx?" + CommonQuery;
	/*
	 * 赞商圈（ShangQingID_0, UserCustomerId_0）
	 */
	public static String praiseShangQingUrl = BaseUrl+"/ver3.0/PraiseShangQing.ashx?" + CommonQuery;
	/*
	 * 添加评论接口(UserCustomerId_0, PingLun_0, article_id_0, plType_0)
	 */
	public static String addKuoSanDorPlUrl = BaseUrl+"/AddKuoSanDorPl.ashx?";
	/*
	 * 添加分享(ShangQingID_0,SourceUserCustomerId_0,UserCustomerIds_0)
	 */
	public static String addShareEvent3Url = BaseUrl+"/ver3.0/AddShareEvent3.ashx?" + CommonQuery;
	/*
	 * 搜索框推荐
	 */
	public static String hotKeywordsTagsUrl = BaseUrl+"/KeywordsMatch/GetHotKeywordsTagsHandler.ashx?" + CommonQuery;
	/*
	 * 朋友圈接口带热点筛选
	 */
	public static String eventsBySearchNew2Url = BaseUrl+"/pengyouquan/getEventsFromUserCustomerIdBySearch_New2.aspx?";
	/*
	 * 朋友圈接口带用hottags参数
	 */
	public static String eventsBySearchNew3Url = BaseUrl+"/pengyouquan/getEventsFromUserCustomerIdBySearch_New3.ashx?";
	/*
	 * 删除朋友圈（参数 UserCustomerId,RId）
	 */
	public static String delResourcePlainUrl = BaseUrl+"/ver3.0/DelResource.ashx?";
	/*
	 * 圈赞(参数rId,userCustomerId)
	 */
	public static String resourcePraiseUrl = BaseUrl+"/ver3.0/ResourcePraise.ashx?";
	/*
	 * 圈评(参数rId,userCustomerId)
	 */
	public static String resourcePingLunUrl = BaseUrl+"/ver3.0/ResourcePingLun.ashx?";
	/*
	 * 删除圈评(参数rId)
	 */
	public static String delResourcePlingLunUrl = BaseUrl+"/ver3.0/DelResourcePlingLun.ashx?";

	/*
	 * 圈扩散(参数rId,userCustomerId)
	 */
	public static String resourceKuoSanUrl = BaseUrl+"/ver3.0/ResourceKuoSan.ashx?";
	/*
	 * 圈评论列表(参数rId,userCustomerId)
	 */
	public static String resourcePingLunListUrl = BaseUrl+"/ver3.0/ResourcePingLunList.ashx?";
	/*
	 * 发现状态红点
	 */
	public static String faXianZhuangTaiUrl = BaseUrl+"/getFaXianZhuangTai.aspx?";
	/*
	 * 关注人列表红点
	 */
	public static String cancelGuanZhuRedDotUrl = BaseUrl+"/ver3.0/cancelGuanZhuRedDot.ashx?";
	/*
	 * 新订单
	 */
	public static String newOrderUrl = BaseUrl+"/B2C/getNewOrder.ashx?";
	/*
	 *  消除红点
	 */
	public static String disRedDotUrl = BaseUrl+"/B2C/disRedDot.ashx?"+CommonQuery;
	/*
	 *  推送消息
	 */
	public static String pushSouMaiMsgUrl = BaseUrl+"/B2C/PushSouMaiMsg.ashx?"+CommonQuery;
	/*
	 * 获取商品数量
	 */
	public static String saleProductNumUrl = BaseUrl+"/B2C/getSaleProductNum.ashx?";
	/*
	 * 拆开红包
	 */
	public static String unpackedUrl = BaseUrl+"/ver3.0/Unpacked.ashx?";
	/*
	 *  生成订单
	 */
	public static String wxPreNoUrl = BaseUrl+"/pay/getWxPreNo.ashx?"+ CommonQuery ;
	/*
	 *  提现下一步
	 */
	public static String requestCashedUrl = BaseUrl+"/pay/RequestCashed.ashx?"+ CommonQuery ;
	/*
	 *  拼团
	 */
	public static String groupMallUrl = BaseUrl+"/html5/groupmall/default.aspx?" ;
	/*
	 *  订单信息
	 */
	public static String rechargeDetailUrl = BaseUrl+"/pay/RechargeDetail.ashx?"+ CommonQuery ;
	/*
	 *  获取热点(参数 transactionworld)
	 */
	public static String hotTagListUrl = BaseUrl+"/ver3.0/GetHotTagList.ashx?"+ CommonQuery + "UserCustomerId=" ;
	/*
	 *  获取商品属性信息
	 */
	public static String productPropertyInfoUrl = BaseUrl+"/ver3.0/GetProductPropertyInfo.ashx?" + CommonQuery ;
	/*
	 * 获取热点行业(参数 tag)
	 */
	public static String industrysByKeyUrl = BaseUrl+"/ver3.0/GetIndustrysByKey.ashx?" + CommonQuery ;
	/*
	 * 校验用户key
	 */
	public static String validateUserKeyUrl = BaseUrl+"/ver3.0/ValidateUserKey.ashx?" ;
	/*
	 * 购物车
	 */
	public static String userCartUrl = BaseUrl+"/WeiXinStore/UserCart.aspx?" + CommonQuery  ;
	/*
	 * 订单管理
	 */
	public static String orderManagerUrl = BaseUrl+"/WeiXinStore/OrderManager.aspx"  ;
	/*
	 * 订单列表
	 */
	public static String orderListMyUrl = BaseUrl+"/WeiXinStore/OrderList.aspx?MyUserCustomerId="  ;
	/*
	 * 代理单查询
	 */
	public static String zhaoMeiDelegateOrderUrl = BaseUrl+"/ver4.0/ZhaoMeiAPI.ashx?action=getdelegateorder"  ;
	/*
	 * 添加购物车(参数usercustomerid,productid)
	 */
	public static String addToUserCartUrl = BaseUrl+"/ver3.0/AddToUserCart.ashx?" + CommonQuery  ;
	/*
	 * 更新购物车(参数usercustomerid，cartid)
	 */
	public static String updateCartProductNumUrl = BaseUrl+"/ver3.0/UpdateCartProductNum.ashx?"  ;
	/*
	 * 删除购物车(cartid,usercustomerid)
	 */
	public static String deleteUserCartUrl = BaseUrl+"/ver3.0/DeleteUserCart.ashx?"  ;
	/*
	 * 自动回复(weixin_accountid)
	 */
	public static String autoReplyUrl = AppConfig.local("http://weixin.user.example/index.php?g=User&m=AutoReply&a=autoReply")  ;
	/*
	 * 获取帮助列表
	 */
	public static String helpListUrl = BaseUrl+"/help/helplist.html"  ;
	/*
	 * 产品系列管理(参数 AccountID "您的cid"，AddseriesName，"一级行业"，DeleteSeriesId"删除系列id"，SeriesIds"系列id,例如1,2,3",currentSeriesID"移动的系列id"，MoveSeriesID"移动到系列id"，MoveSeriesIndex："移动的位置"，MoveType"移动类型 ProductId，ProductSeriesID1
	 * ,ProductSeriesID2,MoveIndex")
	 */
	public static String productSeriesManagerUrl = BaseUrl+"/ver4.0/ProductSeriesManager.ashx?Method="  ;
	/*
	 * 删除群公告 AppIMGroupInfoID，Need_Vaildation，UserCustomerId_0，GroupName，GroupNotice
	 */
	public static String delAppIMGroupInfoUrl = BaseUrl+"/DelAppIMGroupInfo.aspx?" + CommonQuery  ;
	/*
	 * 删除群询价 InquiryID
	 */
	public static String delAppIMGroupInquiryUrl = BaseUrl+"/DelAppIMGroupInquiry.aspx?" + CommonQuery  ;
	/*
	 * 微信店铺首页
	 */
	public static String weixinStoreIndexUrl = BaseUrl+"/weixinstore/index.aspx?"  ;
	/*
	 * 微信店铺首页
	 */
	public static String weixinStoreIndex1Url = BaseUrl+"/weixinstore/index1.aspx?"  ;
	/*
	 * 新版产品详情
	 */
	public static String productDetailUrl = BaseUrl+"/weixinstore/ProductDetail.aspx?ShangQingID="  ;
	/*
	 * 微店产品详情 AccountID 用户id ShangQingID
	 */
	public static String productDetail2Url = BaseUrl+"/weixinstore/ProductDetail2.aspx?" + CommonQuery + "ShangQingID="  ;
	/*
	 * 修改公告群公告用
	 */
	public static String appIMGroupInfoGroupIdUrl = BaseUrl+"/getAppIMGroupInfo.aspx?" + CommonQuery + "GroupId=" ;
	/*
	 * 微店店铺首页 参数usercustomerId
	 */
	public static String storeIndexInfoUrl = BaseUrl+"/ver4.0/GetStoreIndexInfo.ashx?" + CommonQuery  ;
	/*
	 * 微店店铺首页 订单(usercustomerId,state,page)
	 */
	public static String storeOrderUrl = BaseUrl+"/ver4.0/GetStoreOrder.ashx?" + CommonQuery  ;
	/*
	 * 微店产品上架列表 CID Method = "GetSaleProductList", PageIndex=0, PageSize=20.MinPrice=0.01，MidIndustryId=三级行业ID
	 */
	public static String productManagerSaleListUrl = BaseUrl+"/ver4.0/ProductManager.ashx?" + CommonQuery  + "Method=GetSaleProductList";
	/*
	 * 微店产品下架列表 CID Method = "GetXiaJiaProductList", PageIndex=0, PageSize=20,
	 * MinPrice=0.01，MidIndustryId=三级行业ID
	 */
	public static String productManagerXiaJiaListUrl = BaseUrl+"/ver4.0/ProductManager.ashx?" + CommonQuery  + "Method=GetXiaJiaProductList";
	/*
	 * 微店产品分组列表 CID ,Method = "GetSeriesList"
	 */
	public static String productManagerSeriesListUrl = BaseUrl+"/ver4.0/ProductManager.ashx?" + CommonQuery  + "Method=GetSeriesList";
	/*
	 * 微店产品添加分组 CID ,Method = "AddSeries",ParentSeriesId , SeriesName
	 */
	public static String productManagerAddSeriesUrl = BaseUrl+"/ver4.0/ProductManager.ashx?" + CommonQuery + "Method=AddSeries";
	/*
	 * 微店产品添加分组 userid
	 */
	public static String catInsertUrl =  AppConfig.local("http://weixin.user.example/index.php?&a=catInsert&g=Wap&m=Shopjiekou&token=YOUR_SHOP_TOKEN");
	/*
	 * 微店产品修改分组 CID ,Method = "UpdateSeries", ProductSeriesId, SeriesName, IndustryId
	 */
	public static String productManagerUpdateSeriesUrl = BaseUrl+"/ver4.0/ProductManager.ashx?" + CommonQuery  + "Method=UpdateSeries";
	/*
	 * 微店产品修改分组 userid
	 */
	public static String catEditUrl =  AppConfig.local("http://weixin.user.example/index.php?&a=catedit&g=Wap&m=Shopjiekou&token=YOUR_SHOP_TOKEN");
	/*
	 * 微店产品删除分组 CID ,Method = "DeleteSeries", ProductSeriesId, NewProductSeriesId
	 */
	public static String productManagerDeleteSeriesUrl = BaseUrl+"/ver4.0/ProductManager.ashx?" + CommonQuery  + "Method=DeleteSeries";
	/*
	 * 微店产品删除分组 Userid
	 */
	public static String catDelUrl =  AppConfig.local("http://weixin.user.example/index.php?&a=catdel&g=Wap&m=Shopjiekou&token=YOUR_SHOP_TOKEN");
	/*
	 * 微店产品分组排序 CID ,Method = "SortSeries", SeriesIndex, ProductSeriesId, ParentSeriesId
	 */
	public static String productManagerSortSeriesUrl = BaseUrl+"/ver4.0/ProductManager.ashx?" + CommonQuery  + "Method=SortSeries";
	/*
	 * 微店产品二级分组排序里头的顺序按钮 Userid
	 */
	public static String catSortEditUrl =  AppConfig.local("http://weixin.user.example/index.php?&a=Cat_sortEdit&g=Wap&m=Shopjiekou&token=YOUR_SHOP_TOKEN");
	/*
	 * 微店产品下架 CID ,Method = "ProductXiaJia", ProductIds
	 */
	public static String productManagerXiaJiaUrl = BaseUrl+"/ver4.0/ProductManager.ashx?" + CommonQuery  + "Method=ProductXiaJia";
	/*
	 * 微店产品修改分组 CID,Method = "ChangeProductSeries", ProductId， TwoSeriesId, ThreeSeriesId
	 */
	public static String productManagerChangeSeriesUrl = BaseUrl+"/ver4.0/ProductManager.ashx?" + CommonQuery  + "Method=ChangeProductSeries";
	/*
	 * 上架按钮/获取公众号类型 Userid
	 */
	public static String goodsUpUrl =  AppConfig.local("http://weixin.user.example/index.php?&a=goodsup&g=Wap&m=Shopjiekou&token=YOUR_SHOP_TOKEN");
	/*
	 * 关注“我”的ID带头像定制内容 AccountID
	 */
	public static String guanZhuDingZhiDataUrl = BaseUrl+"/ver4.0/GuanZhuShengYiQuanHandler.ashx?MeThod=GetDingZhiData";
	/*
	 * 关注“我”的ID带头像行业标签 AccountID
	 */
	public static String guanZhuIndustryIndexUrl = BaseUrl+"/ver4.0/GuanZhuShengYiQuanHandler.ashx?" + "&MeThod=GetIndustryIndex";
	/*
	 * 关注“我”的ID带头像头部列表 page AccountID
	 */
	public static String guanZhuListUrl = BaseUrl+"/ver4.0/GuanZhuShengYiQuanHandler.ashx?" + "MeThod=GetGuanZhuList";
	/*
	 * 关注“我”的ID带头像 userCustomerId CID PageIndex=0 PageSize=50 MeThod =
	 * "UpdateGuanZhuState"
	 */
	public static String guanZhuHandlerUrl = BaseUrl+"/ver4.0/GuanZhuShengYiQuanHandler.ashx?";
	/*
	 * 关注“我”的ID带头像 活动产品
	 */
	public static String guanZhuActivityProductUrl = BaseUrl+"/ver4.0/GuanZhuShengYiQuanHandler.ashx?" + "MeThod=GetActivityProduct";
	/*
	 * 关注“我”的ID带头像 AccountID，CID 属性标签
	 */
	public static String productByIndustryUrl = BaseUrl+"/ver4.0/GetProductByIndustryHandler.ashx?" + CommonQuery;
	/*
	 * 属性标签 AccountID，CID 属性标签
	 */
	public static String enterpriseManagerUrl = BaseUrl+"/ver4.0/EnterpriseManager.ashx?" + CommonQuery;
	/*
	 * 商品属性 MeThod = "GetProductSource", UserCustomerId, PageIndex,
	 * PageSize,ProductId
	 */
	public static String productSourceUrl = BaseUrl+"/ver4.0/GetProductSource.ashx?";
	/*
	 * 查询客户联系方式 CID
	 */
	public static String storeManagerUrl = BaseUrl+"/ver4.0/GetStoreManager.ashx?" + CommonQuery;
	/*
	 * 个人主页 CID
	 */
	public static String personalHomePage2Url = BaseUrl+"/ver4.0/PersonalHomePage.ashx?" + CommonQuery;

	/*
	 * 属性标签 AccountID，CID 属性标签 customer分时使用
	 */
	public static String enterpriseManager5Url = BaseUrl+"/ver5.0/EnterpriseManager.ashx?" + CommonQuery;

	/*
	 * 属性标签 AccountID，CID ，product 分时使用
	 */
	public static String enterpriseManager4Url = BaseUrl+"/ver4.0/EnterpriseManager.ashx?" + CommonQuery;

	/*
	 * 参加后群首页 AppIMGroupInfoID 群id
	 */
	public static String appIMGroupHuoDongUserListUrl = BaseUrl+"/getAppIMGroupHuoDongUserList.aspx?";

	/*
	 * 支付方法
	 */
	public static String changePaymentUrl = BaseUrl+"/ver4.0/ChangePayment.ashx?" + CommonQuery;

	/*
	 * 版本控制
	 */
	public static String appLoginFlowUrl = BaseUrl+"/ver4.0/AppLoginFlow.ashx?" + CommonQuery;
	/*
	 * 云聚api CID
	 */
	public static String yunJuApiUrl = BaseUrl+"/ver4.0/YunJuAPI.ashx?" + CommonQuery;
	/*
	 * app生意首页 CID
	 */
	public static String indexPageUrl = BaseUrl+"/ver5.0/IndexPage.ashx?" + CommonQuery;
	/*
	 * app生意首页 CID 好友
	 */
	public static String friendManagerUrl = BaseUrl+"/ver4.0/FriendManager.ashx?" + CommonQuery;
	/*
	 * (userId)
	 */
	public static String weixinWebUrlWebServiceUrl =  AppConfig.local("http://weixin.user.example/index.php?&a=WebUrl&g=User&m=WebService&userid=");
	/*
	 * (token)
	 */
	public static String weixinUnsetBindUrl =  AppConfig.local("http://weixin.user.example/index.php?g=Wap&m=Shop&a=unsetBind&token=YOUR_SHOP_TOKEN&uid=");

	/**
	 * Ends in "?" without CommonQuery, unlike productDetail2Url above. The caller must pass every
	 * parameter itself, and the first one follows with no separator.
	 */
	public static String productDetail3Url = BaseUrl+"/WeiXinStore/ProductDetail3.aspx?";
	/**
	 * o2o的产品详情接口 CID
	 */
	public static String o2oProductDetailUrl = BaseUrl+"/o2ooffline/productdetail.aspx?";

	/**
	 * o2o的各种操作接口
	 */
	public static String o2oHandlerUrl = BaseUrl+"/o2ooffline/handler.ashx?" + CommonQuery;

	/**
	 * 产品详情
	 */
	public static String productManagerDetailUrl = BaseUrl+"/ver4.0/ProductManager.ashx?" + CommonQuery + "Method=GetProductDetail";

	/**
	 * 菜单
	 */
	public static String download3MenuUrl = AppConfig.local("http://download3.app.example/index.php?&a=getmenu&g=User&m=Menu&username=");

	/**
	 * The ver5.0 exhibition handler. CommonQuery is attached and no action is fixed, so the caller
	 * appends the action and its parameters directly. zhanHuiDetailUrl below is the HTML page for
	 * one exhibition and is built the same way.
	 */
	public static String zhanHuiApiUrl = BaseUrl+"/ver5.0/ZhanHuiAPI.ashx?" + CommonQuery;

	/**
	 * Already ends with a complete "action=GetQiYe" pair and has no CommonQuery. Anything the
	 * caller adds must start with "&", and the user id is not supplied here. zhaoMeiXianHuoUrl
	 * below puts CommonQuery before its action, so its extra pairs also need a leading "&", but it
	 * already carries the user id.
	 */
	public static String zhaoMeiQiYeUrl = BaseUrl+"/ver4.0/ZhaoMeiAPI.ashx?action=GetQiYe";
	/**
	 * 招生意供货接口(cid)
	 */

	public static String zhaoMeiXianHuoUrl = BaseUrl+"/ver4.0/ZhaoMeiAPI.ashx?" + CommonQuery + "action=GetXianHuo";

	/**
	 * ZhanHuiDetail.aspx?cy=参展人&cn=参展产品&tl=展会地点，tm=展会时间
	 */

	public static String zhanHuiDetailUrl = BaseUrl+"/html5/ZhanHuiDetail.aspx?" + CommonQuery;

	/**
	 * O2O分类
	 */

	public static String o2oCategroy5Url = BaseUrl+"/ver5.0/O2OCategroy.ashx?" + CommonQuery;
	/**
	 * 全部行业
	 */

	public static String o2oAllIndustryUrl = BaseUrl+"/ver4.0/O2OCategroy.ashx?" + CommonQuery + "method=GetAllIndustry";

	/**
	 * 栏目
	 */

	public static String o2oColumnsUrl = BaseUrl+"/ver4.0/O2OCategroy.ashx?" + CommonQuery + "method=GetColumns";

	/**
	 * 栏目项
	 */

	public static String o2oColumnItemUrl = BaseUrl+"/ver4.0/O2OCategroy.ashx?" + CommonQuery + "method=GetColumnItem";

	/**
	 * 行业产品
	 */

	public static String o2oIndustryProductUrl = BaseUrl+"/ver4.0/O2OCategroy.ashx?method=GetIndustryProduct";

	/**
	 * 含有小行业的行业 IndustryId
	 */

	public static String o2oHaveSmallIndustryUrl = BaseUrl+"/ver4.0/O2OCategroy.ashx?" + CommonQuery + "method=GetHaveSmallIndustry";

	/**
	 * 按品牌获取栏目 IndustryId
	 */

	public static String o2oColumnsByBrandUrl = BaseUrl+"/ver4.0/O2OCategroy.ashx?" + CommonQuery + "method=GetColumnsByBrand";

	/**
	 * 栏目 IndustryId
	 */

	public static String o2oColumns2Url = BaseUrl+"/ver4.0/O2OCategroy.ashx?" + CommonQuery + "method=GetColumns";

	/**
	 * 按小行业获取产品 IndustryId
	 */

	public static String o2oProductBySmallUrl = BaseUrl+"/ver4.0/O2OCategroy.ashx?" + CommonQuery + "method=GetProductBySmall";


	/**
	 * o2oIndustryProduct5Url 分时使用
	 */

	public static String o2oIndustryProduct5Url = BaseUrl+"/ver5.0/O2OCategroy.ashx?" + CommonQuery + "Method=GetIndustryProduct";

	/**
	 * 材料
	 */

	public static String zhaoMeiProductMaterialUrl = BaseUrl+"/ver4.0/ZhaoMeiAPI.ashx?action=ProductMaterial";

	/**
	 * 付款方式
	 */

	public static String zhaoMeiPayTypesUrl = BaseUrl+"/ver4.0/ZhaoMeiAPI.ashx?action=GetPayTypes";

	/**
	 * 基本数据
	 */

	public static String zhaoMeiBaseDataUrl = BaseUrl+"/ver4.0/ZhaoMeiAPI.ashx?" + CommonQuery + "action=GetBaseData";

	/**
	 * 发布采购
	 */

	public static String zhaoMeiPublishPurchaseUrl = BaseUrl+"/ver4.0/ZhaoMeiAPI.ashx?" + CommonQuery + "action=PublishPurchase";

	/**
	 * 发布供应品（我已有产品）
	 */

	public static String zhaoMeiPublishSupplyUrl = BaseUrl+"/ver4.0/ZhaoMeiAPI.ashx?" + CommonQuery + "action=PublishSupply";

	/**
	 * 发布采购 物流，制造
	 */

	public static String zhaoGangPublishPurchaseUrl = BaseUrl+"/ver4.0/ZhaoGangAPI.ashx?" + CommonQuery + "action=PublishPurchase";

	/**
	 * 发布供应品（我已有产品) 物流，制造
	 */

	public static String zhaoGangPublishSupplyUrl = BaseUrl+"/ver4.0/ZhaoGangAPI.ashx?" + CommonQuery + "action=PublishSupply";

	/**
	 * 获取直接采购
	 */

	public static String zhaoMeiMyPurchaseUrl = BaseUrl+"/ver4.0/ZhaoMeiAPI.ashx?" + CommonQuery + "action=GetMyPurchase";


	/**
	 * 添加代理单
	 */

	public static String zhaoMeiAddDelegateOrderUrl = BaseUrl+"/ver4.0/ZhaoMeiAPI.ashx?" + CommonQuery + "action=adddelegateorder";

	/**
	 * 制造企业（参数 AreaId，CategoryId，pagesize，page，AreaId，CategoryId，PropertyName，PropertyId）
	 */

	public static String zhaoSuLiaoQiYeUrl = BaseUrl+"/ver4.0/ZhaoSuLiao.ashx?" + CommonQuery + "action=getqiye";

	/**
	 * 制造现货（同上）
	 */

	public static String zhaoSuLiaoXianHuoUrl = BaseUrl+"/ver4.0/ZhaoSuLiao.ashx?" + CommonQuery + "action=getxianhuo";

	/**
	 * 材料
	 */

	public static String zhaoSuLiaoMaterialUrl = BaseUrl+"/ver4.0/ZhaoSuLiao.ashx?" + CommonQuery + "action=getmaterial";

	/**
	 * 获取物流,制造企业信息
	 */

	public static String zhaoSuLiaoEnterpriseUrl = BaseUrl+"/ver4.0/ZhaoSuLiao.ashx?" + CommonQuery + "action=getenterprise";

	/**
	 * 获取物流，产品品牌
	 */

	public static String zhaoSuLiaoProductBrandUrl = BaseUrl+"/ver4.0/ZhaoSuLiao.ashx?" + CommonQuery + "action=productbrand";

	/**
	 * 获取物流，供货需求
	 */

	public static String zhaoSuLiaoAddPurchaseUrl = BaseUrl+"/ver4.0/ZhaoSuLiao.ashx?" + CommonQuery + "action=addpurchase";

	/**
	 * 获取物流，采购
	 */

	public static String zhaoSuLiaoCaiGouUrl = BaseUrl+"/ver4.0/ZhaoSuLiao.ashx?" + CommonQuery + "action=getcaigou";

	/**
	 * 用户采购数据
	 */

	public static String userBulkAllMyPurchaseUrl = BaseUrl+"/ver4.0/UserBulkTradeDataAPI.ashx?" + CommonQuery + "action=GetAllMyPurchase";

	/**
	 * 用户代理人数据
	 */

	public static String userBulkAllDelegateOrderUrl = BaseUrl+"/ver4.0/UserBulkTradeDataAPI.ashx?" + CommonQuery + "action=GetAllDelegateOrder";

	/**
	 * 用户供货数据
	 */

	public static String userBulkAllMyPublishSupplyUrl = BaseUrl+"/ver4.0/UserBulkTradeDataAPI.ashx?" + CommonQuery + "action=GetAllMyPublishSupply";

	/**
	 * 物流公司现货详情
	 */

	public static String zhaoGangSupplyDetailUrl = BaseUrl + "/ver4.0/BulkTrade/zhaogangdetail/supplyDetail.html?productid=";

	/**
	 * 供货
	 */

	public static String zhaoSuLiaoAddGongHuoUrl = BaseUrl+"/ver4.0/ZhaoSuLiao.ashx?" + CommonQuery + "action=addgonghuo";

	/**
	 * 供货 化工
	 */

	public static String huaGongAddGongHuoUrl = BaseUrl+"/ver4.0/HuaGongAPI.ashx?" + CommonQuery + "action=addgonghuo";

	/**
	 * 添加代理人
	 */

	public static String zhaoSuLiaoAddDelegateOrderUrl = BaseUrl+"/ver4.0/ZhaoSuLiao.ashx?" + CommonQuery + "action=adddelegateorder";

	/**
	 * 区域
	 */

	public static String zhaoSuLiaoAreaInfoUrl = BaseUrl+"/ver4.0/ZhaoSuLiao.ashx?" + CommonQuery + "action=getareainfo";

	/**
	 * 物流公司的现货信息
	 */

	public static String zhaoGangXianHuoUrl = BaseUrl+"/ver4.0/ZhaoGangAPI.ashx?" + CommonQuery + "action=GetXianHuo";

	/**
	 * 物流公司的采购信息
	 */

	public static String zhaoGangMyPurchaseUrl = BaseUrl+"/ver4.0/ZhaoGangAPI.ashx?" + CommonQuery + "action=GetMyPurchase";


	/**
	 * 物流信息
	 */

	public static String zhaoGangQiYeUrl = BaseUrl+"/ver4.0/ZhaoGangAPI.ashx?action=GetQiYe";

	/**
	 * 物流基本信息
	 */

	public static String zhaoGangBaseDataUrl = BaseUrl+"/ver4.0/ZhaoGangAPI.ashx?" + CommonQuery + "action=GetBaseData";


	/**
	 * getnews
	 */

	public static String zhaoSuLiaoNewsUrl = BaseUrl+"/ver4.0/ZhaoSuLiao.ashx?" + CommonQuery + "action=getnews";


	/**
	 * 化工 现货
	 */

	public static String huaGongXianHuoUrl = BaseUrl+"/ver4.0/HuaGongAPI.ashx?" + CommonQuery + "action=getxianhuo";


	/**
	 * 化工分类
	 */

	public static String huaGongCategoryUrl = BaseUrl+"/ver4.0/HuaGongAPI.ashx?" + CommonQuery + "action=getcategory";

	/**
	 * 化工采购列表
	 */

	public static String huaGongCaiGouUrl = BaseUrl+"/ver4.0/HuaGongAPI.ashx?" + CommonQuery + "action=getcaigou";


	/**
	 * 化工企业
	 */

	public static String huaGongQiYeUrl = BaseUrl+"/ver4.0/HuaGongAPI.ashx?" + CommonQuery + "action=getqiye";


	/**
	 * 化工发布采购
	 */

	public static String huaGongAddPurchaseUrl = BaseUrl+"/ver4.0/HuaGongAPI.ashx?" + CommonQuery + "action=addpurchase";

	/**
	 * 配对供货
	 */

	public static String huaGongPurchaseSupplyUrl = BaseUrl+"/ver4.0/HuaGongAPI.ashx?" + CommonQuery + "action=purchasesupply";

	/**
	 * 制造配对供货
	 */

	public static String zhaoSuLiaoPurchaseSupplyUrl = BaseUrl+"/ver4.0/ZhaoSuLiao.ashx?" + CommonQuery + "action=purchasesupply";


	/**
	 * 物流配对供货
	 */

	public static String zhaoGangPurchaseSupplyUrl = BaseUrl+"/ver4.0/ZhaoGangAPI.ashx?" + CommonQuery + "action=PurchaseSupply";


	/**
	 * 制造配对供货
	 */

	public static String zhaoMeiPurchaseSupplyUrl = BaseUrl+"/ver4.0/ZhaoMeiAPI.ashx?" + CommonQuery + "action=PurchaseSupply";

	/**
	 * 化工添加供货
	 */

	public static String huaGongAddGongHuo2Url = BaseUrl+"/ver4.0/HuaGongAPI.ashx?" + CommonQuery + "action=addgonghuo";


	/**
	 * 现货详情，需要拼接产品ID
	 */

	public static String zhaoMeiSupplyDetailUrl = BaseUrl + "/ver4.0/BulkTrade/zhaomeidetail/supplyDetail.html?productid=";


	/**
	 * action=GetAdImgData
	 */

	public static String zhaoMeiAdImgDataUrl = BaseUrl+"/ver4.0/ZhaoMeiAPI.ashx?" + CommonQuery + "action=GetAdImgData&adtype=";

	/**
	 * 物流供货
	 */

	public static String zhaoGangAddDelegateOrderUrl = BaseUrl+"/ver4.0/ZhaoGangAPI.ashx?" + CommonQuery + "action=adddelegateorder";

	/**
	 * 化工发布供货
	 */

	public static String huaGongAddDelegateOrderUrl = BaseUrl+"/ver4.0/HuaGongAPI.ashx?" + CommonQuery + "action=adddelegateorder";

	/**
	 * 事件详情
	 */

	public static String newsDetailUrl = BaseUrl + "/ver4.0/BulkTrade/newsdetail/newsdetail.html?newsid=";

	/**
	 * 化工分类
	 */

	public static String huaGongCategory2Url = BaseUrl+"/ver4.0/HuaGongAPI.ashx?" + CommonQuery + "action=getcategory";

	/*
	 * 化工企业列表
	 */

	public static String huaGongEnterpriseUrl = BaseUrl+"/ver4.0/HuaGongAPI.ashx?" + CommonQuery + "action=getenterprise";

	/*
	 * 化工产品品牌
	 */

	public static String huaGongProductBrandUrl = BaseUrl+"/ver4.0/HuaGongAPI.ashx?" + CommonQuery + "action=productbrand";

	/*
	 * 产品分类
	 */

	public static String solecsyCategoryUrl = BaseUrl+"/ver4.0/SolecsyAPI.ashx?" + CommonQuery + "action=getcategory";

	/*
	 * 产品列表
	 */

	public static String solecsyProductListUrl = BaseUrl+"/ver4.0/SolecsyAPI.ashx?" + CommonQuery + "action=GetProductList";

	/*
	 * 交货方式
	 */

	public static String solecsyDeliveryMethodUrl = BaseUrl+"/ver4.0/SolecsyAPI.ashx?" + CommonQuery + "action=getdeliverymethod";

	/*
	 * 发布询价
	 */

	public static String solecsyPublishEnquiryUrl = BaseUrl+"/ver4.0/SolecsyAPI.ashx?action=publishsendenquiry";

	/*
	 * 品牌
	 */

	public static String solecsyBrandUrl = BaseUrl+"/ver4.0/SolecsyAPI.ashx?" + CommonQuery + "action=getbrand";

	/*
	 * 新闻
	 */

	public static String solecsyNewsUrl = BaseUrl+"/ver4.0/SolecsyAPI.ashx?" + CommonQuery + "action=getnews";

	/*
	 * 基本数据
	 */

	public static String solecsyBaseDataUrl = BaseUrl+"/ver4.0/SolecsyAPI.ashx?" + CommonQuery + "action=getbasedata";
	/*
	 * 发布采购
	 */

	public static String solecsyPublishPurchaseUrl = BaseUrl+"/ver4.0/SolecsyAPI.ashx?" + CommonQuery + "action=PublishPurchase";
	/*
	 * 发布供货
	 */

	public static String solecsyPublishSupplyUrl = BaseUrl+"/ver4.0/SolecsyAPI.ashx?" + CommonQuery + "action=PublishSupply";
	/*
	 * 发布企业申请
	 */

	public static String solecsyApplicationUrl = BaseUrl+"/ver4.0/SolecsyAPI.ashx?" + CommonQuery + "action=Application";

	/*
	 * 电子设计详情
	 */

	public static String dianZiDetailUrl = BaseUrl + "/ver4.0/BulkTrade/dianzidetail/schemedetail.html?newsid=";

	/*
	 * 电子设计应用详情
	 */

	public static String dianZiAppDetailUrl = BaseUrl + "/ver4.0/BulkTrade/dianziappdetail/schemedetail.html?appproductid=";

	/**
	 * 采购t配图
	 */
	public static String o2oCaiGouImgUrl = BaseUrl+"/ver4.0/O2OCategroy.ashx?" + CommonQuery + "method=GetCaiGouImg";

	/**
	 * 单位
	 */
	public static String o2oUnitUrl = BaseUrl+"/ver4.0/O2OCategroy.ashx?" + CommonQuery + "method=GetUnit";

	/**
	 * 电机四级行业 MeThod=GetFourIndustry CID
	 */
	public static String o2oFourIndustryUrl = BaseUrl+"/ver4.0/O2OCategroy.ashx?" + CommonQuery + "MeThod=GetFourIndustry";

	/**
	 * 得到属性 action=getindustryproperty IndustryId=三级行业ID
	 */
	public static String zmLogisticIndustryPropertyUrl = BaseUrl+"/ver4.0/ZMLogisticHandler.ashx?" + CommonQuery + "action=getindustryproperty";

	/**
	 * 物流接口版本控制
	 */
	public static String interfaceCacheVersionUrl = BaseUrl+"/ver4.0/InterfaceVersion.ashx?" + CommonQuery + "action=GetCacheVersion";
	/**
	 * 广告图
	 */
	public static String zhaoMeiAdImgData3Url = BaseUrl+"/ver4.0/ZhaoMeiAPI.ashx?" + CommonQuery + "action=GetAdImgData&adIndex=1&adtype=3";
	/**
	 * 发布采购 未登录发布采购
	 */
	public static String publishCaiGouAddUrl = BaseUrl+"/ver4.0/PublishCaiGouAPI.ashx?" + CommonQuery
			+ "action=addcaigou";
	/**
	 * 发布采购
	 */

	public static String ddZhaoHuoAddCaiGouUrl = BaseUrl+"/ver4.0/DDZhaoHuoHandler.ashx?action=addcaigou";
	/**
	 * 获取采购
	 */

	public static String ddZhaoHuoGetCaiGouUrl = BaseUrl+"/ver4.0/DDZhaoHuoHandler.ashx?action=getcaigou";
	/**
	 * 获取报价
	 */

	public static String ddZhaoHuoGetBaoJiaUrl = BaseUrl+"/ver4.0/DDZhaoHuoHandler.ashx?action=getbaojia";
	/**
	 * 获取待报价列表
	 */

	public static String ddZhaoHuoGetWaitBaoJiaUrl = BaseUrl+"/ver4.0/DDZhaoHuoHandler.ashx?action=getwaitbaojia";
	/**
	 * 获取采购详细
	 */

	public static String ddZhaoHuoGetCaiGouDetailUrl = BaseUrl+"/ver4.0/DDZhaoHuoHandler.ashx?action=getcaigoudetail";
	/**
	 * 我要报价
	 */
	public static String publishCaiGouWoYaoBaoJiaUrl = BaseUrl+"/ver4.0/PublishCaiGouAPI.ashx?&action=getWoYaoBaoJia";
	/**
	 * 物流公司分配配送任务列表
	 */

	public static String gongYingLianLogisticsUrl = BaseUrl+"/ver5.0/GongYingLian.ashx?" + CommonQuery + "action=getlogistics";

	/**
	 * 物流信息
	 */

	public static String zmLogisticFindCargoUrl = BaseUrl+"/ver4.0/ZMLogisticHandler.ashx?" + CommonQuery + "action=findcargo";
	/**
	 * 物流生成订单
	 */

	public static String zmLogisticAddUserCarriageUrl = BaseUrl+"/ver4.0/ZMLogisticHandler.ashx?" + CommonQuery + "action=addusercarriage";
	/**
	 * 港口
	 */

	public static String zmLogisticShipPortUrl = BaseUrl+"/ver4.0/ZMLogisticHandler.ashx?" + CommonQuery + "action=getshipport";
	/**
	 * getjrimglist
	 */

	public static String zmLogisticJrImgListUrl = BaseUrl+"/ver4.0/ZMLogisticHandler.ashx?" + CommonQuery + "action=getjrimglist";
	/**
	 * 广告图
	 */

	public static String zhaoMeiAdImgDataBaseUrl = BaseUrl+"/ver4.0/ZhaoMeiAPI.ashx?" + CommonQuery + "action=GetAdImgData";
	/**
	 * 制造
	 */

	public static String zhaoMeiNetUrl = BaseUrl+"/ver4.0/ZhaoMeiNet.ashx?";
	/**
	 * 物流发货
	 */
	public static String zmLogisticSendCargoUrl = BaseUrl+"/ver4.0/ZMLogisticHandler.ashx?action=sendcargo";
	/**
	 * 物流公司
	 */

	public static String zhaoMeiNetLogisticsUrl = BaseUrl+"/ver4.0/ZhaoMeiNet.ashx?Method=Logistics";
	/**
	 * 货主
	 */

	public static String zhaoMeiNetShipOwnerUrl = BaseUrl+"/ver4.0/ZhaoMeiNet.ashx?Method=ShipOwner";
	/**
	 * 监管仓
	 */

	public static String zmLogisticJrImgListSeqUrl = BaseUrl+"/ver4.0/ZMLogisticHandler.ashx?action=getjrimglist&Seq=";

	/**
	 * Same handler and action as zmLogisticJrImgListSeqUrl, but without the trailing "&Seq=", so
	 * no sequence value is sent. Extra pairs need a leading "&". zmLogisticJrImgListUrl reaches
	 * the same action with CommonQuery in front of it.
	 */
	public static String zmLogisticJrImgListPlainUrl = BaseUrl+"/ver4.0/ZMLogisticHandler.ashx?action=getjrimglist";
	/**
	 * O2O gecgindustry cid
	 */
	public static String zmLogisticGecgIndustryUrl = BaseUrl+"/ver4.0/ZMLogisticHandler.ashx?action=gecgindustry";
	/**
	 * B2C客户购买产品列表接口
	 */

	public static String o2oOrderCurrUrl = BaseUrl+"/ver4.0/O2OCategroy.ashx?method=OrderCurr";
	/**
	 * B2C客户订单详情
	 */
	public static String orderDetailWeiXinUrl =  BaseUrl+"/WeiXinStore/OrderDetail.aspx?ID=";
	/**
	 * (userId)
	 */
	public static String weixinWebUrlJumpUrl =  AppConfig.local("http://weixin.user.example/index.php?g=User&m=WebService&a=WebUrl&jump=1&userid=");
	/**
	 * (BigIndustryId,MidIndustryId,IndustryId,AccountId,isHiddenSuccessAccount)
	 */
	public static String groupChengYuanCountUrl = BaseUrl+"/getGroupChengYuanCount.aspx?" + CommonQuery;
	/**
	 * AppLoginFlow(encName,userName,version)
	 */
	public static String appLoginFlow2Url = BaseUrl+"/ver4.0/AppLoginFlow.ashx?" + CommonQuery;
	/**
	 * ProductSource(MeThod=”GetProductSource” userId)
	 */
	public static String productSource2Url = BaseUrl+"/ver4.0/GetProductSource.ashx?" + CommonQuery;
	/**
	 * 投诉
	 */
	public static String complainInfoUrl = BaseUrl+"/ver4.0/ComplainInfo.ashx?" + CommonQuery;
	/**
	 * GuanZhuShengYiQuanHandler.ashx?(MeThod=”UpdateOneGuanZhuState” )
	 */
	public static String guanZhuHandler2Url = BaseUrl+"/ver4.0/GuanZhuShengYiQuanHandler.ashx?" + CommonQuery;
	/**
	 * 搜索
	 */
	public static String searchUrl = BaseUrl+"/ver4.0/Search.ashx?" + CommonQuery;
	/**
	 * AppCashRelated（AccountID,ProbabilityID,type,Money)
	 */
	public static String appCashRelatedUrl = BaseUrl+"/ver4.0/AppCashRelated.ashx?" + CommonQuery;

	public static String appCashRelatedPlainUrl = BaseUrl+"/ver4.0/AppCashRelated.ashx";
	/**
	 * AppCashRelated（AccountID）
	 */
	public static String appCashRelated2Url = BaseUrl+"/ver4.0/AppCashRelated.ashx?" + CommonQuery;
	/**
	 * 微店地址管理
	 */


	public static String addressManagerUrl = BaseUrl+"/weixinstore/AddressManager.aspx?";

	/**
	 * o2o微店管家店铺管理
	 */

	public static String o2oManagerUrl = BaseUrl+"/ver4.0/O2OManager.ashx";

	/**
	 * 特色服务
	 */

	public static String aplipayTuneUpUrl = BaseUrl+"/ver4.0/AplipayTuneUp.ashx?" + CommonQuery;

	/**
	 * 立即采购
	 */

	public static String gylImmediatePurchaseUrl = BaseUrl+"/ver4.0/Gyl/ImmediatePurchase.ashx?";

	/**
	 * 询价单
	 */

	public static String gylInquiryListUrl = BaseUrl+"/ver4.0/Gyl/InquiryList.ashx?";

	/**
	 * 同步收款账户
	 */

	public static String gylSyncAccountsUrl = BaseUrl+"/ver4.0/Gyl/SyncAccounts.ashx?";

	/**
	 * 询价单详情
	 */

	public static String gylInquiryDetailUrl = BaseUrl+"/ver4.0/Gyl/InquiryDetail.ashx?";

	/**
	 * 报价单
	 */

	public static String gylQuotationSupplierUrl = BaseUrl+"/ver4.0/Gyl/QuotationSupplier.ashx?";

	/**
	 * 报价详情
	 */

	public static String gylSupplierOfferUrl = BaseUrl+"/ver4.0/Gyl/SupplierOffer.ashx?";

	/**
	 * 发起交易
	 */

	public static String gylLaunchTransactionUrl = BaseUrl+"/ver4.0/Gyl/LaunchTransaction.ashx?";

	/**
	 * 询价
	 */

	public static String gylInquiryUrl = BaseUrl+"/ver4.0/Gyl/Inquiry.ashx?";

	/**
	 * 报价单详情
	 */

	public static String gylSupplierOffer2Url = BaseUrl+"/ver4.0/Gyl/SupplierOffer.ashx?";

	/**
	 * 拒绝报价
	 */

	public static String gylRefuseInquiryUrl = BaseUrl+"/ver4.0/Gyl/RefuseInquiry.ashx?";

	/**
	 * 报价单列表
	 */

	public static String gylQuotationListUrl = BaseUrl+"/ver4.0/Gyl/QuotationList.ashx?";

	/**
	 * 我的订单
	 */

	public static String gylOrderManagerUrl = BaseUrl+"/ver4.0/Gyl/OrderManager.aspx?";

	/**
	 * 订单详情
	 */

	public static String gylOrderDetailsUrl = BaseUrl+"/ver4.0/Gyl/OrderDetails.aspx?";

	/**
	 * 提交支付信息
	 */

	public static String gylRetrunAplipayInfoUrl = BaseUrl+"/ver4.0/Gyl/RetrunAplipayInfo.ashx?";

	/**
	 * 银行列表
	 */

	public static String gylGetBankListUrl = BaseUrl+"/ver4.0/Gyl/GetBankList.ashx";

	/**
	 * 采购订单详情
	 */

	public static String gylGetOrderDetailsUrl = BaseUrl+"/ver4.0/Gyl/GetOrderDetails.ashx?";
	/**
	 * 查询我的供应商
	 */

	public static String gylMySupplierUrl = BaseUrl+"/ver4.0/Gyl/MySupplier.ashx?";
	/**
	 * 获取客户发布的采购信息 type字段 1 供应 2 立即采购 3 询价 product-source PurchaseType 要与 通时圈提取的PurchaseType相同
	 */

	public static String gylGetProductListUrl = BaseUrl+"/ver4.0/Gyl/GetProductList.ashx?";
	/**
	 * 我的导航 交易记录
	 */

	public static String gylTransactionRecordUrl = BaseUrl+"/ver4.0/Gyl/TransactionRecord.aspx?";
	/**
	 * 添加供应商
	 */

	public static String gylSupplyProductsUrl = BaseUrl+"/ver4.0/Gyl/SupplyProducts.ashx?";
	/**
	 * 我的采购商
	 */

	public static String gylMyBuyerUrl = BaseUrl+"/ver4.0/Gyl/MyBuyer.ashx?";

	/**
	 * 我的订单
	 */

	public static String gylOrderManagerStateUrl = BaseUrl+"/ver4.0/Gyl/OrderManager.aspx?state=0";

	/**
	 * 0 立即交易 1待审核 2 待支付 3 待发货 4 交易完成）
	 */

	public static String gylGetPayStateUrl = BaseUrl+"/ver4.0/Gyl/GetPayState.ashx?";
	/**
	 * 采购商标
	 */

	public static String gylGetGongylImgUrl = BaseUrl+"/ver4.0/Gyl/GetGongylImg.ashx";
	/**
	 * 商户订单
	 */

	public static String gylMerchantOrderUrl = BaseUrl+"/ver4.0/Gyl/MerchantOrder.aspx?";

	/**
	 * 设置品牌
	 */

	public static String weixinSetLogoUrl =  AppConfig.local("http://weixin.user.example/index.php?g=Wap&m=Shop&a=setlogo&token=YOUR_LOGO_TOKEN");

	/**
	 * 店铺分类
	 */

	public static String weixinShopBaseUrl = AppConfig.local("http://weixin.user.example/index.php?g=Wap&m=Shop&token=YOUR_SHOP_TOKEN&a=");

	/**
	 * 店铺分类
	 */

	public static String weixinGetCategoryUrl = AppConfig.local("http://weixin.user.example/index.php?g=Wap&m=Shopjiekou&token=YOUR_SHOP_TOKEN&a=getCategory");


	/**
	 * 商品上架
	 */

	public static String weixinGoodsUpShowUrl = AppConfig.local("http://weixin.user.example/index.php?&a=goodsup&g=Wap&m=Shopjiekou&token=YOUR_SHOP_TOKEN&show=show");



	/**
	 * 商品下架
	 */

	public static String weixinGoodsUpHiddenUrl = AppConfig.local("http://weixin.user.example/index.php?&a=goodsup&g=Wap&m=Shopjiekou&token=YOUR_SHOP_TOKEN&show=hidden");

	/**
	 * 店铺分类
	 */

	public static String weixinGoodsCatUrl =AppConfig.local("http://weixin.user.example/index.php?g=Wap&m=Shopjiekou&a=goods_Cat&token=YOUR_SHOP_TOKEN");




	/**
	 * 店铺接口
	 */

	public static String weixinShopJiekouUrl = AppConfig.local("http://weixin.user.example/index.php?g=Wap&m=Shopjiekou&token=YOUR_SHOP_TOKEN&a=");


	/**
	 * 商品详情
	 */

	public static String  weixinGoodsDetailUrl = AppConfig.local("http://weixin.user.example/index.php?g=Wap&m=Shop&a=goods_detail&token=YOUR_SHOP_TOKEN");

	/**
	 * 商品预览
	 */

	public static String weixinPreGoodsUrl = AppConfig.local("http://weixin.user.example/index.php?g=Wap&m=Shop&a=preGoods&token=YOUR_SHOP_TOKEN");

	/**
	 * 店铺订单
	 */

	public static String weixinShopOrderUrl = AppConfig.local("http://weixin.user.example/index.php?g=Wap&m=Shopjiekou&a=shoporder&token=YOUR_SHOP_TOKEN");


	/**
	 * 店铺接口
	 */

	public static String weixinShopJiekou2Url = AppConfig.local("http://weixin.user.example/index.php?g=Wap&m=Shopjiekou&token=YOUR_SHOP_TOKEN&a=");
	/**
	 * 供应链相关链接
	 */

	public static String gongYingLianActionUrl = BaseUrl + "/ver5.0/GongYingLian.ashx?action=";

	/**
	 * gylQuotationListUrl with state=5 already set. Further pairs need a leading "&", and no
	 * CommonQuery is attached. gylOrderManagerStateUrl presets state=0 in the same way on its own
	 * page.
	 */
	public static String gylQuotationList5Url = BaseUrl+"/ver4.0/Gyl/QuotationList.ashx?state=5";
	/**
	 * The host here is written out literally instead of using BaseUrl. It matches what baseHost()
	 * returns today (with or without the trade.host setting, which both pass through
	 * AppConfig.local), but a change to baseHost() will not reach it.
	 */
	public static String  gongYingLianShipPortHttpsUrl = AppConfig.local("https://interface.example/ver5.0/GongYingLian.ashx?action=GetShipPort");
	/**
	 * Built from the same literal as the ship-port field above, but it fixes no action and ends in
	 * "?", so the caller supplies every pair. gongYingLianUserCarriageUrl and
	 * gongYingLianGetCargoUrl below take the same AppConfig.local result and append CommonQuery
	 * and then "&action=..." to it.
	 */
	public static String  gongYingLianHttpsUrl = AppConfig.local("https://interface.example/ver5.0/GongYingLian.ashx?");
	/**
	 * CID   action = usercarriage
	 */

	public static String gongYingLianUserCarriageUrl = AppConfig.local("https://interface.example/ver5.0/GongYingLian.ashx?") +  CommonQuery + "&action=usercarriage";

	/**
	 * CID   action = getcargo
	 */

	public static String gongYingLianGetCargoUrl = AppConfig.local("https://interface.example/ver5.0/GongYingLian.ashx?") + CommonQuery + "&action=getcargo";

/*------------------------------------------------------------------------6.0接口--------------------------------------------------------------------------------------------*/
	/**
	 * 通知
	 */
	public static String informationMethodUrl = BaseUrl + "/Ver6.0/Information.ashx?Method=";
	/**
	 * 站点和主题
	 */
	public static String siteTemplateMethodUrl = BaseUrl + "/Ver6.0/SiteTemplate.ashx?Method=";

	/**
	 * Holds the same string as siteTemplateMethodUrl. Both end in "Method=", so the caller appends
	 * the method name and then any further pairs with a leading "&". They are separate fields and
	 * can be reassigned independently.
	 */
	public static String siteTemplate2MethodUrl = BaseUrl + "/Ver6.0/SiteTemplate.ashx?Method=";
	/**
	 * 展示能力
	 */
	public static String productChuChuangUrl = BaseUrl + "/Ver6.0/Product.ashx?Method=GetChuChuang";
	/**
	 * Method is fixed to GetJingPingTuiJian and no CommonQuery is attached, so paging or user
	 * pairs follow with a leading "&". productChuChuangUrl above and productYiYuanUrl below differ
	 * from it only in the method name.
	 */
	public static String productJingPingUrl= BaseUrl + "/Ver6.0/Product.ashx?Method=GetJingPingTuiJian";
	/**
	 * Same Product.ashx handler with Method=GetYiYuanZhiDing. productMethodUrl, further down,
	 * reaches the same handler but leaves the method for the caller to append.
	 */
	public static String productYiYuanUrl = BaseUrl + "/Ver6.0/Product.ashx?Method=GetYiYuanZhiDing";
	/**
	 * 认证
	 */
	public static String renzhengMethodUrl = BaseUrl + "/Ver6.0/Renzheng.ashx?Method=";
	/**
	 * Fixed to uploadRZImg with no CommonQuery, so the upload's fields go in the body or after a
	 * "&" the caller writes. renzhengMethodUrl above leaves the method open, and
	 * renzhengUploadImgsUrl has the same shape for uploadImgs.
	 */
	public static String renzhengUploadRZImgUrl = BaseUrl + "/Ver6.0/Renzheng.ashx?Method=uploadRZImg";

	/**
	 * 产品详情
	 */
	public static String productMethodUrl = BaseUrl + "/Ver6.0/Product.ashx?Method=";
	/**
	 * 产品预览
	 */
	public static String pdPrefixUrl = AppConfig.local("http://m.example/b2b/pd_");
	/**
	 * 搜索流量接口
	 */
	public static String liuliangSouSuoUrl =  BaseUrl+"/Ver6.0/Liuliang.ashx?"+CommonQuery+"Method=GetSouSuoYinQing";
	/**
	 * 移动流量接口
	 */
	public static String liuliangMobileUrl =  BaseUrl+"/Ver6.0/Liuliang.ashx?"+CommonQuery+"Method=GetMobile";
	/**
	 * 系统通知
	 */
	public static String messageSystemUrl = BaseUrl+"/Ver6.0/Message.ashx?"+CommonQuery+"Method=GetSystemMessage";
	/**
	 * 客户报价
	 */
	public static String messageShopOfferUrl = BaseUrl+"/Ver6.0/Message.ashx?"+CommonQuery+"Method=ShopGetOffer";
	/**
	 * 消息
	 */
	public static String messageGetUrl = BaseUrl + "/Ver6.0/Message.ashx?Method=GetMessage&"+CommonQuery;
	/**
	 * 企业图片
	 */
	public static String renzhengCompanyImgsUrl = BaseUrl+"/Ver6.0/Renzheng.ashx?Method=getCompanyImgs&"+CommonQuery;
	/**
	 * 企业图片分组
	 */
	public static String renzhengImgListUrl = BaseUrl+"/Ver6.0/Renzheng.ashx?Method=getImglist&"+CommonQuery;
	/**
	 * 上传企业图片
	 */
	public static String renzhengUploadImgsUrl = BaseUrl + "/Ver6.0/Renzheng.ashx?Method=uploadImgs";
	/**
	 * 删除企业图片
	 */
	public static String renzhengDelImgsUrl = BaseUrl + "/Ver6.0/Renzheng.ashx?Method=delImgs&"+CommonQuery;
	/**
	 * 添加图片分组
	 */
	public static String renzhengTianJiaGroupUrl = BaseUrl + "/Ver6.0/Renzheng.ashx?Method=tianjiaGroupName&"+CommonQuery;
	/**
	 * H5新闻通知
	 */
	public static String messageViewH5Url = BaseUrl + "/H5/MessagView.aspx?&"+CommonQuery;
	/**
	 * H5系统通知
	 */
	public static String sysMessageH5Url = BaseUrl + "/H5/SysMessage.aspx?&"+CommonQuery;
	/**
	 * 更新图片分组
	 */
	public static String renzhengGengXinGroupUrl = BaseUrl + "/Ver6.0/Renzheng.ashx?Method=gengxinGroupName&"+CommonQuery;
	/**
	 * 删除企业图片分组
	 */
	public static String renzhengDelGroupUrl = BaseUrl + "/Ver6.0/Renzheng.ashx?Method=delGroup&"+CommonQuery;
	/**
	 * 编辑图片
	 */
	public static String renzhengEditPictureGroupUrl = BaseUrl + "/Ver6.0/Renzheng.ashx?Method=editPictureGroup&"+CommonQuery;
	/************************************************************** Product ****************************************************************************************/
	public static String productManagerMethodUrl = BaseUrl+"/ver4.0/ProductManager.ashx?&"+CommonQuery + "Method=";
	/**
	 * Wallet: the caller appends "Method=getcashsum&UserCustomerId=...&UserKey=...".
	 */
	public static String ACCOUNT_MONEY_URL = BaseUrl + "/Ver6.0/Wallet.ashx?";
	/**
	 * Wallet bill detail: the caller appends "Method=getbilldetail", the user params and
	 * PageIndex.
	 */
	public static String billBaseUrl = BaseUrl + "/Ver6.0/Wallet.ashx?";
	/**
	 * Wallet pay password check: the caller appends
	 * "Method=checkpass&UserCustomerId=...&miPass=...".
	 */
	public static String moneyManageUrl = BaseUrl + "/Ver6.0/Wallet.ashx?";
	/**
	 * Wallet pay password: the caller appends
	 * "Method=setpaypass&UserCustomerId=...&UserKey=...&pass=...".
	 */
	public static String PAY_PASSWORD_URL = BaseUrl + "/Ver6.0/Wallet.ashx?";
	/**
	 * Company information: the caller appends "Method=News", "Patent" or "PatentDetail" with
	 * cName, cId and paging.
	 */
	public static String apiUrl = BaseUrl + "/Ver6.0/CompanyInfo.ashx?";
	/**
	 * Company jobs: the caller appends "Method=Jobs&cName=...&cId=..." and paging.
	 */
	public static String companyJobUrl = BaseUrl + "/Ver6.0/CompanyInfo.ashx?";
	/**
	 * Company history: the caller appends "Method=Deve&cName=...&cId=...&UserCustomerId=...".
	 */
	public static String companyApiUrl = BaseUrl + "/Ver6.0/CompanyInfo.ashx?";
	/**
	 * Company brands: the caller appends "Method=Brand" or "Method=BrandDetail" and its
	 * parameters.
	 */
	public static String brandServletUrl = BaseUrl + "/Ver6.0/CompanyInfo.ashx?";
	/**
	 * Company copyrights: the caller appends "Method=CopyRight&cName=...&cId=..." and PageIndex.
	 */
	public static String ENTERPRISE_QUERY_URL = BaseUrl + "/Ver6.0/CompanyInfo.ashx?";
	/**
	 * Company court records: the caller appends "Method=Court&cName=...&cId=..." and PageIndex.
	 */
	public static String COMPANY_QUERY_URL = BaseUrl + "/Ver6.0/CompanyInfo.ashx?";
	/**
	 * Enterprise records: the caller appends
	 * "methodData=GSDisHonest&cName=...&cId=...&pageNum=...".
	 */
	public static String companyServletUrl = BaseUrl + "/Ver6.0/Enterprise.ashx?";
	/**
	 * Enterprise lawsuits: the caller appends
	 * "methodData=GSLawsuit&cName=...&cId=...&pageNum=...".
	 */
	public static String lawsuitApiUrl = BaseUrl + "/Ver6.0/Enterprise.ashx?";
	/**
	 * Enterprise search: the caller appends "methodData=SearchEntCond&PageIndex=1&Keyword=...".
	 */
	public static String ENTERPRISE_SEARCH_URL = BaseUrl + "/Ver6.0/Enterprise.ashx?";
	/**
	 * Enterprise search: the caller appends
	 * "methodData=SearchEntCond&PageIndex=...&UserCustomerId=..." and filters.
	 */
	public static String enterpriseSearchUrl = BaseUrl + "/Ver6.0/Enterprise.ashx?";
	/**
	 * Popular enterprises: the caller appends
	 * "methodData=HotEnterprise&PageIndex=1&PageSize=5&UserCustomerId=...".
	 */
	public static String METHOD_DATA_URL = BaseUrl + "/Ver6.0/Enterprise.ashx?";
	/**
	 * Connections (人脉): the caller appends "methodData=HotConns&PageIndex=1&PageSize=5".
	 */
	public static String connectionsUrl = BaseUrl + "/Ver6.0/RenMai.ashx?";
	/**
	 * Connections search (人脉): the caller appends
	 * "methodData=Connections&PageIndex=...&UserCustomerId=..." and filters.
	 */
	public static String baseUrl = BaseUrl + "/Ver6.0/RenMai.ashx?";
	/**
	 * Text-in-image search: the caller appends "methodData=AnalyseTextImg&TextImgUrl=...".
	 */
	public static String analyseBaseUrl = BaseUrl + "/Ver6.0/ImgAnalyse.ashx?";
	/**
	 * New dynamics red dot: the caller appends "methodData=EventCurr&StartTime=...".
	 */
	public static String DYNAMIC_RED_DOT_URL = BaseUrl + "/Ver6.0/Event.ashx?";
	/**
	 * Dynamics list: the caller appends
	 * "&methodData=Event&PageSize=...&PageIndex=...&userCustomerId=...".
	 */
	public static String EVENT_DATA_URL = BaseUrl + "/Ver6.0/Event.ashx?" + CommonQuery;
	/**
	 * Nearby companies by industry: the caller appends "&methodData=GetIndustryData" with paging
	 * and location.
	 */
	public static String industryDataBaseUrl = BaseUrl + "/Ver6.0/Industry.ashx?" + CommonQuery;
	/**
	 * Express companies: the caller appends
	 * "UserCustomerId=...&UserKey=...&methodData=GetKuaiDiComp".
	 */
	public static String logisticsCompanyUrl = BaseUrl + "/Ver6.0/KuaiDi.ashx?";
	/**
	 * Company product window: the caller appends "methodData=GetProductShowCaseNew&AccountID=..."
	 * and paging.
	 */
	public static String productApiUrl = BaseUrl + "/Ver6.0/Product.ashx?";
	/**
	 * Shop settings: methodData=ModifyStore and the shop fields are posted in the body.
	 */
	public static String storeUrl = BaseUrl + "/Ver6.0/Store.ashx";
	/**
	 * Industries below one industry: the caller appends the parent industry id, or nothing for the
	 * top level.
	 */
	public static String industryListUrl = BaseUrl + "/Ver6.0/Industry.ashx?" + CommonQuery + "Method=GetIndustryList&IndustryId=";
	/**
	 * Industry categories: the caller appends "&IndustryId=...&IndustryLevel=...".
	 */
	public static String INDUSTRY_CATEGORY_URL = BaseUrl + "/Ver6.0/Industry.ashx?Method=GetIndustryByLevel";
	/**
	 * Industry a product belongs to: the caller appends "&IndustryId=...&IndustryLevel=...".
	 */
	public static String industryBelongUrl = BaseUrl + "/Ver6.0/Industry.ashx?Method=GetIndustryByLevel";
	/**
	 * Purchase categories: the caller appends "&IndustryId=...&IndustryLevel=...".
	 */
	public static String industryDataUrl = BaseUrl + "/Ver6.0/Industry.ashx?Method=GetIndustryByLevel";
	/**
	 * Saves the chosen O2O industries: Method=UpdateIndustry and the ids are posted in the body.
	 */
	public static String updateIndustryUrl = BaseUrl + "/Ver6.0/Industry.ashx";
	/**
	 * Saves the user's industries: the parameters are posted in the body.
	 */
	public static String saveIndustryUrl = BaseUrl + "/ver4.0/SaveIndustry.ashx";
	/**
	 * O2O industries. There is no "?": the caller appends "?Method=GetO2OIndustry...", or uses it
	 * bare.
	 */
	public static String industryUrl = BaseUrl + "/ver5.0/O2OCategroy.ashx";
	/**
	 * O2O big industries. There is no "?": the caller appends "?Method=GetO2OBigIndustry".
	 */
	public static String o2oServiceUrl = BaseUrl + "/ver5.0/O2OCategroy.ashx";
	/**
	 * Online shops: the caller appends "&PageIndex=...&PageSize=..." with industry and location
	 * filters.
	 */
	public static String onlineShopListUrl = BaseUrl + "/ver5.0/O2OCategroy.ashx?" + CommonQuery + "Method=GetOnlineShop";
	/**
	 * Saves the account's city: the parameters are posted in the body.
	 */
	public static String updateCityUrl = BaseUrl + "/ver4.0/UpdateCity.ashx";
	/**
	 * 首页
	 */
	public static String HOME_INDEX_URL = BaseUrl + "/Ver6.0/Home.ashx?" + CommonQuery + "Method=GetIndex";
	/**
	 * 首页地区
	 */
	public static String AREA_DATA_URL = BaseUrl + "/Ver6.0/Home.ashx?" + CommonQuery + "Method=GetArea";
	/**
	 * 首页行业
	 */
	public static String INDUSTRY_DATA_URL = BaseUrl + "/Ver6.0/Home.ashx?" + CommonQuery + "Method=GetIndustry";
	/**
	 * 首页品牌
	 */
	public static String BRANDS_URL = BaseUrl + "/Ver6.0/Home.ashx?" + CommonQuery + "Method=GetBrands";
	/**
	 * 首页热门产品
	 */
	public static String HOT_PRODUCTS_URL = BaseUrl + "/Ver6.0/Home.ashx?" + CommonQuery + "Method=GetHotProducts";
	/**
	 * 首页采购
	 */
	public static String PURCHASE_LEAF_URL = BaseUrl + "/Ver6.0/Home.ashx?" + CommonQuery + "Method=GetPurchaseLeaf";
	/**
	 * 首页我的采购
	 */
	public static String MY_PURCHASE_URL = BaseUrl + "/Ver6.0/Home.ashx?" + CommonQuery + "Method=GetMyPurchase";
	/**
	 * 首页最新采购
	 */
	public static String LATEST_PURCHASE_URL = BaseUrl + "/Ver6.0/Home.ashx?" + CommonQuery + "Method=GetLatestPurchase";
	/**
	 * 首页公告
	 */
	public static String NOTICE_URL = BaseUrl + "/Ver6.0/Home.ashx?" + CommonQuery + "Method=GetNotice";
	/**
	 * 首页报价
	 */
	public static String QUOTE_LIST_URL = BaseUrl + "/Ver6.0/Home.ashx?" + CommonQuery + "Method=GetQuoteList&";
	/**
	 * My brand page: the caller appends "CurrentUserCustomerId=...".
	 */
	public static String MY_BRAND_URL = BaseUrl + "/H5/MyBrand.aspx?";
	/**
	 * Exhibition sign-up page: the caller appends "ZhanHuiID=...&UserCustomerId=...&SalerUrl=...".
	 */
	public static String REQUIRED_INFO_URL = BaseUrl + "/html5/ZhanHuiRequiredInfo.aspx?";
	/**
	 * 找产品热门
	 */
	public static String HOT_LIST_URL = BaseUrl + "/Ver6.0/FindProduct.ashx?" + CommonQuery + "Method=GetHotList";
	/**
	 * 找产品数据版本
	 */
	public static String INDEX_DATA_URL = BaseUrl + "/Ver6.0/FindProduct.ashx?" + CommonQuery + "Method=GetDataVersion";
	/**
	 * 找产品活动
	 */
	public static String EVENT_LIST_URL = BaseUrl + "/Ver6.0/FindProduct.ashx?" + CommonQuery + "Method=GetEventList";
	/**
	 * 找产品名家
	 */
	public static String MJ_LIST_URL = BaseUrl + "/Ver6.0/FindProduct.ashx?" + CommonQuery + "Method=GetMjList";
	/**
	 * 即时采购广告图
	 */
	public static String bannerUrl = BaseUrl + "/ver4.0/ZhaoMeiAPI.ashx?" + CommonQuery + "action=GetAdImgData&adtype=caigou";
	/**
	 * 供应链广告图
	 */
	public static String supplyChainBannerUrl = BaseUrl + "/ver4.0/ZhaoMeiAPI.ashx?" + CommonQuery + "action=GetAdImgData&adtype=gongyinglian";
	/**
	 * 电子广告图
	 */
	public static String ELECTRONICS_BANNER_URL = BaseUrl + "/ver4.0/ZhaoMeiAPI.ashx?" + CommonQuery + "action=GetAdImgData&adtype=dianzi";
	/**
	 * 融资申请顶部图片
	 */
	public static String financingHeaderImgUrl = BaseUrl + "/ver4.0/ZhaoMeiAPI.ashx?" + CommonQuery + "action=GetAdImgData&adtype=jinrong";
	/**
	 * Financing application: the form is posted in the body.
	 */
	public static String financingApplyUrl = BaseUrl + "/ver4.0/FinancingApply.ashx?" + CommonQuery;
	/**
	 * 物流发货配置
	 */
	public static String configUrl = BaseUrl + "/ver4.0/ZMLogisticHandler.ashx?" + CommonQuery + "action=getconfig";
	/**
	 * Ship search: the caller appends "&pageIndex=..." and filters.
	 */
	public static String FIND_SHIP_URL = BaseUrl + "/ver4.0/ZMLogisticHandler.ashx?" + CommonQuery + "action=findship";
	/**
	 * 塑料基本数据
	 */
	public static String plasticTypeUrl = BaseUrl + "/ver4.0/ZhaoSuLiao.ashx?" + CommonQuery + "action=getbasedata";
	/**
	 * Market prices (行情): the caller appends "&PartId=...".
	 */
	public static String hangqingUrl = BaseUrl + "/ver4.0/HangQing.ashx?" + CommonQuery + "action=getlist";
	/**
	 * Industry belt product (产业带): the caller appends "&productID=...".
	 */
	public static String BELT_PRODUCT_DETAIL_URL = BaseUrl + "/Ver6.0/Product.ashx?Method=GetBeltProductDetail";
	/**
	 * A company's products: the caller appends the account id.
	 */
	public static String defaultProductUrl = BaseUrl + "/getProductList.aspx?AccountID=";
	/**
	 * A company's products on sale: the caller appends the account id.
	 */
	public static String alternateProductUrl = BaseUrl + "/B2C/getSaleProductListByAccountID.aspx?AccountID=";
	/**
	 * A page that ShowNetPagesActivity loads as it is, without adding user parameters.
	 */
	public static String DIRECT_PAGE_URL = BaseUrl + "/html5/direct.html";
	/**
	 * Refund request: the caller appends
	 * "UserCustomerId=...&saleUserId=...&OrderID=...&LiYou=...&UserKey=...".
	 */
	public static String refundUrl = BaseUrl + "/B2C/ApplyRefund.ashx?";
	/**
	 * Refund request: the caller appends
	 * "UserCustomerId=...&saleUserId=...&OrderID=...&LiYou=...&UserKey=...".
	 */
	public static String applyRefundUrl = BaseUrl + "/B2C/ApplyRefund.ashx?";
	/**
	 * Reminds the seller to ship: the caller appends
	 * "UserCustomerId=...&saleUserId=...&OrderID=...".
	 */
	public static String remindUrl = BaseUrl + "/B2C/RemindDelivery.ashx?";
	/**
	 * Completes orders: the caller appends "UserCustomerId=...&OrderLists=...&UserKey=...".
	 */
	public static String completeOrderUrl = BaseUrl + "/B2C/CompleteOrder.ashx?";
	/**
	 * Completes orders: the caller appends "UserCustomerId=...&OrderLists=...&UserKey=...".
	 */
	public static String orderPaidUrl = BaseUrl + "/B2C/CompleteOrder.ashx?";
	/**
	 * Order operation: the caller appends "OrderID=...&opType=...&UserCustomerId=...&UserKey=...".
	 */
	public static String ORDER_OPERATE_URL = BaseUrl + "/B2C/OrderOperate.ashx?";
	/**
	 * Confirms receipt: the caller appends "OrderID=...&opType=3&UserCustomerId=...&UserKey=...".
	 */
	public static String confirmReceiptUrl = BaseUrl + "/B2C/OrderOperate.ashx?";
	/**
	 * Order refund step: the caller appends
	 * "OrderID=...&opType=...&UserCustomerId=...&UserKey=...".
	 */
	public static String refundOrderUrl = BaseUrl + "/B2C/OrderOperate.ashx?";
	/**
	 * Pays orders: the caller appends "OrderID=...&UserCustomerId=...&UserKey=...".
	 */
	public static String payOrderUrl = BaseUrl + "/B2C/PayOrder.ashx?";
	/**
	 * Returns an order: the caller appends "OrderID=...".
	 */
	public static String returnUrl = BaseUrl + "/B2C/ReturnOrder.ashx?";
	/**
	 * Alipay result: the caller appends "UserCustomerId=...&MainOrderID=...".
	 */
	public static String alipayNotifyUrl = BaseUrl + "/pay/AlipayNotify.ashx?";
	/**
	 * Inquiry order page: the caller appends "MyUserCustomerId=...&state=...".
	 */
	public static String inquiryInfoH5Url = BaseUrl + "/ver4.0/Gyl/InquiryInfo.aspx?";
	/**
	 * Inquiry delivery page: the caller appends "MyUserCustomerId=...&state=3".
	 */
	public static String inquiryDeliveryH5Url = BaseUrl + "/ver4.0/Gyl/Delivery.aspx?";
	/**
	 * Cancels an inquiry: the caller appends "UserKey=...&UserCustomerId=...&Id=...".
	 */
	public static String CANCEL_INQUIRY_URL = BaseUrl + "/ver4.0/Gyl/CancelInquiry.ashx?";
	/**
	 * Submits a quotation: the parameters are posted in the body.
	 */
	public static String submitQuoteUrl = BaseUrl + "/ver4.0/Gyl/SubmitQuotation.ashx";
	/**
	 * Suppliers matching a purchase: the parameters are posted in the body.
	 */
	public static String purchaseMatch = BaseUrl + "/ver4.0/Gyl/PurchaseMatch.ashx";
	/**
	 * Supply chain user info: the caller appends "UserKey=...&UserCustomerId=...".
	 */
	public static String userCustomerInfoUrl = BaseUrl + "/ver4.0/Gyl/UserCustomerInfo.ashx?";
	/**
	 * Company approval state: the caller appends "&AccountID=...".
	 */
	public static String COMPANY_APPROVE_URL = BaseUrl + "/ver4.0/Gyl/CompanyApprove.ashx?" + CommonQuery;
	/**
	 * Applies to join a group: the caller appends "UserCustomerId=...&GroupID=...&UserKey=...".
	 */
	public static String joinGroupUrl = BaseUrl + "/ver3.0/ApplyJoinGroup.ashx?";
	/**
	 * Applies to join a group: the caller appends "UserCustomerId=...&GroupID=...&UserKey=...".
	 */
	public static String APPLY_JOIN_GROUP_URL = BaseUrl + "/ver3.0/ApplyJoinGroup.ashx?";
	/**
	 * Group detail: the caller appends "UserCustomerId=...&GroupId=...&UserKey=...".
	 */
	public static String GROUP_DETAIL = BaseUrl + "/getGroupDetail.aspx?";
	/**
	 * Group settings: the parameters are posted in the body.
	 */
	public static String groupApiUrl = BaseUrl + "/ver4.0/GroupManager.ashx";
	/**
	 * Renames a group: the parameters are posted in the body.
	 */
	public static String groupNameUrl = BaseUrl + "/ver3.0/UpdateGroupName.ashx";
	/**
	 * First members of a group: the caller appends "GroupID=...&TopN=...".
	 */
	public static String groupTopMembersUrl = BaseUrl + "/getGroupChengYuanTopN.aspx?";
	/**
	 * Friend info: the caller appends the current user id, then "&UserCustomerId2=..." for the
	 * friend.
	 */
	public static String friendInfoUrl = BaseUrl + "/getFriendInfo.aspx?UserCustomerId1=";
	/**
	 * Another user's favourites: the caller appends the current user id, then
	 * "&UserCustomerId2=...".
	 */
	public static String otherCollectInfoUrl = BaseUrl + "/getOtherShouCang.aspx?UserCustomerId1=";
	/**
	 * 根据userdetail加载用户数据: the user's friends, kept by LoginFriendsCallback at login (the
	 * caller appends the user id).
	 */
	public static String userDetailUrl = BaseUrl + "/getFriendList.aspx?" + CommonQuery + "UserCustomerId1=";
	/**
	 * User by account name: the caller appends the account name.
	 */
	public static String feedUrl = BaseUrl + "/getUserCustomerByName.aspx?UserCustomerName=";
	/**
	 * User by account name: the caller appends the account name.
	 */
	public static String userProfileUrl = BaseUrl + "/getUserCustomerByName.aspx?UserCustomerName=";
	/**
	 * 同事圈管理: the caller appends the account id.
	 */
	public static String tongShiQuanManageUrl = BaseUrl + "/html5/TongShiQuanManage.aspx?AccountID=";
	/**
	 * Reports the installed version: the caller appends
	 * "AccountID=...&UserCustomerId=...&UpdateVersion=...&UserKey=...".
	 */
	public static String updateVersionUrl = BaseUrl + "/ver3.0/UpdateVersion.ashx?";
	/**
	 * 商圈列表
	 */
	public static String COMMERCIAL_AREA_URL = BaseUrl + "/getShangQuan.aspx?" + CommonQuery;
	/**
	 * Deletes a photo wall entry (the photo wall's "确定删除动态", answered by DeletePhotoCallback:
	 * "1" deleted); the same address as delXiangPianQiangUrl. The caller appends
	 * "XiangPianQiangID=...&UserCustomerId=...&UserKey=...".
	 */
	public static String ZHAOPIANQIANG_OPERATE_URL = BaseUrl + "/DelXiangPianQiang.aspx?" + CommonQuery;
	/**
	 * Product push: the caller appends the method name and "&productId=...".
	 */
	public static String pushInfoUrl = BaseUrl + "/Ver6.0/Push.ashx?Method=";
	/**
	 * Product push: the caller appends the method name ("onkeyPush") and "&productId=...".
	 */
	public static String productServletUrl = BaseUrl + "/Ver6.0/Push.ashx?Method=";
	/**
	 * Product search: the caller appends "key=...&UserCustomerId=...&UserKey=...".
	 */
	public static String productSearchUrl = BaseUrl + "/Ver6.0/Product.ashx?Method=SearchProduct&";
	/**
	 * Small series of one series: the caller appends
	 * "&ProductSeriesID=...&UserCustomerId=...&UserKey=...".
	 */
	public static String productSeriesUrl = BaseUrl + "/ver4.0/ProductSeriesManager.ashx?Method=GetSmallSeries";
	/**
	 * Deletes a product: the caller appends the product id and the user params.
	 */
	public static String DELETE_PRODUCT_URL = BaseUrl + "/ver4.0/ProductManager.ashx?" + CommonQuery + "Method=DeleteProduct&ProductID=";
	/**
	 * Deletes company images: the caller appends the ids and the user params.
	 */
	public static String COMPANY_PHOTO_DELETE_URL = BaseUrl + "/Ver6.0/Renzheng.ashx?Method=delImgs&ids=";
	/**
	 * Moves company images to a group: the caller appends the ids, "&groupID=...&localGroup=..."
	 * and the user params.
	 */
	public static String COMPANY_PHOTO_MOVE_URL = BaseUrl + "/Ver6.0/Renzheng.ashx?Method=moveImgs&ids=";
	/**
	 * Moves certificates to a group: the caller appends the ids, "&groupID=...&localGroup=..." and
	 * the user params.
	 */
	public static String moveToGroupUrl = BaseUrl + "/Ver6.0/Renzheng.ashx?Method=moveImgs&ids=";
	/**
	 * Form upload for certification (认证).
	 */
	public static String CERTIFY = BaseUrl + "/Ver6.0/Renzheng.ashx?Method=certify";
	/**
	 * Multipart form upload.
	 */
	public static String MULTIPART_SUBMIT = BaseUrl + "/ver3.0/MultipartSubmit.ashx?" + CommonQuery;
	/**
	 * Form upload with images.
	 */
	public static String SIMPLE_SUBMIT = BaseUrl + "/ver3.0/SimpleSubmit.ashx?" + CommonQuery;
	/**
	 * 招聘发布
	 */
	public static String PUBLISH_RECRUIT = BaseUrl + "/ver3.0/AddZhaoPin.ashx?" + CommonQuery;
	/**
	 * 产品评价
	 */
	public static String PRODUCT_EVALUATE = BaseUrl + "/ver3.0/AddProductPingJia.ashx?" + CommonQuery;
	/**
	 * 资料上传
	 */
	public static String UPLOAD_INFO = BaseUrl + "/ver3.0/UploadInfo.ashx?" + CommonQuery;
	/**
	 * 多图上传
	 */
	public static String UPLOAD_IMAGES = BaseUrl + "/ver3.0/UploadImgs.ashx?" + CommonQuery;
	/**
	 * 文件上传
	 */
	public static String UPLOAD_FILE = BaseUrl + "/UploadFile.ashx?" + CommonQuery;
	/**
	 * 发布群消息
	 */
	public static String PUBLISH_GROUP_MESSAGE = BaseUrl + "/ver3.0/AddAppIMGroupMessage.ashx?" + CommonQuery;
	/**
	 * 信息评论
	 */
	public static String INFO_COMMENT = BaseUrl + "/ver3.0/AddInfoPingLun.ashx?" + CommonQuery;
	/**
	 * Enterprise detail: the caller appends "methodData=GSQueryDetail&cName=...&cId=...&UserCustomerId=...".
	 */
	public static String companyQueryUrl = BaseUrl + "/Ver6.0/Enterprise.ashx?";
	/**
	 * A company's web shop: the caller appends the user customer id.
	 */
	public static String companyWebsiteUrl = BaseUrl + "/weixinstore/index.aspx?UserCustomerId=";
	/**
	 * Makes a full address of an image path that the server returns. A path that already starts
	 * with "http" is returned as it is; a relative path is joined to BaseUrl. null stays null.
	 */
	public static String getFullImageUrl(String path) {
		if (path == null || path.startsWith("http")) {
			// Absolute addresses, including ones on another host, are handed back untouched and
			// never moved onto BaseUrl.
			return path;
		}
		// Adds "/" only when the path lacks one, so "upload/a.jpg" and "/upload/a.jpg" both become
		// BaseUrl + "/upload/a.jpg". An empty path passes neither check and becomes BaseUrl + "/".
		// BaseUrl itself carries no trailing slash, as with every field above.
		return BaseUrl + (path.startsWith("/") ? "" : "/") + path;
	}
	/**
	 * The full address of an image, asking for at most width x height pixels. A size that is not
	 * positive, or Integer.MAX_VALUE (an ImageView with no maximum set), is left out.
	 */
	public static String getImageUrl(String path, int width, int height) {
		// Normalizes first, so the null and absolute-address rules of getFullImageUrl apply here
		// before any size is added.
		String url = getFullImageUrl(path);
		// An unusable size drops both values, never just one: width 200 with height 0 returns the
		// plain address. Integer.MAX_VALUE is treated as "no limit"; otherwise the server would be
		// asked for 2147483647 pixels.
		if (url == null || width <= 0 || height <= 0 || width == Integer.MAX_VALUE || height == Integer.MAX_VALUE) {
			return url;
		}
		// The separator depends on the address itself. "/a.jpg" with 100 by 80 gives
		// "/a.jpg?width=100&height=80", while "/a.jpg?v=2" gives "/a.jpg?v=2&width=100&height=80".
		// The check looks for "?" anywhere in the string.
		return url + (url.contains("?") ? "&" : "?") + "width=" + width + "&height=" + height;
	}

	/**
	 * This is the single source of the host for every BaseUrl-based field. It is read exactly
	 * once, during class initialization through BaseUrl, so returning a different value later has
	 * no effect on fields that are already built. Fields that hard-code a host do not go through
	 * it at all. With the system property trade.host set (host:port, e.g. 127.0.0.1:8080) before
	 * this class loads, AppConfig.local gives http:// and that host instead; the fields that
	 * hard-code a host pass it through AppConfig.local themselves, so they follow the setting too.
	 */
	private static String baseHost() {
		// The literal goes through AppConfig.local, and the returned value becomes BaseUrl as it
		// is. Every path joined to BaseUrl starts with "/", so a returned host ending in "/" would
		// put "//" after the host in each address.
		return AppConfig.local("https://interface.example");
	}
}
