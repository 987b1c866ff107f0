/*
 * Holds one comment record as a flat set of String fields, each reached through a plain setter and
 * getter that store and return the value unchanged. Setters are declared before getters, and the
 * InfoUser pair comes last with its accessors at the end. Every field, ids and times included, is
 * text, so a field that was never set is null, and no parsing or format check happens here.
 */
package com.tornerio.bean.response;

/**
 * It has no Types or Rows wrapper: one instance stands for a single record, unlike the envelope
 * classes in this package.
 */
public class InverstigateCommentResponse {


    /**
     * CreateTime : 2016-04-05 11:26:23
     * InfoId : 417
     * InquiryId : null
     * PingLunContent : 图片三
     * PingLunId : 280
     * UpdateTime : null
     */
    private String BeiHuiFuUserCustomerId;
    private String BeiPingLunAuthor;
    private String BeiPLImg;
    private String BeiPLName;
    /**
     * CreateTime and UpdateTime are plain strings, and the sample above shows a null UpdateTime,
     * so callers that format it must handle null.
     */
    private String CreateTime;
    private String InfoId;
    /**
     * InquiryId can also be null, as the sample shows, while InfoId carries a value.
     */
    private String InquiryId;
    private String PingLunAuthor;
    private String cunt;
    private String PingLunContent;
    /**
     * PingLunId and InfoId are strings, so sorting by them orders as text, e.g. "280" sorts before
     * "34"; parse them first to get numeric order.
     */
    private String PingLunId;
    private String PingLunName;
    private String PingLunUserCustomerId;
    private String UpdateTime;
    /**
     * PinglunImg differs in case from the other PingLun fields, so its accessors are getPinglunImg
     * and setPinglunImg, and any property-based lookup must use that spelling.
     */
    private String PinglunImg;
    /**
     * Name and customer id of the post's author, sent with each comment record.
     */
    private String InfoUserName;
    /**
     * InfoUserCustomerId is set and read independently of InfoUserName, and nothing here keeps the
     * two in step.
     */
    private String InfoUserCustomerId;

    public void setBeiHuiFuUserCustomerId(String BeiHuiFuUserCustomerId) {
        this.BeiHuiFuUserCustomerId = BeiHuiFuUserCustomerId;
    }

    public void setBeiPingLunAuthor(String BeiPingLunAuthor) {
        this.BeiPingLunAuthor = BeiPingLunAuthor;
    }

    public void setBeiPLImg(String BeiPLImg) {
        this.BeiPLImg = BeiPLImg;
    }

    public void setBeiPLName(String BeiPLName) {
        this.BeiPLName = BeiPLName;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public void setInfoId(String InfoId) {
        this.InfoId = InfoId;
    }

    public void setInquiryId(String InquiryId) {
        this.InquiryId = InquiryId;
    }

    public void setPingLunAuthor(String PingLunAuthor) {
        this.PingLunAuthor = PingLunAuthor;
    }

    public void setCunt(String cunt) {
        this.cunt = cunt;
    }

    public void setPingLunContent(String PingLunContent) {
        this.PingLunContent = PingLunContent;
    }

    public void setPingLunId(String PingLunId) {
        this.PingLunId = PingLunId;
    }

    public void setPingLunName(String PingLunName) {
        this.PingLunName = PingLunName;
    }

    public void setPingLunUserCustomerId(String PingLunUserCustomerId) {
        this.PingLunUserCustomerId = PingLunUserCustomerId;
    }

    public void setUpdateTime(String UpdateTime) {
        this.UpdateTime = UpdateTime;
    }

    public void setPinglunImg(String PinglunImg) {
        this.PinglunImg = PinglunImg;
    }

    public String getBeiHuiFuUserCustomerId() {
        return BeiHuiFuUserCustomerId;
    }

    public String getBeiPingLunAuthor() {
        return BeiPingLunAuthor;
    }

    public String getBeiPLImg() {
        return BeiPLImg;
    }

    public String getBeiPLName() {
        return BeiPLName;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getInfoId() {
        return InfoId;
    }

    public String getInquiryId() {
        return InquiryId;
    }

    public String getPingLunAuthor() {
        return PingLunAuthor;
    }

    public String getCunt() {
        return cunt;
    }

    public String getPingLunContent() {
        return PingLunContent;
    }

    public String getPingLunId() {
        return PingLunId;
    }

    public String getPingLunName() {
        return PingLunName;
    }

    public String getPingLunUserCustomerId() {
        return PingLunUserCustomerId;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public String getPinglunImg() {
        return PinglunImg;
    }

    public void setInfoUserName(String InfoUserName) {
        this.InfoUserName = InfoUserName;
    }

    public String getInfoUserName() {
        return InfoUserName;
    }

    public void setInfoUserCustomerId(String InfoUserCustomerId) {
        this.InfoUserCustomerId = InfoUserCustomerId;
    }

    public String getInfoUserCustomerId() {
        return InfoUserCustomerId;
    }
}
