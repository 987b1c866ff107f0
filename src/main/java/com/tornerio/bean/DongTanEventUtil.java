/*
 * Holds one event record as a serializable bean: a block of string key-name constants, then mostly
 * public String fields, lists of nested record types, string arrays and three booleans. Most
 * fields can be reached both directly and through getters and setters. No accessor validates or
 * converts anything: every getter returns the stored reference and every setter overwrites it, so
 * state is whatever the last writer stored and no call order is needed. Counts, flags and type
 * codes are all kept as strings, so callers parse them or compare them with equals. toString
 * renders most fields as text, and Java serialization writes the whole object graph under a fixed
 * serialVersionUID.
 */
package com.tornerio.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * 
 * 此类为商情、需求、项目、资源详情实体类（动谈）
 */
public class DongTanEventUtil implements Serializable{
	// 数据字段键名
	public static final String AccountID = "AccountID";
	/**
	 * Each key constant is a plain literal. Most values spell a field name exactly, but AccountID,
	 * CITY, COMPANY, PROFESSION and INFOID differ from their fields in letter case. String.equals
	 * is case-sensitive, so "InfoID" and the field name InfoId do not compare equal; keep the
	 * spelling exact when pairing keys with fields.
	 */
	public static final String CITY = "City";
	public static final String COMPANY = "Company";
	public static final String COMPANY_ADDRESS = "CompanyAddress";
	/**
	 * "CompanyAddress1" has no field of that name in this class; only CompanyAddress is stored
	 * here.
	 */
	public static final String COMPANY_ADDRESS1 = "CompanyAddress1";
	public static final String COMPANY_NAME = "CompanyName";
	public static final String CREATE_TIME = "CreateTime";
	public static final String EVENTID = "EventID";
	public static final String EVENTTYPE = "EventType";
	public static final String HEADIMG = "HeadImg";
	public static final String IMGURL = "ImgUrl";
	public static final String IMGURL2 = "ImgUrl2";
	public static final String IMGURL3 = "ImgUrl3";
	public static final String IMGURL4 = "ImgUrl4";
	public static final String IMGURL5 = "ImgUrl5";
	public static final String IMGURL6 = "ImgUrl6";
	/**
	 * The value ends in "ID", while the field and its accessors use InfoId and getInfoId.
	 */
	public static final String INFOID = "InfoID";
	public static final String INFOTITLE = "InfoTitle";
	public static final String NINAME = "niName";
	public static final String PROFESSION = "Profession";
	/**
	 * These resource keys name list and count fields rather than scalar values; the list keys
	 * match ResourceDianZanList, ResourceKuoSanList and ResourcePingLunList exactly.
	 */
	public static final String RESOURCE_DIANZAN_LIST = "ResourceDianZanList";
	public static final String RESOURCE_KUOSAN_COUNT = "ResourceKuoSanCount";
	public static final String RESOURCE_KUOSAN_LIST = "ResourceKuoSanList";
	public static final String RESOURCE_PINGLUN_COUNT = "ResourcePingLunCount";
	public static final String RESOURCE_PINGLUN_LIST = "ResourcePingLunList";
	public static final String RESOURCE_PRAISE_COUNT = "ResourcePraiseCount";
	public static final String RESOURCE_TYPE = "ResourceType";
	/**
	 * The lower-case r matches the field rId and its bean accessor getrId.
	 */
	public static final String RID = "rId";
	public static final String RTITLE = "rTitle";
	public static final String SHORTCONTENT = "ShortContent";
	/**
	 * The three TAG_ keys match the upper-case fields TagTitle, TagNeed and TagContent, not the
	 * separate lower-case tagTitle, tagNeed and tagContent.
	 */
	public static final String TAG_CONTENT = "TagContent";
	public static final String TAG_Need = "TagNeed";
	public static final String TAG_TITLE = "TagTitle";
	public static final String UPDATE_TIME = "UpdateTime";
	public static final String USERCUSTOMER_ID = "UserCustomerId";
	public static final String ZHIWEI = "ZhiWei";
	public static final String ZIYUANCONTENT = "ZiYuanContent";
	public static final String ZIYUANXUQIU = "ZiYuanXuQiu";

