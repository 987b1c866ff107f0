/*
 * Holds one record of text fields, counters and flags as a Serializable value with no behaviour:
 * each getter returns its field and each setter replaces it. Timestamps are kept as raw strings
 * and never parsed, so whatever format a caller stores comes back unchanged. The ints default to 0
 * and the two booleans to false until set.
 */
package com.tornerio.bean;

import java.io.Serializable;

public class HangqingBean implements Serializable {

    private int id;
    /**
     * addDatetime and lastUpdateTime are plain strings, so comparing them as strings orders them
     * by time only when the stored format sorts that way.
     */
    private String addDatetime;
    private String lastUpdateTime;
    private int PartId;
    private String title;
    private String description;
    private String source;
    /**
     * Typed as Object, unlike the String Url beside it, so any value fits and readers must check
     * its type. When the whole object is serialized, this value must itself be Serializable or
     * writing fails with NotSerializableException.
     */
    private Object Link;
    private String Url;
    private String author;
    private String keys;
    private String contentText;
    private int Clicks;
    private int rowIndex;

    /**
     * The getters for these two flags are isIsRecommend and isIsTop, which keep the field name
     * after the is prefix.
     */
    private boolean isRecommend;
    private boolean isTop;
    private String imgUrl;

    public String getAddDatetime() {
        return addDatetime;
    }
    public String getAuthor() {
        return author;
    }
    public int getClicks() {
        return Clicks;
    }
    public String getContentText() {
        return contentText;
    }
    public String getDescription() {
        return description;
    }
    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getKeys() {
        return keys;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public Object getLink() {
        return Link;
    }

    public int getPartId() {
        return PartId;
    }

    public int getRowIndex() {
        return rowIndex;
    }

    public String getSource() {
        return source;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return Url;
    }

    public boolean isIsRecommend() {
        return isRecommend;
    }

    public boolean isIsTop() {
        return isTop;
    }

    public void setAddDatetime(String addDatetime) {
        this.addDatetime = addDatetime;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setClicks(int clicks) {
        Clicks = clicks;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsRecommend(boolean isRecommend) {
        this.isRecommend = isRecommend;
    }

    public void setIsTop(boolean isTop) {
        this.isTop = isTop;
    }

    public void setKeys(String keys) {
        this.keys = keys;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setLink(Object link) {
        Link = link;
    }

    public void setPartId(int partId) {
        PartId = partId;
    }

    public void setRowIndex(int rowIndex) {
        this.rowIndex = rowIndex;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }
}
