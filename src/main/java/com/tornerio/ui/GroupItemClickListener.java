/*
 * Handles taps on a group list whose items are maps keyed by names such as "GroupID" and
 * "GroupName". A logged-in user who is a member of the tapped group opens GroupMessageActivity for
 * a result. Anyone else (a non-member or a user who is not logged in) opens
 * GroupInfomationActivity. Both screens get the group's id, name, logo, image URL and type as
 * extras, plus "UserType" "1" when the current user owns the group.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tornerio.utils.CurrentUser;
import com.galvanix.ichat.activity.GroupMessageActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.db.GroupDBManager;
import com.galvanix.ichat.util.StringUtils;

import java.util.Map;

class GroupItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Used both as the Context for each Intent and to launch it, so it must be able to start
     * activities for a result.
     */
    final GroupBusiness business;

    GroupItemClickListener(GroupBusiness business) {
        this.business = business;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Every value read from this map is cast to String, so a non-String value under any of
        // these keys throws ClassCastException.
        Map map = (Map) parent.getItemAtPosition(position);
        Intent intent;
        if (MChatApplication.getInstance().isLogin) {//用户已经登录
            // A non-zero result means the current user belongs to the group; 0 sends the tap to
            // the information screen instead.
            long queryGroup_yyc = GroupDBManager.getManager()
                    .queryGroup_yyc(CurrentUser.getInstance().userCustomerId, (String) map.get("GroupID"));
            if (queryGroup_yyc != 0) { //判断是群成员
                intent = new Intent(business, GroupMessageActivity.class);
                intent.putExtra("GroupID", (String) map.get("GroupID"));
                intent.putExtra("GroupName", (String) map.get("GroupName"));
                intent.putExtra("GroupLogo", (String) map.get("GroupLogo"));
                intent.putExtra("GroupType", (String) map.get("GroupType"));
                // Only this branch skips an empty image URL; the other two branches always put it,
                // even when it is null or empty.
                if (!StringUtils.isEmpty(map.get("GroupImageUrl"))) {
                    intent.putExtra("GroupImageUrl", (String) map.get("GroupImageUrl"));
                }
                // the current user owns the group
                String ownerCustomerId = (String) map.get("UserCustomerId");
                // Checking for null first means a map without an owner simply leaves out UserType.
                if (ownerCustomerId != null && ownerCustomerId.equals(CurrentUser.getInstance().userCustomerId)) {
                    intent.putExtra("UserType", "1");
                }
                // Request code 3 marks the message screen's result; the return that follows keeps
                // the shared startActivity call at the end from launching a second screen.
                business.startActivityForResult(intent, 3);
                return;
            } else {
                intent = new Intent(business, GroupInfomationActivity.class);
                intent.putExtra("GroupID", (String) map.get("GroupID"));
                intent.putExtra("GroupName", (String) map.get("GroupName"));
                intent.putExtra("GroupLogo", (String) map.get("GroupLogo"));
                intent.putExtra("GroupImageUrl", (String) map.get("GroupImageUrl"));
                intent.putExtra("GroupType", (String) map.get("GroupType"));
                String ownerCustomerId = (String) map.get("UserCustomerId");
                if (ownerCustomerId != null && ownerCustomerId.equals(CurrentUser.getInstance().userCustomerId)) {
                    intent.putExtra("UserType", "1");
                }
            }
        } else {
            intent = new Intent(business, GroupInfomationActivity.class);
            intent.putExtra("GroupID", (String) map.get("GroupID"));
            intent.putExtra("GroupName", (String) map.get("GroupName"));
            intent.putExtra("GroupLogo", (String) map.get("GroupLogo"));
            intent.putExtra("GroupImageUrl", (String) map.get("GroupImageUrl"));
            intent.putExtra("GroupType", (String) map.get("GroupType"));
            String ownerCustomerId = (String) map.get("UserCustomerId");
            if (ownerCustomerId != null && ownerCustomerId.equals(CurrentUser.getInstance().userCustomerId)) {
                intent.putExtra("UserType", "1");
            }
        }
        // Reached only for the information-screen branches, which need no result.
        business.startActivity(intent);
    }
}