	/**
	 * Pinning the id at 1L keeps the stream class identity the same when fields are added. A
	 * stream written before a field existed reads back with that field left at its default, null
	 * for references and false for booleans.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Public fields and their accessors share the same storage, so a write made through either one
	 * is seen by the other at once.
	 */
	public String EventID;// 动态ID
	public String EventType;// 事件类型
	public String UserCustomerId;// 发布动谈事件用户ID
	public String UserCustomerName;// 发布动谈事件用户名
	public String niName;// 发布动谈事件用户昵称
	public String HeadImg;// 发布动谈事件用户头像
	/**
	 * ToUids and ToNames are single strings, while the ToUnames group further down holds arrays;
	 * nothing here splits one form into the other.
	 */
	public String ToUids;// 该事件针对的人用户Id
	public String InfoType;// 发布的事件内容类型
	public String InfoId;// 谁财资券id
	public String InfoTitle;// 谁财资券标题
	public String ShareWebSite;// 点击事件进入的分享页地址
	public String UpdateTime;// 事件更新时间
	public String ToNames;// 该事件针对的人名字
	public String PingLunContent; // 评论内容
	public String UserCustomerId2;// 事件评论者的用户Id
	public String UserCustomerName2;// 事件评论者的用户名
	public String niName2;// 事件评论者的昵称
	public String HeadImg2;// 事件评论者的头像
	/**
	 * The type code is a string, so test it with "1".equals(getShangQingType()). That call is
	 * null-safe, while == would compare references.
	 */
	public String ShangQingType;// 线上商情，线下商情的类型（1：线上商情，2：线下商情）
	/**
	 * This count is stored on its own and is not derived from ShangQingXunJiaList; its setter sits
	 * further down, after CaigouKey.
	 */
	public String ShangQingXunJiaCount; // 商情询价数量
	public String HuiFuedUserCustomerId;// 被谁回复的用户Id
	public String HuiFuedUserCustomerName;// 被谁回复的用户名
	public String HuiFuedniName;// 被谁回复的用户昵称
	public String HuiFuedHeadImg;// 被谁回复的用户头像
	public String IsFriend; // 是否与Account用户为好友朋友(1：是)
	public String ShangQingImg;// 商情图片URL
	/**
	 * The six image slots are separate fields rather than an array, so visiting all of them means
	 * calling getImgUrl through getImgUrl6 one by one.
	 */
	public String ImgUrl;// 第一个图片URL
	public String ImgUrl2;// 第二个图片URL
	public String ImgUrl3;// 第三个图片URL
	public String ImgUrl4;// 第四个图片URL
	public String ImgUrl5;// 第五个图片URL
	public String ImgUrl6;// 第六个图片URL
	/**
	 * Height and width are strings; parse them before doing arithmetic. Neither one appears in
	 * toString.
	 */
	public String ImageHeight;// 图片高度
	public String ImageWidth;// 图片宽度
	public String CompanyAddress; // 公司地址
	public String ZiYuanContent;// 资源类型
	public String ZiYuanXuQiu;// 求购，合作。
	public String TagTitle;// 需求标题
	public String TagNeed;// 项目需求
	public String TagContent;// 需求内容
	/**
	 * city has no getter or setter and is reached only directly; its key constant CITY is "City".
	 */
	public String city;// 城市
	/**
	 * getCompany and setCompany use this lower-case field, which is separate from CompanyName.
	 */
	public String company;// 公司
	public String profession;// 行业
	/**
	 * These lower-case fields are distinct from TagTitle, TagNeed and TagContent, because Java
	 * names are case-sensitive. setTagTitle writes the upper-case field, so the lower-case ones
	 * change only by direct assignment, and toString prints both sets.
	 */
	public String tagTitle;// 项目标题
	public String tagNeed;// 项目需求 1 出售项目，2 寻求资金，3 寻求项目
	public String tagContent;// 项目内容
	/**
	 * ResourceType and rTitle have no accessors; code reads and writes them directly.
	 */
	public String ResourceType;// 资源类型（1：专业人士，2：公司企业，3：服务机构，4：政府展馆，5：教研机构）
	public String rTitle;// 资源标题
	public String rId;// 资源ID
	public String AccountId;// Account用户Id
	public String ShortContent;//内容	
	public String CreateTime; //创建时间
	public String CompanyName; // 公司名称
	public String ZhiWei; // 业务职务
	/**
	 * Band, MainProduct, ShangQingPrice, CbMembers and IsSouMaiTuiGuang are left out of toString,
	 * and CbMembers has no accessor at all.
	 */
	public String Band; //品牌
	public String MainProduct; //主打产品
	public String ShangQingPrice;//商情最低单价
	public String CbMembers; //商情成本人数
	public String IsSouMaiTuiGuang;
	/**
	 * 热门标签
	 */
	private ArrayList<DynamicHotTag> ProductHotTagList;

	/**
	 * ProductHotTagList is the only private instance field, so these two methods are its only way
	 * in. The getter returns the live list, which is null until a setter call, and changes made to
	 * the returned list show up in this object.
	 */
	public ArrayList<DynamicHotTag> getProductHotTagList() {
		return ProductHotTagList;
	}

	/**
	 * Stores the caller's list reference as-is, so later changes the caller makes to that list are
	 * visible here as well.
	 */
	public void setProductHotTagList(ArrayList<DynamicHotTag> productHotTagList) {
		ProductHotTagList = productHotTagList;
	}

	/**
	 * Keyword1 and IsTrad are public and also have accessors, but neither appears in toString.
	 */
	public String Keyword1;
	
