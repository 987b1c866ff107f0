/*
 * Serializable record for one group, created either empty, with all seven values, or with only ID,
 * name and logo. The three-argument form leaves GroupNo, QunZhuUserCustomerId and CreateTime null
 * and GroupMemberLimit 0.
 */
package com.tornerio.bean.response;

import java.io.Serializable;

public class ChamberCommerceRow implements Serializable {

    private String GroupID;
    private String GroupNo;
    private String GroupName;


    private String QunZhuUserCustomerId;
    private String CreateTime;
    private String GroupLogo;
    private int GroupMemberLimit;





    public ChamberCommerceRow() {
    }

    /**
     * Six of the seven parameters are Strings in a fixed order, so swapping two of them still
     * compiles and silently stores values in the wrong fields.
     */
    public ChamberCommerceRow(String groupID, String groupNo, String groupName,String qunZhuUserCustomerId,String createTime, String GroupLogo, int groupMemberLimit) {
        this.GroupID = groupID;
        this.GroupNo = groupNo;
        this.GroupName = groupName;
        this.QunZhuUserCustomerId = qunZhuUserCustomerId;
        this.CreateTime=createTime;
        // The parameter GroupLogo has the same name as the field, so this. is needed here. Without
        // it the parameter would be assigned to itself and the field would stay null.
        this.GroupLogo = GroupLogo;
        this.GroupMemberLimit = groupMemberLimit;
    }

    public ChamberCommerceRow(String groupID, String groupName, String groupLogo) {
        GroupID = groupID;
        GroupName = groupName;
        GroupLogo = groupLogo;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getGroupID() {
        return GroupID;
    }

    public void setGroupID(String GroupID) {
        this.GroupID = GroupID;
    }

    public String getGroupNo() {
        return GroupNo;
    }

    public void setGroupNo(String GroupNo) {
        this.GroupNo = GroupNo;
    }

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String GroupName) {
        this.GroupName = GroupName;
    }


    public String getQunZhuUserCustomerId() {
        return QunZhuUserCustomerId;
    }

    public void setQunZhuUserCustomerId(String qunZhuUserCustomerId) {
        QunZhuUserCustomerId = qunZhuUserCustomerId;
    }

    public String getGroupLogo() {
        return GroupLogo;
    }

    public void setGroupLogo(String GroupLogol) {
        this.GroupLogo = GroupLogol;
    }

    public int getGroupMemberLimit() {
        return GroupMemberLimit;
    }

    public void setGroupMemberLimit(int groupMemberLimit) {
        GroupMemberLimit = groupMemberLimit;
    }
}
