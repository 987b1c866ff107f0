package com.tornerio.bean.search;

/**
 * Holds one product search result. The price and VIP flag are kept as strings, so no number or
 * boolean parsing happens here.
 */
public class ProductBean {

	/**产品ID
	 * @return the iD
	 */
	public int getID() {
		return ID;
	}
	/**
	 * @param iD the iD to set
	 */
	public void setID(int iD) {
		ID = iD;
	}
	/**产品图片
	 * @return the ImageUrl
	 */
	public String getImageUrl() {
		return ImageUrl;
	}
	/**
	 * @param imageUrl the imageUrl to set
	 */
	public void setImageUrl(String imageUrl) {
		ImageUrl = imageUrl;
	}
	/**产品标题
	 * @return the Title
	 */
	public String getTitle() {
		return Title;
	}
	/**
	 * @param title the title to set
	 */
	public void setTitle(String title) {
		Title = title;
	}
	/**是否为vip
	 * @return the isVIP
	 */
	public String getIsVIP() {
		return IsVIP;
	}
	/**
	 * @param isVIP the isVIP to set
	 */
	public void setIsVIP(String isVIP) {
		IsVIP = isVIP;
	}
	/**产品报价
	 * @return the price
	 */
	public String getPrice() {
		return Price;
	}
	/**
	 * @param price the price to set
	 */
	public void setPrice(String price) {
		Price = price;
	}
	/**公司名称
	 * @return the CompanyName
	 */
	public String getCompanyName() {
		return CompanyName;
	}
	/**
	 * @param companyName the companyName to set
	 */
	public void setCompanyName(String companyName) {
		CompanyName = companyName;
	}
	/**公司所在地区
	 * @return the ContactArea
	 */
	public String getContactArea() {
		return ContactArea;
	}
	/**
	 * @param contactArea the contactArea to set
	 */
	public void setContactArea(String contactArea) {
		ContactArea = contactArea;
	}
	/**
	 * The capitalised field names have to stay as they are for name-based mapping. Renaming one
	 * would leave that value unset.
	 */
	private int ID;

	private String ImageUrl;

	private String Title;

	/**
	 * This is a string rather than a boolean, so callers compare its text instead of testing it as
	 * true or false.
	 */
	private String IsVIP;

	private String Price;

	private String CompanyName;

	private String ContactArea;

	/**
	 * Url has a getter and setter but no label comment like the other fields.
	 */
	private String Url;

	/**
	 * @return the url
	 */
	public String getUrl() {
		return Url;
	}
	/**
	 * @param url the url to set
	 */
	public void setUrl(String url) {
		Url = url;
	}

}