	public String getKeyword1() {
		return Keyword1;
	}

	public void setKeyword1(String keyword1) {
		Keyword1 = keyword1;
	}

	public String IsTrad;//是否同行
	

	public String getIsTrad() {
		return IsTrad;
	}

	public void setIsTrad(String isTrad) {
		IsTrad = isTrad;
	}

	public String getShangQingPrice() {
		return ShangQingPrice;
	}

	public void setShangQingPrice(String shangQingPrice) {
		ShangQingPrice = shangQingPrice;
	}


	/**
	 * The matching setter, setShareWebSite, sits much further down the class.
	 */
	public String getShareWebSite() {
		return ShareWebSite;
	}

	/**
	 * This boolean is a different field from the String IsDianZan declared below; the two names
	 * differ only in the case of the first letter. isDianZan and isKuosan have no accessors, start
	 * as false and are printed by toString.
	 */
	public boolean isDianZan = false;//点赞
	
	public boolean isKuosan = false;//扩散
	
	public String getUpdateTime() {
		return UpdateTime;
	}

	/**
	 * Reads and writes the upper-case TagTitle, not the lower-case tagTitle declared above.
	 */
	public String getTagTitle() {
		return TagTitle;
	}

	public void setTagTitle(String tagTitle) {
		TagTitle = tagTitle;
	}

	public String getTagNeed() {
		return TagNeed;
	}

	public void setTagNeed(String tagNeed) {
		TagNeed = tagNeed;
	}

	public String getTagContent() {
		return TagContent;
	}

	public void setTagContent(String tagContent) {
		TagContent = tagContent;
	}

	public void setUpdateTime(String updateTime) {
		UpdateTime = updateTime;
	}

	/**商情点赞列表*/
	public ArrayList<DongTanEventUtl_ShangQing_DianZan> ShangQingDianZanList;
	
	/**商情询价列表*/
	public ArrayList<DongTanEventUtil_ShangQing_Xunjia> ShangQingXunJiaList;
	
	/**转发点赞列表*/
	public ArrayList<DongTanEventUtil_KuoSan_DianZan> KuoSanDianZanList;
	
	/**转发评论列表*/
	public ArrayList<DongTanEventUtil_KuoSan_PingLun> KuoSanPingLunList;
	
	/**资源点赞列表*/
	public ArrayList<DongTanEventUtil_Resource_DianZan> ResourceDianZanList;	
	
	/**资源评论列表*/
	public ArrayList<DongTanEventUtil_Resource_PingLun> ResourcePingLunList;
	
	/**资源转发列表*/
	public ArrayList<DongTanEventUtil_Resource_KuoSan> ResourceKuoSanList;
	
	/**商情扩散列表*/
	public ArrayList<DongtanEventUtil_ShangQing_kuoSan> ShangQingKuoSanList;
	
	/**项目扩散列表*/
	public ArrayList<DongtanEventUtil_XiangPianQiang_KuoSan> XiangPianQiangKuoSanList;
	
	/**点赞数量*/
	String ShangQingDianZanCount;
	
	/**转发点赞数量*/
	String KuoSanDianZanCount;
	
	/**转发评论数量*/
	String KuoSanPingLunCount;
	
	/**项目扩散数量*/
	String XiangpianqiangkuoSanCount;
	
	/**商情扩散数量*/
	String ShangqingKuoSanCount;
	
	/**资源评论数量*/
	public String ResourcePingLunCount;
	
	/**资源点赞数量*/
	public String ResourcePraiseCount;
	
	/**资源转发数量*/
	public String ResourceKuoSanCount;
	
	/**项目的链接*/
	String XiangPianUrl;
	
	/**项目点赞数量*/
	String XiangPianQiangDianZanCount;
	
	/**项目评论数量*/
	String XiangPianQiangPingLunCount;
	
	/**当前用户是否点过赞   0：未点赞  1：已点赞*/
	String IsDianZan;
	
	/**项目加载*/
	public boolean isLocal = false;
	
	/** 项目 参观、点赞、评论列表   */
	/**评论列表*/
	public ArrayList<DongTanEventUtil_PingLun> XiangPianPingLunList;
	
	/**点赞列表*/
	public ArrayList<DongTanEventUtil_DianZan> XiangPianZanList;
	
	
	/**群发消息*/
	String[]  ToUnames;//谁
	/**
	 * These arrays are package-private, so code in com.tornerio.bean can also assign them
	 * directly. toString prints them through Arrays.toString, which gives null for an unset array
	 * and [a, b] otherwise.
	 */
	String[] ToHeadImgs;//头像
	String[] ToCompanyNames;//公司
	String[] ToZhiWeiNames;//职务
	String[] ToMNames;//主营
	
	
	public String getCompanyName() {
		return CompanyName;
	}

	public void setCompanyName(String companyName) {
		CompanyName = companyName;
	}

