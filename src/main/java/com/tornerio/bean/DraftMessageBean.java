/*
 * Carries four String values that annotations map to the sole_draft_message table, each reached
 * through a plain getter and setter.
 */
package com.tornerio.bean;

import core.db.orm.annotation.Column;
import core.db.orm.annotation.PrimaryKey;
import core.db.orm.annotation.Table;

import java.io.Serializable;

@Table(name = "sole_draft_message")
public class DraftMessageBean implements Serializable {
    @PrimaryKey(name = "userid")
    private String userid;
    @Column(name = "groupid")
    private String groupid;
    @Column(name = "type")
    private String type;
    @Column(name = "content")
    private String content;


    public String getContent() {
        return content;
    }

    public String getGroupid() {
        return groupid;
    }

    public String getType() {
        return type;
    }

    public String getUserid() {
        return userid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
