/*
 * A serializable user-profile record that the core.db.orm annotations map to the table
 * t_shoumai_userdetail, with UserCustomerId as primary key. Every other public field maps to the
 * column that has the same name. All values are held as String, including counts, coordinates,
 * ports and yes/no flags, so callers parse them where a number or boolean is needed. leaguerID,
 * leaguerName and TrueName start with preset values; every other field starts null.
 */
package com.galvanix.ichat.bean;

import core.db.orm.annotation.Column;
import core.db.orm.annotation.PrimaryKey;
import core.db.orm.annotation.Table;

import java.io.Serializable;

@Table(name = "t_shoumai_userdetail")
public class UserDetail implements Serializable {
	/**
	 * Primary key column; the ORM identifies a stored row by this value, so two objects with equal
	 * UserCustomerId refer to the same record.
	 */
	@PrimaryKey(name = "UserCustomerId")
	public String UserCustomerId;
	/**
	 * Preset value rather than null, so a freshly built object already carries "169" here until a
	 * load or an assignment replaces it.
	 */
	@Column(name = "leaguerID")
	public String leaguerID = "169";
	/**
	 * Also preset, like leaguerID and TrueName, so a new object is never empty in these three
	 * columns.
	 */
	@Column(name = "leaguerName")
	public String leaguerName = "zs";
	@Column(name = "UserKey")
	public String UserKey;
	@Column(name = "DeptName")
	public String DeptName;
	/**
	 * Kept as text like the other counts (CaiGouCount, ZiZhiCount, JobCount), so arithmetic needs
	 * Integer.parseInt and a null or non-numeric value must be handled by the caller.
	 */
	@Column(name = "ProductCount")
	public String ProductCount;// 商品数量
	@Column(name = "ZhiYe")
	public String ZhiYe;
	@Column(name = "Pushable")
	public String Pushable;
	@Column(name = "ProductKeyWord1")
	public String ProductKeyWord1;
	@Column(name = "IsCompanyUser")
	public String IsCompanyUser;
	@Column(name = "QianMing")
	public String QianMing;
	@Column(name = "GeRenShuoMing")
	public String GeRenShuoMing;// 个人说明
	@Column(name = "BgImgUrl")
	public String BgImgUrl;
	@Column(name = "MidIndustryId")
	public String MidIndustryId;
	@Column(name = "Email")
	public String Email;
	@Column(name = "Area_p")
	public String Area_p;
	@Column(name = "MidIndustryName")
	public String MidIndustryName;
	@Column(name = "IsJoinCompany")
	public String IsJoinCompany;
	@Column(name = "CaiGouCount")
	public String CaiGouCount;// 采购数量
	@Column(name = "XingQuAiHao")
	public String XingQuAiHao;// 兴趣爱好
	@Column(name = "Company")
	public String Company;
	@Column(name = "Birthday")
	public String Birthday;
	@Column(name = "IsQunManager")
	public String IsQunManager;// 是否是群管理员
	@Column(name = "ProductKeyWord2")
	public String ProductKeyWord2;
	@Column(name = "ProductKeyWord3")
	public String ProductKeyWord3;
	@Column(name = "SmallIndustryId")
	public String SmallIndustryId;
	@Column(name = "IsZhiXiaCity")
	public String IsZhiXiaCity;
	@Column(name = "HeadImg")
	public String HeadImg;
	@Column(name = "BindWeiBo")
	public String BindWeiBo;
	@Column(name = "address")
	public String address;// 当前登录地址
	@Column(name = "Age")
	public String Age;
	@Column(name = "AccountName")
	public String AccountName;
	/**
	 * Coordinates are stored twice, here and in longitudeStr, as separate columns; writing one
	 * does not update the other.
	 */
	@Column(name = "longitude")
	public String longitude;// 当前经度
	@Column(name = "ZiZhiCount")
	public String ZiZhiCount;// 资质数量
	@Column(name = "DeptID")
	public String DeptID;
	@Column(name = "TrueName")
	public String TrueName = "张三";
	@Column(name = "CompanyAddress")
	public String CompanyAddress;
	@Column(name = "Sex")
	public String Sex;
	@Column(name = "City")
	public String City;
	@Column(name = "Profession")
	public String Profession;
	@Column(name = "Area_t")
	public String Area_t;
	@Column(name = "latitude")
	public String latitude;// 当前纬度
	@Column(name = "QQ")
	public String QQ;
	@Column(name = "AccountID")
	public String AccountID;
	/**
	 * Host and port are both strings, so a connection needs ServerPort parsed into an int first.
	 */
	@Column(name = "ServerHost")
	public String ServerHost;
	@Column(name = "ServerPort")
	public String ServerPort;
	@Column(name = "BindWeiXin")
	public String BindWeiXin;
	@Column(name = "BindQQ")
	public String BindQQ;
	@Column(name = "BigIndustryId")
	public String BigIndustryId;
	@Column(name = "BigIndustryName")
	public String BigIndustryName;
	@Column(name = "JobCount")
	public String JobCount;
	@Column(name = "SmallIndustryName")
	public String SmallIndustryName;
	@Column(name = "Country")
	public String Country;
	@Column(name = "latitudeStr")
	public String latitudeStr;// 当前维度
	@Column(name = "MobilePhone")
	public String MobilePhone;
	@Column(name = "ServerUrl")
	public String ServerUrl;
	@Column(name = "CompanyLogoUrl")
	public String CompanyLogoUrl;
	@Column(name = "inline")
	public String inline;
	@Column(name = "TempValue1")
	public String TempValue1;
	@Column(name = "backgroundImg")
	public String backgroundImg;
	@Column(name = "readMessage")
	public String readMessage;
	@Column(name = "deviceToken")
	public String deviceToken;

	/**
	 * Separate column from longitude; the two are never kept in step by this class.
	 */
	@Column(name = "longitudeStr")
	public String longitudeStr;// 当前经度
	@Column(name = "location")
	public String location;
	@Column(name = "niName")
	public String niName;
	@Column(name = "heartbeat")
	public String heartbeat;
	@Column(name = "userCustomerName")
	public String userCustomerName;// 用户名称
}