	public String getZhiWei() {
		return ZhiWei;
	}

	public void setZhiWei(String zhiWei) {
		ZhiWei = zhiWei;
	}

	public String getBand() {
		return Band;
	}

	public void setBand(String band) {
		Band = band;
	}

	public String getMainProduct() {
		return MainProduct;
	}

	public void setMainProduct(String mainProduct) {
		MainProduct = mainProduct;
	}

	public String getIsSouMaiTuiGuang() {
		return IsSouMaiTuiGuang;
	}

	public void setIsSouMaiTuiGuang(String isSouMaiTuiGuang) {
		IsSouMaiTuiGuang = isSouMaiTuiGuang;
	}

	public String getImageHeight() {
		return ImageHeight;
	}

	public void setImageHeight(String imageHeight) {
		ImageHeight = imageHeight;
	}

	public String getImageWidth() {
		return ImageWidth;
	}

	public void setImageWidth(String imageWidth) {
		ImageWidth = imageWidth;
	}
	
	/**
	 * Returns the array itself, so writing into an element of the result changes this object.
	 */
	public String[] getToUnames() {
		return ToUnames;
	}

	public void setToUnames(String[] toUnames) {
		ToUnames = toUnames;
	}

	public String[] getToHeadImgs() {
		return ToHeadImgs;
	}

	public void setToHeadImgs(String[] toHeadImgs) {
		ToHeadImgs = toHeadImgs;
	}

	public String[] getToCompanyNames() {
		return ToCompanyNames;
	}

	public void setToCompanyNames(String[] toCompanyNames) {
		ToCompanyNames = toCompanyNames;
	}

	public String[] getToZhiWeiNames() {
		return ToZhiWeiNames;
	}

	public void setToZhiWeiNames(String[] toZhiWeiNames) {
		ToZhiWeiNames = toZhiWeiNames;
	}

	public String[] getToMNames() {
		return ToMNames;
	}

	public void setToMNames(String[] toMNames) {
		ToMNames = toMNames;
	}

	/**
	 * Bean naming makes this the accessor of a boolean property called local. A field and a method
	 * can share the name isLocal because Java keeps fields and methods in separate namespaces.
	 */
	public boolean isLocal() {
		return isLocal;
	}

	/**
	 * The parameter has the same name as the field, so this. is needed; without it the assignment
	 * would only write to the parameter.
	 */
	public void setLocal(boolean isLocal) {
		this.isLocal = isLocal;
	}

	public ArrayList<DongTanEventUtil_PingLun> getXiangPianPingLunList() {
		return XiangPianPingLunList;
	}

	public void setXiangPianPingLunList(ArrayList<DongTanEventUtil_PingLun> xiangPianPingLunList) {
		XiangPianPingLunList = xiangPianPingLunList;
	}

	public ArrayList<DongTanEventUtil_DianZan> getXiangPianZanList() {
		return XiangPianZanList;
	}

	public void setXiangPianZanList(ArrayList<DongTanEventUtil_DianZan> xiangPianZanList) {
		XiangPianZanList = xiangPianZanList;
	}

	/**
	 * Returns the String IsDianZan, not the boolean isDianZan. Test it with
	 * "1".equals(getIsDianZan()), which also returns false when the value is null.
	 */
	public String getIsDianZan() {
		return IsDianZan;
	}

	public void setIsDianZan(String isDianZan) {
		IsDianZan = isDianZan;
	}

	/**
	 * These project counts are package-private strings that no code here keeps in step with
	 * XiangPianZanList or XiangPianPingLunList.
	 */
	public String getXiangPianQiangDianZanCount() {
		return XiangPianQiangDianZanCount;
	}

	public void setXiangPianQiangDianZanCount(String xiangPianQiangDianZanCount) {
		XiangPianQiangDianZanCount = xiangPianQiangDianZanCount;
	}

	public String getXiangPianQiangPingLunCount() {
		return XiangPianQiangPingLunCount;
	}

	public void setXiangPianQiangPingLunCount(String xiangPianQiangPingLunCount) {
		XiangPianQiangPingLunCount = xiangPianQiangPingLunCount;
	}

	public String getXiangPianUrl() {
		return XiangPianUrl;
	}

	public void setXiangPianUrl(String xiangPianUrl) {
		XiangPianUrl = xiangPianUrl;
	}

	public String getResourceKuoSanCount() {
		return ResourceKuoSanCount;
	}

	public void setResourceKuoSanCount(String resourceKuoSanCount) {
		ResourceKuoSanCount = resourceKuoSanCount;
	}

	public ArrayList<DongTanEventUtil_Resource_DianZan> getResourceDianZanList() {
		return ResourceDianZanList;
	}

	public void setResourceDianZanList(
			ArrayList<DongTanEventUtil_Resource_DianZan> resourceDianZanList) {
		ResourceDianZanList = resourceDianZanList;
	}

