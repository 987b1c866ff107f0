/*
 * Maps one row of business_dynamic_cash, one photo-wall post. The row carries the poster's
 * identity and company details, the text, up to six image URLs, the image size, an update time and
 * comment and like counts. Every value, numeric ones included, is a String, so callers parse
 * counts and sizes themselves.
 */
package com.galvanix.ichat.bean;

import core.db.orm.annotation.Column;
import core.db.orm.annotation.PrimaryKey;
import core.db.orm.annotation.Table;

/**
 * 代表： 动态圈 事件实体
 */
@Table(name = "business_dynamic_cash")
public class DynamicCircleEventEntityUtil {

    /**
     * Primary key: each photo-wall entry is stored under this id alone.
     */
    @PrimaryKey(name = "xiangPianQiangID")
    public String xiangPianQiangID;// 相片墙ID

    @Column(name = "rn")
    public String rn;

    @Column(name = "usercustomerid")
    public String usercustomerid;

    @Column(name = "niName")
    public String niName;

    @Column(name = "headImg")
    public String headImg;

    @Column(name = "companyName")
    public String companyName;

    @Column(name = "companyAddress")
    public String companyAddress;

    @Column(name = "zhiWei")
    public String zhiWei;

    @Column(name = "userCustomerName")
    public String userCustomerName;

    @Column(name = "txtContent")
    public String txtContent;

    @Column(name = "imgUrl")
    public String imgUrl;

    /**
     * The extra image slots are separate columns rather than a list, so a post holds at most six
     * URLs here.
     */
    @Column(name = "imgUrl2")
    public String imgUrl2;

    @Column(name = "imgUrl3")
    public String imgUrl3;

    @Column(name = "imgUrl4")
    public String imgUrl4;

    @Column(name = "imgUrl5")
    public String imgUrl5;

    @Column(name = "imgUrl6")
    public String imgUrl6;

    /**
     * Height and width are strings; convert before any layout arithmetic.
     */
    @Column(name = "imageHeight")
    public String imageHeight;

    @Column(name = "imageWidth")
    public String imageWidth;

    @Column(name = "updateTime")
    public String updateTime;

    /**
     * Counts are stored as text; they must be parsed before they can be incremented or compared.
     */
    @Column(name = "pingLunCount")
    public String pingLunCount;

    @Column(name = "dianZanCount")
    public String dianZanCount;

}
