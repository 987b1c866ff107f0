/*
 * Holds one product record as a flat set of String properties, each with a getter and setter. The
 * properties cover ids, names, industry levels, prices, counts, brand, origin and the ShangQing
 * fields. No field is numeric, so prices, counts and ids stay exactly the text they were set with,
 * and any arithmetic needs the caller to parse them. The methods don't interact: each getter
 * returns its own field and each setter assigns only that field.
 */
package com.tornerio.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the fields. Changing the field list
 * breaks reading instances serialized before the change.
 */
public class Product implements Serializable{
	private String ID;
	private String UserKey;
	private String ProductID;
	private String AccountID;
	private String ProductName;
	private String ProductPrice;
	private String TotalPrice;
	private String ProductParam;
	private String UpdateTime;
	/**
	 * ReadCount and ReadCount1 are independent, and nothing copies one into the other. Raising a
	 * count means parsing the text and setting the new string back.
	 */
	private String ReadCount;
	private String ReadCount1;
	private String MidIndustryId;
	private String SmallIndustryId;
	private String BigIndustryId;
	private String IsTrad;
	private String CompanyName;
	private String ProductImage;
	private String ShangQingID;
	private String ShangQingTitle;
	private String CompanyID;
	private String p_Name;
	private String t_Name;
	private String ShangQingSource;
	private String ShangQingImg1;
	private String SmallIndustryName;
	private String BigIndustryName;
	private String MidIndustryName;
	/**
	 * Price, ProductPrice, TotalPrice, AllProductPrice and tempTotalPrice are independent fields,
	 * and no setter updates or checks the others. With Price "10" and ProductCount "3", TotalPrice
	 * still holds whatever was last set, not "30". A caller that changes one price must keep the
	 * rest in step itself.
	 */
	private String Price;
	private String ProductCount;
	private String ProductModel;
	private String PromoteID;
	private String Brand;
	private String Origin;
	private String Commission;
	private String AllProductPrice;
	private String tempTotalPrice;
	public String getTempTotalPrice() {
		return tempTotalPrice;
	}

	public void setTempTotalPrice(String tempTotalPrice) {
        this.tempTotalPrice = tempTotalPrice;
    }

	public String getAccountID() {
		return AccountID;
	}

	public String getAllProductPrice() {
		return AllProductPrice;
	}

	public String getBigIndustryId() {
		return BigIndustryId;
	}

	public String getBigIndustryName() {
		return BigIndustryName;
	}

	public String getBrand() {
		return Brand;
	}

	public String getCommission() {
		return Commission;
	}

	public String getCompanyID() {
		return CompanyID;
	}

	public String getCompanyName() {
		return CompanyName;
	}

	public String getID() {
		return ID;
	}

	/**
	 * IsTrad is a String, so its getter is getIsTrad rather than a boolean is-style accessor, and
	 * any text is accepted.
	 */
	public String getIsTrad() {
		return IsTrad;
	}

	public String getMidIndustryId() {
		return MidIndustryId;
	}

	public String getMidIndustryName() {
		return MidIndustryName;
	}

	public String getOrigin() {
		return Origin;
	}

	public String getP_Name() {
		return p_Name;
	}

	public String getPrice() {
		return Price;
	}

	public String getProductCount() {
		return ProductCount;
	}

	public String getProductID() {
		return ProductID;
	}

	public String getProductImage() {
		return ProductImage;
	}

	public String getProductModel() {
		return ProductModel;
	}

	public String getProductName() {
		return ProductName;
	}

	public String getProductParam() {
		return ProductParam;
	}

	public String getProductPrice() {
		return ProductPrice;
	}

	public String getPromoteID() {
		return PromoteID;
	}

	public String getReadCount() {
		return ReadCount;
	}

	public String getReadCount1() {
		return ReadCount1;
	}

	public String getShangQingID() {
		return ShangQingID;
	}

	public String getShangQingImg1() {
		return ShangQingImg1;
	}

	public String getShangQingSource() {
		return ShangQingSource;
	}

	public String getShangQingTitle() {
		return ShangQingTitle;
	}

