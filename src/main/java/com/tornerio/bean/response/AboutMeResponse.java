/*
 * A plain data holder with no logic: its getters and setters only read and write String fields.
 * Values that look numeric or like flags, such as Age, TotalCount or IsImg, stay as text. Any
 * parsing or checking is left to the caller.
 */
package com.tornerio.bean.response;

public class AboutMeResponse {
    /**
     * Every field is a String and starts as null. An absent value and an unset value therefore
     * look the same to a caller.
     */
    private String Age;
    private String CreateTime;
    private String HeadImg;
    private String HuiFuedHeadImg;
    private String HuiFuedUserCustomerId;
    private String HuiFuedUserCustomerName;
    private String HuiFuedniName;
    private String ImgUrl;
    private String InfoContent;
    private String InfoID;
    private String InfoType;
    private String IsDianZan;
    private String IsImg;
    private String IsTrad;
    private String PingLunContent;
    private String PingLunUserCustomerId;
    private String Sex;
    /**
     * TotalCount is text. A caller wanting a number must parse it: Integer.parseInt("12") gives
     * 12, while a null or empty value makes parseInt throw NumberFormatException.
     */
    private String TotalCount;
    private String UserCustomerId;
    private String UserCustomerName;
    private String YuWoXiangGuanID;
    /**
     * This is the only field here starting with a lower-case letter. JavaBeans introspection
     * derives the property "niName" from getNiName, which matches the field. For getAge it derives
     * "age", which differs in case from the field Age.
     */
    private String niName;

    public String getAge() {
        return Age;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getHeadImg() {
        return HeadImg;
    }

    public String getHuiFuedHeadImg() {
        return HuiFuedHeadImg;
    }

    public String getHuiFuedUserCustomerId() {
        return HuiFuedUserCustomerId;
    }

    public String getHuiFuedUserCustomerName() {
        return HuiFuedUserCustomerName;
    }

    public String getHuiFuedniName() {
        return HuiFuedniName;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public String getInfoContent() {
        return InfoContent;
    }

    public String getInfoID() {
        return InfoID;
    }

    public String getInfoType() {
        return InfoType;
    }

    public String getIsDianZan() {
        return IsDianZan;
    }

    public String getIsImg() {
        return IsImg;
    }

    public String getIsTrad() {
        return IsTrad;
    }

    public String getNiName() {
        return niName;
    }

    public String getPingLunContent() {
        return PingLunContent;
    }

    public String getPingLunUserCustomerId() {
        return PingLunUserCustomerId;
    }

    public String getSex() {
        return Sex;
    }

    public String getTotalCount() {
        return TotalCount;
    }

    public String getUserCustomerId() {
        return UserCustomerId;
    }

    public String getUserCustomerName() {
        return UserCustomerName;
    }

    /**
     * JavaBeans decapitalizes only the first letter, so this getter exposes the property
     * "yuWoXiangGuanID".
     */
    public String getYuWoXiangGuanID() {
        return YuWoXiangGuanID;
    }

    /**
     * The assignment works without "this." because Java is case-sensitive and the parameter "age"
     * differs from the field "Age". If the parameter were renamed to "Age", the line would assign
     * the parameter to itself and the field would stay null.
     */
    public void setAge(String age) {
        Age = age;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setHeadImg(String headImg) {
        HeadImg = headImg;
    }

    public void setHuiFuedHeadImg(String huiFuedHeadImg) {
        HuiFuedHeadImg = huiFuedHeadImg;
    }

    public void setHuiFuedUserCustomerId(String huiFuedUserCustomerId) {
        HuiFuedUserCustomerId = huiFuedUserCustomerId;
    }

    public void setHuiFuedUserCustomerName(String huiFuedUserCustomerName) {
        HuiFuedUserCustomerName = huiFuedUserCustomerName;
    }

    public void setHuiFuedniName(String huiFuedniName) {
        HuiFuedniName = huiFuedniName;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public void setInfoContent(String infoContent) {
        InfoContent = infoContent;
    }

    public void setInfoID(String infoID) {
        InfoID = infoID;
    }

    public void setInfoType(String infoType) {
        InfoType = infoType;
    }

    public void setIsDianZan(String isDianZan) {
        IsDianZan = isDianZan;
    }

    public void setIsImg(String isImg) {
        IsImg = isImg;
    }

    public void setIsTrad(String isTrad) {
        IsTrad = isTrad;
    }

    public void setNiName(String niName) {
        // "this." is needed here because the parameter has exactly the field's name. Without it
        // the parameter is assigned to itself.
        this.niName = niName;
    }

    public void setPingLunContent(String pingLunContent) {
        PingLunContent = pingLunContent;
    }

    public void setPingLunUserCustomerId(String pingLunUserCustomerId) {
        PingLunUserCustomerId = pingLunUserCustomerId;
    }

    public void setSex(String sex) {
        Sex = sex;
    }

    public void setTotalCount(String totalCount) {
        TotalCount = totalCount;
    }

    public void setUserCustomerId(String userCustomerId) {
        UserCustomerId = userCustomerId;
    }

    public void setUserCustomerName(String userCustomerName) {
        UserCustomerName = userCustomerName;
    }

    public void setYuWoXiangGuanID(String yuWoXiangGuanID) {
        YuWoXiangGuanID = yuWoXiangGuanID;
    }
}
