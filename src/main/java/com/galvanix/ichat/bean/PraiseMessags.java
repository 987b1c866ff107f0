/*
 * Maps one row of t_praise_message recording like state for an event, keyed by dianzanUrl. It can
 * be cloned to get an independent copy of the record whose fields can be reassigned separately.
 */
package com.galvanix.ichat.bean;

import core.db.orm.annotation.Column;
import core.db.orm.annotation.PrimaryKey;
import core.db.orm.annotation.Table;

import java.io.Serializable;

/**
 * 点赞
 */
@Table(name = "t_praise_message")
public class PraiseMessags implements Serializable,Cloneable  {


    /**
     * Value written to status when the item is liked; compare with equals, not ==.
     */
    public static final String STATUS_PRAISE="1";//已赞

    public static final String STATUS_NOT_PRAISE="0";//没赞


	public static final long serialVersionUID = 1845362556725768545L;

    /**
     * Primary key, so one like record exists per distinct URL value.
     */
    @PrimaryKey(name = "dianzanUrl")//唯一
	public String dianzanUrl;

    @Column(name = "firstNumber")
    public String firstNumber;

    @Column(name = "XiangPianQiangDianZanID")
    public String XiangPianQiangDianZanID;

    @Column(name = "eventType")
    public String eventType;

    @Column(name = "status") // 0 = 没赞  1 = 已赞
    public String status;

    @Column(name = "eventID")
    public String eventID;

    @Column(name = "upAddLoad")
    public String upAddLoad;


    /**
     * Object.clone gives a shallow copy; since every field is an immutable String, changing a
     * field on the copy leaves the original unchanged.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {

        return super.clone();
    }
}
