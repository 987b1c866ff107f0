/*
 * Maps one row of the PersonHomePageCash table, one cached entry for a personal home page. Its
 * columns match those of DongTanCashUtil, but rows are stored in a separate table. The field
 * trueupdatetime is bound to the column truetime, so raw queries must use that name.
 */
package com.galvanix.ichat.bean;

import core.db.orm.annotation.Column;
import core.db.orm.annotation.PrimaryKey;
import core.db.orm.annotation.Table;

import java.io.Serializable;

@Table(name = "PersonHomePageCash")
public class PersonHomePageCashUtil implements Serializable {

    // 存放个人动态信息缓存

    @PrimaryKey(name = "gid")
    public String gid;

    // 登陆时候的usercustomerid
    @Column(name = "usercustomerid")
    public String usercustomerid;
    // others 用户的usercustomerid
    @Column(name = "other_usercustomerid")
    public String other_usercustomerid;
    // 事情id
    @Column(name = "eventid")
    public String eventid;
    // 事情类型
    @Column(name = "eventtype")
    public String eventtype;
    // 缓存时间
    @Column(name = "truetime")
    public String trueupdatetime;

    // 评论 缓存 修改时间
    @Column(name = "pingluntruetime")
    public String pingluntruetime;

    // 询价 缓存 修改时间
    @Column(name = "xunjiatruetime")
    public String xunjiatruetime;

    // 赞 缓存 修改时间
    @Column(name = "zantruetime")
    public String zantruetime;

    /**
     * Cached body as an opaque String; nothing shown here parses it.
     */
    @Column(name = "cashcontent")
    public String cashcontent;

    /**
     * Stored as text, so ordering by it depends on the format the writer used.
     */
    @Column(name = "createTime")
    public String createTime;

}
