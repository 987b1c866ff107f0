/*
 * Holds one skin entry for a template list: an id, a name, two image strings, a Row number and an
 * isSelected flag, each read and written by a plain accessor.
 */
package com.tornerio.bean;

public class MobileShopTemplateItemBean {

    private String BigMobileSkinImgUrl;
    /**
     * A primitive int, so an unset id reads as 0, not null.
     */
    private int MobileSkinID;
    private String MobileSkinImage;
    private String MobileSkinName;
    private int Row;
    /**
     * An int rather than a boolean, defaulting to 0; the code attaches no meaning to particular
     * values.
     */
    private int isSelected;

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public void setBigMobileSkinImgUrl(String BigMobileSkinImgUrl) {
        this.BigMobileSkinImgUrl = BigMobileSkinImgUrl;
    }

    public void setMobileSkinID(int MobileSkinID) {
        this.MobileSkinID = MobileSkinID;
    }

    public void setMobileSkinImage(String MobileSkinImage) {
        this.MobileSkinImage = MobileSkinImage;
    }

    public void setMobileSkinName(String MobileSkinName) {
        this.MobileSkinName = MobileSkinName;
    }

    public void setRow(int Row) {
        this.Row = Row;
    }

    public String getBigMobileSkinImgUrl() {
        return BigMobileSkinImgUrl;
    }

    public int getMobileSkinID() {
        return MobileSkinID;
    }

    public String getMobileSkinImage() {
        return MobileSkinImage;
    }

    public String getMobileSkinName() {
        return MobileSkinName;
    }

    public int getRow() {
        return Row;
    }
}