	public ArrayList<DongTanEventUtil_Resource_PingLun> getResourcePingLunList() {
		return ResourcePingLunList;
	}

	public void setResourcePingLunList(
			ArrayList<DongTanEventUtil_Resource_PingLun> resourcePingLunList) {
		ResourcePingLunList = resourcePingLunList;
	}

	public ArrayList<DongTanEventUtil_Resource_KuoSan> getResourceKuoSanList() {
		return ResourceKuoSanList;
	}

	public void setResourceKuoSanList(
			ArrayList<DongTanEventUtil_Resource_KuoSan> resourceKuoSanList) {
		ResourceKuoSanList = resourceKuoSanList;
	}

	/**
	 * The name is spelled with lower-case letters inside, so it differs in case from
	 * getXiangPianQiangKuoSanList below; match the exact spelling when calling it.
	 */
	public String getXiangpianqiangkuoSanCount() {
		return XiangpianqiangkuoSanCount;
	}

	public void setXiangpianqiangkuoSanCount(String xiangpianqiangkuoSanCount) {
		this.XiangpianqiangkuoSanCount = xiangpianqiangkuoSanCount;
	}

	public ArrayList<DongtanEventUtil_ShangQing_kuoSan> getShangQingKuoSanList() {
		return ShangQingKuoSanList;
	}

	public void setShangQingKuoSanList(
			ArrayList<DongtanEventUtil_ShangQing_kuoSan> shangQingKuoSanList) {
		ShangQingKuoSanList = shangQingKuoSanList;
	}

	public ArrayList<DongtanEventUtil_XiangPianQiang_KuoSan> getXiangPianQiangKuoSanList() {
		return XiangPianQiangKuoSanList;
	}

	public void setXiangPianQiangKuoSanList(
			ArrayList<DongtanEventUtil_XiangPianQiang_KuoSan> xiangPianQiangKuoSanList) {
		XiangPianQiangKuoSanList = xiangPianQiangKuoSanList;
	}

	/**
	 * This getter uses a lower-case q, while the list getter getShangQingKuoSanList uses an
	 * upper-case Q.
	 */
	public String getShangqingKuoSanCount() {
		return ShangqingKuoSanCount;
	}

	public void setShangqingKuoSanCount(String shangqingKuoSanCount) {
		ShangqingKuoSanCount = shangqingKuoSanCount;
	}

	public ArrayList<DongTanEventUtil_KuoSan_DianZan> getKuoSanDianZanList() {
		return KuoSanDianZanList;
	}

	public void setKuoSanDianZanList(
			ArrayList<DongTanEventUtil_KuoSan_DianZan> kuoSanDianZanList) {
		KuoSanDianZanList = kuoSanDianZanList;
	}

	public ArrayList<DongTanEventUtil_KuoSan_PingLun> getKuoSanPingLunList() {
		return KuoSanPingLunList;
	}

	public void setKuoSanPingLunList(
			ArrayList<DongTanEventUtil_KuoSan_PingLun> kuoSanPingLunList) {
		KuoSanPingLunList = kuoSanPingLunList;
	}

	public String getKuoSanDianZanCount() {
		return KuoSanDianZanCount;
	}

	public void setKuoSanDianZanCount(String kuoSanDianZanCount) {
		KuoSanDianZanCount = kuoSanDianZanCount;
	}

	public String getKuoSanPingLunCount() {
		return KuoSanPingLunCount;
	}

	public void setKuoSanPingLunCount(String kuoSanPingLunCount) {
		KuoSanPingLunCount = kuoSanPingLunCount;
	}

	public ArrayList<DongTanEventUtl_ShangQing_DianZan> getShangQingDianZanList() {
		return ShangQingDianZanList;
	}

	public void setShangQingDianZanList(
			ArrayList<DongTanEventUtl_ShangQing_DianZan> shangQingDianZanList) {
		ShangQingDianZanList = shangQingDianZanList;
	}

	public ArrayList<DongTanEventUtil_ShangQing_Xunjia> getShangQingXunJiaList() {
		return ShangQingXunJiaList;
	}

	public void setShangQingXunJiaList(
			ArrayList<DongTanEventUtil_ShangQing_Xunjia> shangQingXunJiaList) {
		ShangQingXunJiaList = shangQingXunJiaList;
	}

	public void setShareWebSite(String shareWebSite) {
		ShareWebSite = shareWebSite;
	}

	/**商情点赞数量*/
	public String getShangQingDianZanCount() {
		// The count is text. For example, "7" passed to Integer.parseInt gives 7, while null or ""
		// throws NumberFormatException, so guard the value before parsing.
		return ShangQingDianZanCount;
	}

	public void setShangQingDianZanCount(String shangQingDianZanCount) {
		ShangQingDianZanCount = shangQingDianZanCount;
	}

