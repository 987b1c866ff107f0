/*
 * Opens a group screen when a group search result is tapped. A logged-out user, or a logged-in
 * user for whom the local group database returns 0 for this user and group, is sent to the group
 * information screen; any other result sends a logged-in user to the group message screen. All
 * three branches fill the same group extras, add UserType "1" when the group's user customer id
 * matches the current user's, and start the screen from the owning adapter's fragment.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;

import com.tornerio.bean.search.ShengyiquanBean;
import com.tornerio.utils.CurrentUser;
import com.galvanix.ichat.activity.GroupMessageActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.db.GroupDBManager;

class ShengyiquanItemClickListener implements View.OnClickListener {
    final GroupSearchItemAdapter owner;
    final ShengyiquanBean bean;

    ShengyiquanItemClickListener(GroupSearchItemAdapter adapter, ShengyiquanBean shengyiquanBean) {
        this.owner = adapter;
        this.bean = shengyiquanBean;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        if (MChatApplication.getInstance().isLogin) {
            // The lookup uses the current user's customer id and the group id as a string; only a
            // result of exactly 0 picks the information screen.
            if (GroupDBManager.getManager().queryGroup_yyc(CurrentUser.getInstance().userCustomerId, String.valueOf(this.bean.getGroupID())) == 0) {
                intent = new Intent(this.owner.fragment.getContext(), GroupInfomationActivity.class);
                // GroupID and IsGroupMember are turned into strings by concatenation with "", so
                // the receiving screen gets them as String extras.
                intent.putExtra("GroupID", "" + this.bean.getGroupID());
                intent.putExtra("GroupName", this.bean.getGroupName());
                intent.putExtra("GroupLogo", this.bean.getGroupLogo());
                intent.putExtra("GroupImageUrl", this.bean.getGroupImageUrl());
                intent.putExtra("GroupType", this.bean.getGroupType());
                intent.putExtra("IsGroupMember", "" + this.bean.getIsGroupMember());
                // The "isfrome" extra is always "more" from this listener, in every branch.
                intent.putExtra("isfrome", "more");
                // UserType "1" is added only when the group's user customer id, turned into a
                // string, equals the current user's customer id; otherwise the extra is absent.
                if (String.valueOf(this.bean.getUserCustomerId()) != null && String.valueOf(this.bean.getUserCustomerId()).equals(CurrentUser.getInstance().userCustomerId)) {
                    intent.putExtra("UserType", "1");
                }
            } else {
                intent = new Intent(this.owner.fragment.getContext(), GroupMessageActivity.class);
                intent.putExtra("GroupID", "" + this.bean.getGroupID());
                intent.putExtra("GroupName", this.bean.getGroupName());
                intent.putExtra("GroupLogo", this.bean.getGroupLogo());
                intent.putExtra("GroupImageUrl", this.bean.getGroupImageUrl());
                intent.putExtra("GroupType", this.bean.getGroupType());
                intent.putExtra("IsGroupMember", "" + this.bean.getIsGroupMember());
                intent.putExtra("isfrome", "more");
                if (String.valueOf(this.bean.getUserCustomerId()) != null && String.valueOf(this.bean.getUserCustomerId()).equals(CurrentUser.getInstance().userCustomerId)) {
                    intent.putExtra("UserType", "1");
                }
            }
        } else {
            // Without login the group information screen is shown and the local database is not
            // consulted.
            intent = new Intent(this.owner.fragment.getContext(), GroupInfomationActivity.class);
            intent.putExtra("GroupID", "" + this.bean.getGroupID());
            intent.putExtra("GroupName", this.bean.getGroupName());
            intent.putExtra("GroupLogo", this.bean.getGroupLogo());
            intent.putExtra("GroupImageUrl", this.bean.getGroupImageUrl());
            intent.putExtra("GroupType", this.bean.getGroupType());
            intent.putExtra("IsGroupMember", "" + this.bean.getIsGroupMember());
            intent.putExtra("isfrome", "more");
            if (String.valueOf(this.bean.getUserCustomerId()) != null && String.valueOf(this.bean.getUserCustomerId()).equals(CurrentUser.getInstance().userCustomerId)) {
                intent.putExtra("UserType", "1");
            }
        }
        // Started through the fragment rather than through its context.
        this.owner.fragment.startActivity(intent);
    }
}