	public String getSmallIndustryId() {
		return SmallIndustryId;
	}

	public String getSmallIndustryName() {
		return SmallIndustryName;
	}

	public String getT_Name() {
		return t_Name;
	}

	public String getTotalPrice() {
		return TotalPrice;
	}

	public String getUpdateTime() {
		return UpdateTime;
	}

	public String getUserKey() {
		return UserKey;
	}

	/**
	 * The parameter accountID differs from the field AccountID only in case, so the parameter
	 * doesn't hide the field and the assignment needs no this. The other setters named this way
	 * work the same.
	 */
	public void setAccountID(String accountID) {
		AccountID = accountID;
	}

	public void setAllProductPrice(String allProductPrice) {
		AllProductPrice = allProductPrice;
	}

	public void setBigIndustryId(String bigIndustryId) {
		BigIndustryId = bigIndustryId;
	}

	public void setBigIndustryName(String bigIndustryName) {
		BigIndustryName = bigIndustryName;
	}

	public void setBrand(String brand) {
		Brand = brand;
	}

	public void setCommission(String commission) {
		Commission = commission;
	}

	public void setCompanyID(String companyID) {
		CompanyID = companyID;
	}

	public void setCompanyName(String companyName) {
		CompanyName = companyName;
	}

	/**
	 * The parameter is the lowercase id while the field is ID, so the assignment reaches the field
	 * directly.
	 */
	public void setID(String id) {
		ID = id;
	}

	public void setIsTrad(String isTrad) {
        IsTrad = isTrad;
    }

	public void setMidIndustryId(String midIndustryId) {
		MidIndustryId = midIndustryId;
	}

	public void setMidIndustryName(String midIndustryName) {
		MidIndustryName = midIndustryName;
	}

	public void setOrigin(String origin) {
		Origin = origin;
	}

	/**
	 * Here the parameter has exactly the field's name, so this is required. Dropping it would
	 * assign the parameter to itself and leave p_Name null.
	 */
	public void setP_Name(String p_Name) {
		this.p_Name = p_Name;
	}

	public void setPrice(String price) {
		Price = price;
	}

	public void setProductCount(String productCount) {
		ProductCount = productCount;
	}

	public void setProductID(String productID) {
		ProductID = productID;
	}

	public void setProductImage(String productImage) {
		ProductImage = productImage;
	}

	public void setProductModel(String productModel) {
		ProductModel = productModel;
	}

	public void setProductName(String productName) {
		ProductName = productName;
	}

	public void setProductParam(String productParam) {
		ProductParam = productParam;
	}

	public void setProductPrice(String productPrice) {
		ProductPrice = productPrice;
	}

	public void setPromoteID(String promoteID) {
		PromoteID = promoteID;
	}

	public void setReadCount(String readCount) {
		ReadCount = readCount;
	}

	public void setReadCount1(String readCount1) {
		ReadCount1 = readCount1;
	}

	public void setShangQingID(String shangQingID) {
		ShangQingID = shangQingID;
	}

	public void setShangQingImg1(String shangQingImg1) {
		ShangQingImg1 = shangQingImg1;
	}

	public void setShangQingSource(String shangQingSource) {
		ShangQingSource = shangQingSource;
	}

	public void setShangQingTitle(String shangQingTitle) {
		ShangQingTitle = shangQingTitle;
	}

	public void setSmallIndustryId(String smallIndustryId) {
		SmallIndustryId = smallIndustryId;
	}

	public void setSmallIndustryName(String smallIndustryName) {
		SmallIndustryName = smallIndustryName;
	}

	/**
	 * As in setP_Name, this is what sends the value to the field instead of back into the
	 * parameter of the same name.
	 */
	public void setT_Name(String t_Name) {
		this.t_Name = t_Name;
	}

	public void setTotalPrice(String totalPrice) {
		TotalPrice = totalPrice;
	}

	public void setUpdateTime(String updateTime) {
		UpdateTime = updateTime;
	}

	/**
	 * UserKey is stored as given, with no trimming or checks, like every other field in this
	 * class.
	 */
	public void setUserKey(String userKey) {
		UserKey = userKey;
	}
}
