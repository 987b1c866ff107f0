package com.tornerio.bean.search;

/**
 * Holds one group search result. Membership is stored as an int flag, not a boolean.
 */
public class ShengyiquanBean {
	
	/**群ID
	 * @return the groupID
	 */
	public int getGroupID() {
		return GroupID;
	}
	/**
	 * @param groupID the groupID to set
	 */
	public void setGroupID(int groupID) {
		GroupID = groupID;
	}
	
	/**群类型
	 * @return the groupType
	 */
	public String getGroupType() {
		return GroupType;
	}
	/**
	 * @param groupType the groupType to set
	 */
	public void setGroupType(String groupType) {
		GroupType = groupType;
	}

	/**群名称
	 * @return the groupName
	 */
	public String getGroupName() {
		return GroupName;
	}
	/**
	 * @param groupName the groupName to set
	 */
	public void setGroupName(String groupName) {
		GroupName = groupName;
	}
	

	/**
	 * 是否为群成员
	 * @param isGroupMember the isGroupMember to set
	 */
	
	public void setIsGroupMember(int isGroupMember) {
		this.isGroupMember = isGroupMember;
	}
	/**
	 * 是否为群成员
	 * @return the isGroupMember
	 */
	
	public int getIsGroupMember() {
		return isGroupMember;
	}
	
	/**群图片
	 * @return the groupImageUrl
	 */
	public String getGroupImageUrl() {
		return GroupImageUrl;
	}
	/**
	 * @param groupImageUrl the groupImageUrl to set
	 */
	public void setGroupImageUrl(String groupImageUrl) {
		GroupImageUrl = groupImageUrl;
	}
	/**群Logo
	 * @return the groupLogo
	 */
	public String getGroupLogo() {
		return GroupLogo;
	}
	/**
	 * @param groupLogo the groupLogo to set
	 */
	public void setGroupLogo(String groupLogo) {
		GroupLogo = groupLogo;
	}
	/**用户ID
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
	private int GroupID;
	
	private String GroupType;
	
	private String GroupName;
	
	/**
	 * The membership flag is a plain int. Its getter and setter are declared setter-first, and
	 * both exist for mapping.
	 */
	private int isGroupMember;
	
	private String GroupImageUrl;
	
	private String GroupLogo;
	
	private int UserCustomerId;
}
