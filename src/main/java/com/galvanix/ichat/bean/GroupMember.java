/*
 * Maps one row of niudai_groupMember, tying a member entry to a groupid for a user, keyed by gid.
 * All values are Strings.
 */
package com.galvanix.ichat.bean;

import core.db.orm.annotation.Column;
import core.db.orm.annotation.PrimaryKey;
import core.db.orm.annotation.Table;

import java.io.Serializable;

@Table(name = "niudai_groupMember")
public class GroupMember implements Serializable {

    @PrimaryKey(name = "gid")
    public String gid;

    @Column(name = "usercustomerid")
    public String usercustomerid;
    @Column(name = "member")
    public String member;
    @Column(name = "groupid")
    public String groupid;
    @Column(name = "usertype")
    public String usertype;



}
