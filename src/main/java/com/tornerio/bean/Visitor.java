/*
 * Holds one visitor entry as five strings: friend ID, head image, name, user customer name and
 * news type. It has a no-argument constructor that leaves all five null and a full constructor
 * taking them in a fixed order. Getters and setters access the fields directly, and toString
 * prints all five values.
 */
package com.tornerio.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and changing the
 * fields changes it.
 */
public class Visitor implements Serializable{

    private String FriendId ;
    private String HeadImg ;

    private String niName;

    private String UserCustomerName;

    /**
     * Kept as a string; this class gives no meaning to particular values.
     */
    private String NewsType;

    public Visitor() {

    }

    /**
     * All five parameters are strings, so passing them in the wrong order still compiles and
     * silently stores the values in the wrong fields.
     */
    public Visitor(String friendId, String headImg, String niName, String userCustomerName, String newsType) {
        FriendId = friendId;
        HeadImg = headImg;
        this.niName = niName;
        UserCustomerName = userCustomerName;
        NewsType = newsType;
    }

    public String getFriendId() {
        return FriendId;
    }

    public String getHeadImg() {
        return HeadImg;
    }

    public String getNewsType() {
        return NewsType;
    }

    public String getNiName() {
        return niName;
    }

    public String getUserCustomerName() {
        return UserCustomerName;
    }

    public void setFriendId(String friendId) {
        FriendId = friendId;
    }

    public void setHeadImg(String headImg) {
        HeadImg = headImg;
    }

    public void setNewsType(String newsType) {
        NewsType = newsType;
    }

    public void setNiName(String niName) {
        this.niName = niName;
    }

    public void setUserCustomerName(String userCustomerName) {
        UserCustomerName = userCustomerName;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so a null field prints as 'null' and cannot be
        // told apart from the text "null".
        return "Visitor{" +
                "FriendId='" + FriendId + '\'' +
                ", HeadImg='" + HeadImg + '\'' +
                ", niName='" + niName + '\'' +
                ", UserCustomerName='" + UserCustomerName + '\'' +
                ", NewsType='" + NewsType + '\'' +
                '}';
    }
}
