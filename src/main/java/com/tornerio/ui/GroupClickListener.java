/*
 * Opens a group from the search results when its row is clicked. For a logged-in user, the group
 * chat opens if the local group table already holds the group for that user; otherwise the group
 * information screen opens. A logged-out user always gets the information screen. All three
 * intents carry the same group extras, plus UserType "1" when the group's owner ID matches the
 * current user.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;

import com.tornerio.bean.Search_ALL_Bean;
import com.tornerio.utils.CurrentUser;
import com.galvanix.ichat.activity.GroupMessageActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.db.GroupDBManager;

class GroupClickListener implements View.OnClickListener {
    /**
     * The owner adapter's activity launches the screens, and group is the clicked search result.
     */
    final SearchStateAdapter owner;
    final Search_ALL_Bean.TypesBean.ShengyiquanBean group;

    GroupClickListener(SearchStateAdapter owner, Search_ALL_Bean.TypesBean.ShengyiquanBean group) {
        this.owner = owner;
        this.group = group;
    }

    @Override
    public void onClick(View v) {
        if (MChatApplication.getInstance().isLogin) {
            //判断本地数据库是否已经存在
            int count = GroupDBManager
                    .getManager().queryGroup_yyc(CurrentUser.getInstance().userCustomerId, String.valueOf(group.getGroupID()));
            // A count of 0 means the current user has no local record of this group, so the
            // information screen is shown instead of the chat.
            if (count == 0) {
                Intent intent = new Intent(owner.activity, GroupInfomationActivity.class);//不在聊天中,查看
                intent.putExtra("GroupID", "" + group.getGroupID());
                intent.putExtra("GroupName", group.getGroupName());
                intent.putExtra("GroupLogo", group.getGroupLogo());
                intent.putExtra("GroupImageUrl", group.getGroupImageUrl());
                intent.putExtra("GroupType", group.getGroupType());
                intent.putExtra("IsGroupMember", "" + group.getIsGroupMember());
                intent.putExtra("isfrome", "more");
                // The owner ID is compared as a string. For example, owner 1024 matches a current
                // userCustomerId of "1024".
                String userCustomerId = String.valueOf(group.getUserCustomerId());
                if (userCustomerId != null && userCustomerId.equals(CurrentUser.getInstance().userCustomerId)) {
                    //机主
                    intent.putExtra("UserType", "1");
                }
                owner.activity.startActivity(intent);
            } else {
                Intent intent = new Intent(owner.activity, GroupMessageActivity.class);//已在聊天中,去聊天
                intent.putExtra("GroupID", "" + group.getGroupID());
                intent.putExtra("GroupName", group.getGroupName());
                intent.putExtra("GroupLogo", group.getGroupLogo());
                intent.putExtra("GroupImageUrl", group.getGroupImageUrl());
                intent.putExtra("GroupType", group.getGroupType());
                intent.putExtra("IsGroupMember", "" + group.getIsGroupMember());
                intent.putExtra("isfrome", "more");
                String userCustomerId = String.valueOf(group.getUserCustomerId());
                if (userCustomerId != null && userCustomerId.equals(CurrentUser.getInstance().userCustomerId)) {
                    //机主
                    intent.putExtra("UserType", "1");
                }
                owner.activity.startActivity(intent);
            }
        } else {
            // Without a login the local table is not checked, and the information screen opens.
            Intent intent = new Intent(owner.activity, GroupInfomationActivity.class);
            intent.putExtra("GroupID", "" + group.getGroupID());
            intent.putExtra("GroupName", group.getGroupName());
            intent.putExtra("GroupLogo", group.getGroupLogo());
            intent.putExtra("GroupImageUrl", group.getGroupImageUrl());
            intent.putExtra("GroupType", group.getGroupType());
            intent.putExtra("IsGroupMember", "" + group.getIsGroupMember());
            intent.putExtra("isfrome", "more");
            String userCustomerId = String.valueOf(group.getUserCustomerId());
            if (userCustomerId != null && userCustomerId.equals(CurrentUser.getInstance().userCustomerId)) {
                //机主
                intent.putExtra("UserType", "1");
            }
            owner.activity.startActivity(intent);
        }
    }
}
