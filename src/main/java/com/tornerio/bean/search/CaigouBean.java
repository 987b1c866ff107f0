package com.tornerio.bean.search;

/**
 * Plain holder for one purchase-request search result. The id fields are int, so an absent id
 * reads as 0, while absent text fields stay null.
 */
public class CaigouBean {

	/**意向采购ID
	 * @return the woYaoCaiGouID
	 */
	public int getWoYaoCaiGouID() {
		return WoYaoCaiGouID;
	}
	/**
	 * @param woYaoCaiGouID the woYaoCaiGouID to set
	 */
	public void setWoYaoCaiGouID(int woYaoCaiGouID) {
		WoYaoCaiGouID = woYaoCaiGouID;
	}
	/**采购信息
	 * @return the caiGouInfo
	 */
	public String getCaiGouInfo() {
		return CaiGouInfo;
	}
	/**
	 * @param caiGouInfo the caiGouInfo to set
	 */
	public void setCaiGouInfo(String caiGouInfo) {
		CaiGouInfo = caiGouInfo;
	}
	/**发布采购用户
	 * @return the userCustomerId
	 */
	public int getUserCustomerId() {
		return UserCustomerId;
	}
	/**
	 * @param userCustomerId the userCustomerId to set
	 */
	public void setUserCustomerId(int userCustomerId) {
		UserCustomerId = userCustomerId;
	}
	/**标题图片
	 * @return the imageUrl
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
	/**所属行业
	 * @return the industry
	 */
	public String getIndustry() {
		return Industry;
	}
	/**
	 * @param industry the industry to set
	 */
	public void setIndustry(String industry) {
		Industry = industry;
	}

	/**
	 * The field names start with a capital letter, so any name-based mapping has to use these
	 * exact names.
	 */
	private int WoYaoCaiGouID;

	private String CaiGouInfo;

	private int UserCustomerId;

	private String ImageUrl;

	private String Industry;
}
