/*
 * Opens a screen for a group tapped in the combined search results. When the user is logged in, a
 * local group database lookup for the current user and this group picks the screen. A non-zero
 * result opens the group message screen for a result. Zero, or no login at all, opens the group
 * information screen. All three intents carry the same group extras, and UserType "1" is added
 * only when the group's customer id matches the current user's.
 */
package com.tornerio.adapter;

import android.content.Intent;
import android.view.View;

import com.tornerio.bean.Search_ALL_Bean;
import com.tornerio.ui.GroupInfomationActivity;
import com.tornerio.utils.CurrentUser;
import com.galvanix.ichat.activity.GroupMessageActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.db.GroupDBManager;

class GroupItemClickListener implements View.OnClickListener
{
    final GroupSearchAdapter adapter;
    final Search_ALL_Bean.TypesBean.ShengyiquanBean group;

    GroupItemClickListener(GroupSearchAdapter adapter, Search_ALL_Bean.TypesBean.ShengyiquanBean group)
    {
        this.adapter = adapter;
        this.group = group;
    }

    @Override
    public void onClick(View view)
    {
        // Without a login the database is never queried and the info screen is always shown.
        if (MChatApplication.getInstance( ).isLogin)
        {
            // The lookup takes the current user's id and the group id as a string. Only the value
            // zero is treated differently; any other return value, including a negative one,
            // counts as a hit.
            if (GroupDBManager.getManager( ).queryGroup_yyc(CurrentUser.getInstance( ).userCustomerId, String.valueOf(this.group.getGroupID( ))) != 0)
            {
                Intent messageIntent = new Intent(this.adapter.host.activity, GroupMessageActivity.class);
                // Concatenating with "" turns the numeric id into a String extra, so the receiving
                // screen must read it as a string.
                messageIntent.putExtra("GroupID", "" + this.group.getGroupID( ));
                messageIntent.putExtra("GroupName", this.group.getGroupName( ));
                messageIntent.putExtra("GroupLogo", this.group.getGroupLogo( ));
                messageIntent.putExtra("GroupImageUrl", this.group.getGroupImageUrl( ));
                messageIntent.putExtra("GroupType", this.group.getGroupType( ));
                messageIntent.putExtra("IsGroupMember", "" + this.group.getIsGroupMember( ));
                messageIntent.putExtra("isfrome", "all");
                // The group's customer id is turned into text so it can be compared with the
                // current user's id, which is held as a string.
                String customerId = String.valueOf(this.group.getUserCustomerId( ));

                if (customerId != null && customerId.equals(CurrentUser.getInstance( ).userCustomerId))
                {
                    messageIntent.putExtra("UserType", "1");
                }

                // Request code 3 is how the host activity identifies this launch when its result
                // comes back.
                this.adapter.host.activity.startActivityForResult(messageIntent, 3);
            }

            else
            {
                // This branch builds the same extras as the one above, but starts the info screen
                // without waiting for a result.
                Intent infoIntent = new Intent(this.adapter.host.activity, GroupInfomationActivity.class);
                infoIntent.putExtra("GroupID", "" + this.group.getGroupID( ));
                infoIntent.putExtra("GroupName", this.group.getGroupName( ));
                infoIntent.putExtra("GroupLogo", this.group.getGroupLogo( ));
                infoIntent.putExtra("GroupImageUrl", this.group.getGroupImageUrl( ));
                infoIntent.putExtra("GroupType", this.group.getGroupType( ));
                infoIntent.putExtra("IsGroupMember", "" + this.group.getIsGroupMember( ));
                infoIntent.putExtra("isfrome", "all");
                String customerId = String.valueOf(this.group.getUserCustomerId( ));

                if (customerId != null && customerId.equals(CurrentUser.getInstance( ).userCustomerId))
                {
                    infoIntent.putExtra("UserType", "1");
                }

                this.adapter.host.activity.startActivity(infoIntent);
            }
        }

        else
        {
            // This logged-out path mirrors the zero-count branch above, so both reach the info
            // screen with identical extras.
            Intent intent = new Intent(this.adapter.host.activity, GroupInfomationActivity.class);
            intent.putExtra("GroupID", "" + this.group.getGroupID( ));
            intent.putExtra("GroupName", this.group.getGroupName( ));
            intent.putExtra("GroupLogo", this.group.getGroupLogo( ));
            intent.putExtra("GroupImageUrl", this.group.getGroupImageUrl( ));
            intent.putExtra("GroupType", this.group.getGroupType( ));
            intent.putExtra("IsGroupMember", "" + this.group.getIsGroupMember( ));
            intent.putExtra("isfrome", "all");
            String customerId = String.valueOf(this.group.getUserCustomerId( ));

            if (customerId != null && customerId.equals(CurrentUser.getInstance( ).userCustomerId))
            {
                intent.putExtra("UserType", "1");
            }

            this.adapter.host.activity.startActivity(intent);
        }
    }
}
