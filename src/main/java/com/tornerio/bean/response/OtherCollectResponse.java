/*
 * Holds one item record together with its publisher, its source site and its image sizes, and can
 * be written with Java serialization. Almost every property is a plain string that is stored and
 * read back unchanged. The exception is InfoContent, which setInfoContent and setInfoType keep in
 * step through decodeInfoContent. The undecoded value is kept in rawInfoContent, and InfoContent
 * is always recomputed from that raw value. As a result, the two setters can be called in either
 * order, or more than once, and still give the same InfoContent.
 */
package com.tornerio.bean.response;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class OtherCollectResponse implements Serializable {

    private String Age;
    private String HeadImg;
    private String InfoContent;
    private String InfoID;
    private String InfoImgUrl;
    private String InfoPublisher;
    private String InfoType;
    private String IsImg;
    private String IsTrad;
    private String Sex;
    private String ShouCangID;
    private String ShouCangedAccountID;
    private String ShouCangedUserCustomerId;
    private String UpdateTime;
    private String SourceUrl;
    private String UserCustomerName;
    private String WebSiteHomeUrl;
    private String WebSiteID;
    private String WebSiteName;
    private String WebSiteSmallLogoUrl;
    /**
     * The bimg and simg heights and widths are strings and must be parsed before any arithmetic.
     */
    private String bimgHeight;
    private String bimgWidth;
    private String niName ;
    private String simgHeight;
    private String simgWidth;
    /**
     * Content as it was passed to setInfoContent, so it can be decoded again when InfoType changes.
     */
    private transient String rawInfoContent;

    public String getAge() {
        return Age;
    }

    public String getBimgHeight() {
        return bimgHeight;
    }

    public String getBimgWidth() {
        return bimgWidth;
    }

    public String getHeadImg() {
        return HeadImg;
    }

    /**
     * Returns the decoded content when InfoType is one of the decoding types, and the content
     * exactly as set otherwise. It is null until setInfoContent is called.
     */
    public String getInfoContent() {
        return InfoContent;
    }

    public String getInfoID() {
        return InfoID;
    }

    public String getInfoImgUrl() {
        return InfoImgUrl;
    }

    public String getInfoPublisher() {
        return InfoPublisher;
    }

    public String getInfoType() {
        return InfoType;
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

    public String getSex() {
        return Sex;
    }

    public String getShouCangID() {
        return ShouCangID;
    }

    public String getShouCangedAccountID() {
        return ShouCangedAccountID;
    }

    public String getShouCangedUserCustomerId() {
        return ShouCangedUserCustomerId;
    }

    public String getSimgHeight() {
        return simgHeight;
    }

    public String getSimgWidth() {
        return simgWidth;
    }

    public String getSourceUrl() {
        return SourceUrl;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public String getUserCustomerName() {
        return UserCustomerName;
    }

    public String getWebSiteHomeUrl() {
        return WebSiteHomeUrl;
    }

    public String getWebSiteID() {
        return WebSiteID;
    }

    public String getWebSiteName() {
        return WebSiteName;
    }

    public String getWebSiteSmallLogoUrl() {
        return WebSiteSmallLogoUrl;
    }

    public void setAge(String Age) {
        this.Age = Age;
    }

    public void setBimgHeight(String bimgHeight) {
        this.bimgHeight = bimgHeight;
    }

    public void setBimgWidth(String bimgWidth) {
        this.bimgWidth = bimgWidth;
    }


    public void setHeadImg(String HeadImg) {
        this.HeadImg = HeadImg;
    }

    /**
     * Decodes the content only for certain InfoType values. The content is decoded again whenever
     * InfoType is set, so the order in which the two are set does not matter.
     */
    public void setInfoContent(String InfoContent) {
        // The raw value must be stored first so that a later setInfoType can recompute InfoContent
        // from it instead of from an already decoded string.
        this.rawInfoContent = InfoContent;
        // If InfoType is still null at this point, the content is returned unchanged, and decoding
        // happens later, when setInfoType is called.
        this.InfoContent = decodeInfoContent(InfoContent, this.InfoType);
    }

    /**
     * The result depends only on the two arguments. Content is decoded as UTF-8 only when InfoType
     * is 6, 8, 11, 1, 7 or 9. Otherwise the input comes back unchanged, including when InfoType is
     * null, because the literal sits on the left of each equals. Example: "a%20b+c" with type "6"
     * becomes "a b c", while with type "2" it stays "a%20b+c".
     */
    private static String decodeInfoContent(String InfoContent, String InfoType) {
        // Content of these info types arrives URL-encoded
        if ("6".equals(InfoType) ||"8".equals(InfoType) ||"11".equals(InfoType)  ||"1".equals(InfoType)||"7".equals(InfoType)||"9".equals(InfoType) ){
            try {
                // URLDecoder.decode throws IllegalArgumentException on a malformed escape such as
                // a lone %. Nothing here catches that exception, so it propagates out of whichever
                // setter made the call.
                InfoContent = URLDecoder.decode(InfoContent, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // Every Java platform is required to support UTF-8, so this branch is not expected
                // to run. If it did run, the undecoded input would be returned.
                e.printStackTrace();
            }
        }
        return InfoContent;
    }

    public void setInfoID(String InfoID) {
        this.InfoID = InfoID;
    }

    public void setInfoImgUrl(String InfoImgUrl) {
        this.InfoImgUrl = InfoImgUrl;
    }

    public void setInfoPublisher(String InfoPublisher) {
        this.InfoPublisher = InfoPublisher;
    }

    public void setInfoType(String InfoType) {
        this.InfoType = InfoType;
        // This step is skipped while no content has been set. It is also skipped after Java
        // deserialization, because rawInfoContent is transient and comes back null; in that case
        // InfoContent keeps the value it was saved with.
        if (rawInfoContent != null) {
            // Decoding from the raw value rather than from the current InfoContent prevents double
            // decoding. For example, raw "%2541" with type "6" yields "%41", and setting type "6"
            // again still yields "%41" rather than "A". Setting type "2" afterwards restores
            // "%2541".
            this.InfoContent = decodeInfoContent(rawInfoContent, InfoType);
        }
    }

    public void setIsImg(String IsImg) {
        this.IsImg = IsImg;
    }

    public void setIsTrad(String IsTrad) {
        this.IsTrad = IsTrad;
    }

    public void setNiName(String niName) {
        this.niName = niName;
    }

    public void setSex(String Sex) {
        this.Sex = Sex;
    }

    public void setShouCangID(String ShouCangID) {
        this.ShouCangID = ShouCangID;
    }

    public void setShouCangedAccountID(String ShouCangedAccountID) {
        this.ShouCangedAccountID = ShouCangedAccountID;
    }

    public void setShouCangedUserCustomerId(String ShouCangedUserCustomerId) {
        this.ShouCangedUserCustomerId = ShouCangedUserCustomerId;
    }

    public void setSimgHeight(String simgHeight) {
        this.simgHeight = simgHeight;
    }

    public void setSimgWidth(String simgWidth) {
        this.simgWidth = simgWidth;
    }

    public void setSourceUrl(String SourceUrl) {
        this.SourceUrl = SourceUrl;
    }

    public void setUpdateTime(String UpdateTime) {
        this.UpdateTime = UpdateTime;
    }

    public void setUserCustomerName(String UserCustomerName) {
        this.UserCustomerName = UserCustomerName;
    }

    public void setWebSiteHomeUrl(String WebSiteHomeUrl) {
        this.WebSiteHomeUrl = WebSiteHomeUrl;
    }

    public void setWebSiteID(String WebSiteID) {
        this.WebSiteID = WebSiteID;
    }

    public void setWebSiteName(String WebSiteName) {
        this.WebSiteName = WebSiteName;
    }

    public void setWebSiteSmallLogoUrl(String WebSiteSmallLogoUrl) {
        this.WebSiteSmallLogoUrl = WebSiteSmallLogoUrl;
    }
}
