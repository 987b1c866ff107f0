/*
 * Maps one row of niudai_group, linking a user to a group with the group's name, logo, nickname
 * and user type, keyed by gid. It also implements MessageItemSource, but those methods return
 * fixed empty values rather than data from the fields.
 */
package com.galvanix.ichat.bean;

import core.db.orm.annotation.Column;
import core.db.orm.annotation.PrimaryKey;
import core.db.orm.annotation.Table;

import java.io.Serializable;

@Table(name = "niudai_group")
public class Group implements Serializable,MessageItemSource{


    @PrimaryKey(name = "gid")
    public String gid;

    @Column(name = "mygroup")
    public String mygroup;
    @Column(name = "usercustomerid")
    public String usercustomerid;
    @Column(name = "groupcontent")
    public String groupcontent;
    @Column(name = "groupid")
    public String groupid;
    @Column(name = "groupname")
    public String groupname;
    @Column(name = "nickname")
    public String nickname;
    @Column(name = "grouplogo")
    public String grouplogo;
    @Column(name = "usertype")
    public String usertype;


    /**
     * Prints every mapped field, so it is usable for logging a whole row.
     */
    @Override
    public String toString() {
        return "Group [mygroup=" + mygroup + ", usercustomerid="
                + usercustomerid + ", groupcontent=" + groupcontent
                + ", groupid=" + groupid + ", groupname=" + groupname
                + ", gid=" + gid + ", nickname=" + nickname + ", grouplogo="
                + grouplogo + ", usertype=" + usertype + "]";
    }




    /**
     * Returns null, not gid or groupid, so code reading a Group through MessageItemSource gets no
     * id.
     */
    @Override
    public String getId() {

        return null;
    }

    /**
     * Returns null for every group; groupname is not used here.
     */
    @Override
    public String getName() {

        return null;
    }

    /**
     * Returns null for every group; grouplogo is not used here.
     */
    @Override
    public String getWebIcon() {

        return null;
    }

    /**
     * Returns 0 for every group.
     */
    @Override
    public int getDefaultIconRID() {

        return 0;
    }




}
