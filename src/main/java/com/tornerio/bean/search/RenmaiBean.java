package com.tornerio.bean.search;

/**
 * Holds one contact search result. It keeps a display name in niName and a separate
 * UserCustomerName, and the two are set independently.
 */
public class RenmaiBean {
	
	/**用户所在公司名称
	 * @return the companyName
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
	/**用户头像
	 * @return the headImg
	 */
	public String getHeadImg() {
		return HeadImg;
	}
	/**
	 * @param headImg the headImg to set
	 */
	public void setHeadImg(String headImg) {
		HeadImg = headImg;
	}

	/**用户姓名
	 * @return the niName
	 */
	public String getNiName() {
		return niName;
	}
	/**
	 * @param niName the niName to set
	 */
	public void setNiName(String niName) {
		this.niName = niName;
	}
	/**
	 * 用户ID
	 * @return the userCustomerId
	 */
	public int getUserCustomerId() {
		return UserCustomerId;
	}
	/**
	 * 用户ID
	 * @param userCustomerId the userCustomerId to set
	 */
	public void setUserCustomerId(int userCustomerId) {
		UserCustomerId = userCustomerId;
	}
	private String CompanyName;
	
	private String HeadImg;
	
	private String niName;
	
	/**
	 * This is a primitive int, so an unset user id reads as 0 rather than null.
	 */
	private int UserCustomerId;

	/**
	 * This is separate from niName, and neither value is derived from the other.
	 */
	public String getUserCustomerName() {
		return UserCustomerName;
	}

	public void setUserCustomerName(String userCustomerName) {
		UserCustomerName = userCustomerName;
	}

	private String UserCustomerName;
}