	/**商情询价数量*/
	public String getShangQingXunJiaCount() {
		// This count is not tied to ShangQingXunJiaList: setting either one leaves the other
		// untouched, so its value can differ from the list's size.
		return ShangQingXunJiaCount;
	}
	/**
	 * The getter sits above the CaigouKey field it reads; a method body may use a field declared
	 * later in the class.
	 */
	public String getCaigouKey() {
		return CaigouKey;
	}

	public void setCaigouKey(String caigouKey) {
		CaigouKey = caigouKey;
	}




	/**
	 * The key is a string code, so compare it with equals on a literal such as "1". It is not
	 * included in toString.
	 */
	public String CaigouKey;//商情 采购key  1：采购  2：招商  3：其他


	public void setShangQingXunJiaCount(String shangQingXunJiaCount) {
		ShangQingXunJiaCount = shangQingXunJiaCount;
	}

	
	/**
	 * Times are kept as strings exactly as stored; no parsing or formatting happens in this class.
	 */
	public String getCreateTime() {
		return CreateTime;
	}

	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}

	public String getZiYuanContent() {
		return ZiYuanContent;
	}

	/**
	 * The this. prefix here only repeats the field access; it is not needed, because the parameter
	 * name starts with a lower-case z.
	 */
	public void setZiYuanContent(String ziYuanContent) {
		this.ZiYuanContent = ziYuanContent;
	}

	public String getZiYuanXuQiu() {
		return ZiYuanXuQiu;
	}

	public void setZiYuanXuQiu(String ziYuanXuQiu) {
		this.ZiYuanXuQiu = ziYuanXuQiu;
	}

	public String getCompanyAddress() {
		return CompanyAddress;
	}

	public void setCompanyAddress(String companyAddress) {
		CompanyAddress = companyAddress;
	}

	/**
	 * All six image getters and setters pass references straight through, so an empty slot reads
	 * back as null.
	 */
	public String getImgUrl() {
		return ImgUrl;
	}

	public void setImgUrl(String imgUrl) {
		ImgUrl = imgUrl;
	}

	public String getImgUrl2() {
		return ImgUrl2;
	}

	public void setImgUrl2(String imgUrl2) {
		ImgUrl2 = imgUrl2;
	}

	public String getImgUrl3() {
		return ImgUrl3;
	}

	public void setImgUrl3(String imgUrl3) {
		ImgUrl3 = imgUrl3;
	}

	public String getImgUrl4() {
		return ImgUrl4;
	}

	public void setImgUrl4(String imgUrl4) {
		ImgUrl4 = imgUrl4;
	}

	public String getImgUrl5() {
		return ImgUrl5;
	}

	public void setImgUrl5(String imgUrl5) {
		ImgUrl5 = imgUrl5;
	}

	public String getImgUrl6() {
		return ImgUrl6;
	}

	public void setImgUrl6(String imgUrl6) {
		ImgUrl6 = imgUrl6;
	}

	public String getShangQingType() {
		return ShangQingType;
	}

	public void setShangQingType(String shangQingType) {
		ShangQingType = shangQingType;
	}


	/**
	 * UserCustomerId, niName and HeadImg form the first set of user fields, UserCustomerId2 and
	 * the others form a second set, and the HuiFued fields a third; no method copies data between
	 * the sets.
	 */
	public String getUserCustomerId() {
		return UserCustomerId;
	}

	public void setUserCustomerId(String userCustomerId) {
		UserCustomerId = userCustomerId;
	}

	public String getUserCustomerName() {
		return UserCustomerName;
	}

	public void setUserCustomerName(String userCustomerName) {
		UserCustomerName = userCustomerName;
	}

	public String getNiName() {
		return niName;
	}

	public void setNiName(String niName) {
		this.niName = niName;
	}

	public String getHeadImg() {
		return HeadImg;
	}

	public void setHeadImg(String headImg) {
		HeadImg = headImg;
	}

	/**
	 * The getter name uses InfoId, while the key constant INFOID holds "InfoID".
	 */
	public String getInfoId() {
		return InfoId;
	}

	public void setInfoId(String infoId) {
		InfoId = infoId;
	}

	public String getInfoTitle() {
		return InfoTitle;
	}

	public void setInfoTitle(String infoTitle) {
		InfoTitle = infoTitle;
	}

	public String getIsFriend() {
		return IsFriend;
	}

	public void setIsFriend(String isFriend) {
		IsFriend = isFriend;
	}

	public String getShangQingImg() {
		return ShangQingImg;
	}

	public void setShangQingImg(String shangQingImg) {
		ShangQingImg = shangQingImg;
	}

	public String getInfoType() {
		return InfoType;
	}

	public void setInfoType(String infoType) {
		InfoType = infoType;
	}

	public String getEventID() {
		return EventID;
	}

	public void setEventID(String eventID) {
		EventID = eventID;
	}

	
	public String getEventType() {
		return EventType;
	}

	public void setEventType(String eventType) {
		EventType = eventType;
	}

	public String getHuiFuedUserCustomerId() {
		return HuiFuedUserCustomerId;
	}

	public void setHuiFuedUserCustomerId(String huiFuedUserCustomerId) {
		HuiFuedUserCustomerId = huiFuedUserCustomerId;
	}

	public String getHuiFuedUserCustomerName() {
		return HuiFuedUserCustomerName;
	}

	public void setHuiFuedUserCustomerName(String huiFuedUserCustomerName) {
		HuiFuedUserCustomerName = huiFuedUserCustomerName;
	}

	public String getHuiFuedniName() {
		return HuiFuedniName;
	}

	public void setHuiFuedniName(String huiFuedniName) {
		HuiFuedniName = huiFuedniName;
	}

	public String getHuiFuedHeadImg() {
		return HuiFuedHeadImg;
	}

	public void setHuiFuedHeadImg(String huiFuedHeadImg) {
		HuiFuedHeadImg = huiFuedHeadImg;
	}

	/**
	 * This is the second-set user id; it is independent of UserCustomerId and set only through its
	 * own setter or direct assignment.
	 */
	public String getUserCustomerId2() {
		return UserCustomerId2;
	}

	public void setUserCustomerId2(String userCustomerId2) {
		UserCustomerId2 = userCustomerId2;
	}

	public String getUserCustomerName2() {
		return UserCustomerName2;
	}

	public void setUserCustomerName2(String userCustomerName2) {
		UserCustomerName2 = userCustomerName2;
	}

	public String getNiName2() {
		return niName2;
	}

	public void setNiName2(String niName2) {
		this.niName2 = niName2;
	}

	public String getHeadImg2() {
		return HeadImg2;
	}

	public void setHeadImg2(String headImg2) {
		HeadImg2 = headImg2;
	}

	public String getPingLunContent() {
		return PingLunContent;
	}

	public void setPingLunContent(String pingLunContent) {
		PingLunContent = pingLunContent;
	}

	/**
	 * ToUids is one string; any splitting into individual ids happens outside this class.
	 */
	public String getToUids() {
		return ToUids;
	}

	public void setToUids(String toUids) {
		ToUids = toUids;
	}

	public String getToNames() {
		return ToNames;
	}

	public void setToNames(String toNames) {
		ToNames = toNames;
	}

	public String getResourcePingLunCount() {
		return ResourcePingLunCount;
	}

	public void setResourcePingLunCount(String resourcePingLunCount) {
		ResourcePingLunCount = resourcePingLunCount;
	}

	public String getResourcePraiseCount() {
		return ResourcePraiseCount;
	}

	public void setResourcePraiseCount(String resourcePraiseCount) {
		ResourcePraiseCount = resourcePraiseCount;
	}

	/**
	 * Reads the lower-case profession field, while the key constant PROFESSION holds "Profession".
	 */
	public String getProfession() {
		return profession;
	}

	public void setProfession(String profession) {
		this.profession = profession;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	/**
	 * Bean naming for a field named rId gives getrId and setrId, with the r kept in lower case.
	 */
	public String getrId() {
		return rId;
	}

	public void setrId(String rId) {
		this.rId = rId;
	}

	/**
	 * Reads AccountId, whose spelling differs from the key constant AccountID in the last letter's
	 * case.
	 */
	public String getAccountId() {
		return AccountId;
	}

	public void setAccountId(String accountId) {
		AccountId = accountId;
	}

	public String getShortContent() {
		return ShortContent;
	}

	public void setShortContent(String shortContent) {
		ShortContent = shortContent;
	}

	/**
	 * Builds the text by string concatenation, in declaration order for most fields. For example,
	 * with EventID "42" and EventType null, the output starts DongTanEventUtil{EventID='42',
	 * EventType='null'. company, Band, MainProduct, ShangQingPrice, CbMembers, IsSouMaiTuiGuang,
	 * ProductHotTagList, Keyword1, IsTrad, CaigouKey, ImageHeight and ImageWidth are not printed.
	 */
	@Override
	public String toString() {
		// Strings are wrapped in single quotes and booleans are printed bare. Lists are rendered
		// by ArrayList.toString, which calls each element's toString. Arrays go through
		// Arrays.toString, because an array's own toString shows only its type and hash code.
		return "DongTanEventUtil{" +
				"EventID='" + EventID + '\'' +
				", EventType='" + EventType + '\'' +
				", UserCustomerId='" + UserCustomerId + '\'' +
				", UserCustomerName='" + UserCustomerName + '\'' +
				", niName='" + niName + '\'' +
				", HeadImg='" + HeadImg + '\'' +
				", ToUids='" + ToUids + '\'' +
				", InfoType='" + InfoType + '\'' +
				", InfoId='" + InfoId + '\'' +
				", InfoTitle='" + InfoTitle + '\'' +
				", ShareWebSite='" + ShareWebSite + '\'' +
				", UpdateTime='" + UpdateTime + '\'' +
				", ToNames='" + ToNames + '\'' +
				", PingLunContent='" + PingLunContent + '\'' +
				", UserCustomerId2='" + UserCustomerId2 + '\'' +
				", UserCustomerName2='" + UserCustomerName2 + '\'' +
				", niName2='" + niName2 + '\'' +
				", HeadImg2='" + HeadImg2 + '\'' +
				", ShangQingType='" + ShangQingType + '\'' +
				", ShangQingXunJiaCount='" + ShangQingXunJiaCount + '\'' +
				", HuiFuedUserCustomerId='" + HuiFuedUserCustomerId + '\'' +
				", HuiFuedUserCustomerName='" + HuiFuedUserCustomerName + '\'' +
				", HuiFuedniName='" + HuiFuedniName + '\'' +
				", HuiFuedHeadImg='" + HuiFuedHeadImg + '\'' +
				", IsFriend='" + IsFriend + '\'' +
				", ShangQingImg='" + ShangQingImg + '\'' +
				", ImgUrl='" + ImgUrl + '\'' +
				", ImgUrl2='" + ImgUrl2 + '\'' +
				", ImgUrl3='" + ImgUrl3 + '\'' +
				", ImgUrl4='" + ImgUrl4 + '\'' +
				", ImgUrl5='" + ImgUrl5 + '\'' +
				", ImgUrl6='" + ImgUrl6 + '\'' +
				", CompanyAddress='" + CompanyAddress + '\'' +
				", ZiYuanContent='" + ZiYuanContent + '\'' +
				", ZiYuanXuQiu='" + ZiYuanXuQiu + '\'' +
				", TagTitle='" + TagTitle + '\'' +
				", TagNeed='" + TagNeed + '\'' +
				", TagContent='" + TagContent + '\'' +
				", city='" + city + '\'' +
				", profession='" + profession + '\'' +
				", tagTitle='" + tagTitle + '\'' +
				", tagNeed='" + tagNeed + '\'' +
				", tagContent='" + tagContent + '\'' +
				", ResourceType='" + ResourceType + '\'' +
				", rTitle='" + rTitle + '\'' +
				", rId='" + rId + '\'' +
				", AccountId='" + AccountId + '\'' +
				", ShortContent='" + ShortContent + '\'' +
				", isDianZan=" + isDianZan +
				", isKuosan=" + isKuosan +
				", ShangQingDianZanList=" + ShangQingDianZanList +
				", ShangQingXunJiaList=" + ShangQingXunJiaList +
				", KuoSanDianZanList=" + KuoSanDianZanList +
				", KuoSanPingLunList=" + KuoSanPingLunList +
				", ResourceDianZanList=" + ResourceDianZanList +
				", ResourceKuoSanList=" + ResourceKuoSanList +
				", ResourcePingLunList=" + ResourcePingLunList +
				", ShangQingDianZanCount='" + ShangQingDianZanCount + '\'' +
				", KuoSanDianZanCount='" + KuoSanDianZanCount + '\'' +
				", KuoSanPingLunCount='" + KuoSanPingLunCount + '\'' +
				", XiangpianqiangkuoSanCount='" + XiangpianqiangkuoSanCount + '\'' +
				", ShangqingKuoSanCount='" + ShangqingKuoSanCount + '\'' +
				", ResourcePingLunCount='" + ResourcePingLunCount + '\'' +
				", ResourcePraiseCount='" + ResourcePraiseCount + '\'' +
				", ResourceKuoSanCount='" + ResourceKuoSanCount + '\'' +
				", ShangQingKuoSanList=" + ShangQingKuoSanList +
				", XiangPianQiangKuoSanList=" + XiangPianQiangKuoSanList +
				", XiangPianUrl='" + XiangPianUrl + '\'' +
				", XiangPianQiangDianZanCount='" + XiangPianQiangDianZanCount + '\'' +
				", XiangPianQiangPingLunCount='" + XiangPianQiangPingLunCount + '\'' +
				", IsDianZan='" + IsDianZan + '\'' +
				", isLocal=" + isLocal +
				", XiangPianPingLunList=" + XiangPianPingLunList +
				", XiangPianZanList=" + XiangPianZanList +
				", ToUnames=" + Arrays.toString(ToUnames) +
				", ToHeadImgs=" + Arrays.toString(ToHeadImgs) +
				", ToCompanyNames=" + Arrays.toString(ToCompanyNames) +
				", ToZhiWeiNames=" + Arrays.toString(ToZhiWeiNames) +
				", ToMNames=" + Arrays.toString(ToMNames) +
				", CompanyName='" + CompanyName + '\'' +
				", ZhiWei='" + ZhiWei + '\'' +
				'}';
	}
}
