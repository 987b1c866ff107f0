/*
 * Holds one tag record of three String values and an int TagID behind plain getters and setters.
 * Unlike DraftMessageBean and the DongTan classes, it is not Serializable.
 */
package com.tornerio.bean;

public class DynamicHotTag {

	private String ProductID;
	/**
	 * An unset TagID reads as 0, not null, so 0 cannot be told apart from a missing value.
	 */
	private int TagID;
	private String TagName;
	private String ShangQingID;

	public String getProductID() {
		return ProductID;
	}

	public String getShangQingID() {
		return ShangQingID;
	}

	public int getTagID() {
		return TagID;
	}

	public String getTagName() {
		return TagName;
	}

	public void setProductID(String productID) {
		ProductID = productID;
	}

	public void setShangQingID(String shangQingID) {
		ShangQingID = shangQingID;
	}

	public void setTagID(int tagID) {
		TagID = tagID;
	}

	public void setTagName(String tagName) {
		TagName = tagName;
	}
}
