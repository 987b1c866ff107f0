package com.tornerio.bean.search;

import java.io.Serializable;

/**
 * This bean is Serializable, so it can be passed in a Bundle or Intent. Every field type must stay
 * serializable, and String and int already are.
 */
public class ShengyijingBean implements Serializable{

	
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
	/**图片1
	 * @return the img1
	 */
	public String getImg1() {
		return Img1;
	}
	/**
	 * @param img1 the img1 to set
	 */
	public void setImg1(String img1) {
		Img1 = img1;
	}
	/**图片2
	 * @return the img2
	 */
	public String getImg2() {
		return Img2;
	}
	/**
	 * @param img2 the img2 to set
	 */
	public void setImg2(String img2) {
		Img2 = img2;
	}
	/**图片3
	 * @return the img3
	 */
	public String getImg3() {
		return Img3;
	}
	/**
	 * @param img3 the img3 to set
	 */
	public void setImg3(String img3) {
		Img3 = img3;
	}
	/**图片4
	 * @return the img4
	 */
	public String getImg4() {
		return Img4;
	}
	/**
	 * @param img4 the img4 to set
	 */
	public void setImg4(String img4) {
		Img4 = img4;
	}
	/**图片5
	 * @return the img5
	 */
	public String getImg5() {
		return Img5;
	}
	/**
	 * @param img5 the img5 to set
	 */
	public void setImg5(String img5) {
		Img5 = img5;
	}
	/**图片6
	 * @return the img6
	 */
	public String getImg6() {
		return Img6;
	}
	/**
	 * @param img6 the img6 to set
	 */
	public void setImg6(String img6) {
		Img6 = img6;
	}
	
	/**职业
	 * @return the zhiYe
	 */
	public String getZhiYe() {
		return ZhiYe;
	}
	/**
	 * @param zhiYe the zhiYe to set
	 */
	public void setZhiYe(String zhiYe) {
		ZhiYe = zhiYe;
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
	/**文字内容
	 * @return the txtContent
	 */
	public String getTxtContent() {
		return txtContent;
	}
	/**
	 * @param txtContent the txtContent to set
	 */
	public void setTxtContent(String txtContent) {
		this.txtContent = txtContent;
	}
	
	/**发表时间
	 * @return the updateTime
	 */
	public String getUpdateTime() {
		return UpdateTime;
	}
	/**
	 * @param updateTime the updateTime to set
	 */
	public void setUpdateTime(String updateTime) {
		UpdateTime = updateTime;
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
	/**
	 * 用户相片墙ID
	 * @return the xiangPianQiangID
	 */
	public int getXiangPianQiangID() {
		return XiangPianQiangID;
	}
	/**
	 * @param xiangPianQiangID the xiangPianQiangID to set
	 */
	public void setXiangPianQiangID(int xiangPianQiangID) {
		XiangPianQiangID = xiangPianQiangID;
	}
	private String HeadImg;
	
	/**
	 * There are six fixed image slots, Img1 to Img6, rather than a list. A slot that is not filled
	 * stays null.
	 */
	private String Img1;
	
	private String Img2;
	
	private String Img3;
	
	private String Img4;
	
	private String Img5;
	
	private String Img6;
	
	private String txtContent;
	
	/**
	 * The post time is kept as a string, so no date parsing or time zone conversion happens here.
	 */
	private String UpdateTime;
	
	private String ZhiYe;
	
	private String niName;
	
	/**用户相片墙ID
	 */
	private int XiangPianQiangID;
	
	
	public String getUserCustomerName() {
		return UserCustomerName;
	}

	public void setUserCustomerName(String userCustomerName) {
		UserCustomerName = userCustomerName;
	}

	private String UserCustomerName;

	/**
	 * This is declared after the accessors that use it, and Java allows that.
	 */
	private int UserCustomerId;
	
}
