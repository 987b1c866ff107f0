/*
 * Holds one template skin entry: row, ID and type as ints; image, name and address fields as
 * strings; plus an int selection marker. Every member reads or writes its field directly. A new
 * instance holds zeros and nulls until the setters run.
 */
package com.tornerio.bean;

public class ShopTemplateItemBean {

    private String BigSkinImgUrl;
    /**
     * Stored as an int with no range check, so negative or out-of-range rows are kept as given.
     */
    private int Row;
    private int SkinID;
    private String SkinImage;
    private String SkinName;
    private int SkinType;
    private String Url;
    /**
     * Held as an int rather than a boolean, so any integer can be stored; this class gives no
     * meaning to particular values.
     */
    private int isSelected;     //是否被选中

    public String getBigSkinImgUrl() {
        return BigSkinImgUrl;
    }

    public void setBigSkinImgUrl(String BigSkinImgUrl) {
        this.BigSkinImgUrl = BigSkinImgUrl;
    }

    public int getRow() {
        return Row;
    }

    public void setRow(int Row) {
        this.Row = Row;
    }

    public int getSkinID() {
        return SkinID;
    }

    public void setSkinID(int SkinID) {
        this.SkinID = SkinID;
    }

    public String getSkinImage() {
        return SkinImage;
    }

    public void setSkinImage(String SkinImage) {
        this.SkinImage = SkinImage;
    }

    public String getSkinName() {
        return SkinName;
    }

    public void setSkinName(String SkinName) {
        this.SkinName = SkinName;
    }

    public int getSkinType() {
        return SkinType;
    }

    public void setSkinType(int SkinType) {
        this.SkinType = SkinType;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }
}
