/*
 * Opens a group that was picked from search results, where each row is a map of group fields. A
 * logged-in user who already has the group in the local group database goes to the group message
 * screen, started for a result with request code 3. Anyone else, whether logged in or not, goes to
 * the group information screen. Both screens receive the group id, name, logo, type and image URL,
 * and the extra UserType "1" is added when the row's UserCustomerId equals the current user's id.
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

class GroupSearchItemClickListener implements AdapterView.OnItemClickListener {
    final GroupSearchResultActivity groupSearchResultActivity;

    GroupSearchItemClickListener(GroupSearchResultActivity groupSearchResultActivity) {
        this.groupSearchResultActivity = groupSearchResultActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Intent intent = null;
        // Rows must be Map<String,Object> with String values under the keys read below; the casts
        // throw otherwise.
        Map<String,Object> map = (Map<String, Object>) parent.getItemAtPosition(position);

        if(MChatApplication.getInstance().isLogin){
            // Any non-zero count from queryGroup_yyc for this user and group id sends the user to
            // the message screen.
            int count = GroupDBManager.getManager().queryGroup_yyc(CurrentUser.getInstance().userCustomerId, (String) map.get("GroupID"));
            if(count != 0){
                intent = new Intent(groupSearchResultActivity, GroupMessageActivity.class);
                intent.putExtra("GroupID", (String) map.get("GroupID"));
                intent.putExtra("GroupName", (String) map.get("GroupName"));
                intent.putExtra("GroupLogo", (String) map.get("GroupLogo"));
                intent.putExtra("GroupType", (String) map.get("GroupType"));
                // Only the message path skips an empty GroupImageUrl; the information paths pass
                // the value as it is.
                if (!StringUtils.isEmpty(map.get("GroupImageUrl")))
                    intent.putExtra("GroupImageUrl", (String) map.get("GroupImageUrl"));
                String userCustomerId = (String) map.get("UserCustomerId");
                // The null check on the row's id comes first, so a row without an owner simply
                // leaves UserType unset.
                if(userCustomerId!= null && userCustomerId.equals(CurrentUser.getInstance().userCustomerId)){
                    intent.putExtra("UserType", "1");
                }
                // The early return stops the shared startActivity below from launching a second
                // screen.
                groupSearchResultActivity.startActivityForResult(intent, 3);
                return;
            }else {
                intent = new Intent(groupSearchResultActivity, GroupInfomationActivity.class);
                intent.putExtra("GroupID", (String) map.get("GroupID"));
                intent.putExtra("GroupName", (String) map.get("GroupName"));
                intent.putExtra("GroupLogo", (String) map.get("GroupLogo"));
                intent.putExtra("GroupImageUrl", (String) map.get("GroupImageUrl"));
                intent.putExtra("GroupType", (String) map.get("GroupType"));
                String userCustomerId = (String) map.get("UserCustomerId");
                if(userCustomerId!= null && userCustomerId.equals(CurrentUser.getInstance().userCustomerId)){
                    intent.putExtra("UserType", "1");
                }
            }
        }else {
            intent = new Intent(groupSearchResultActivity, GroupInfomationActivity.class);
            intent.putExtra("GroupID", (String) map.get("GroupID"));
            intent.putExtra("GroupName", (String) map.get("GroupName"));
            intent.putExtra("GroupLogo", (String) map.get("GroupLogo"));
            intent.putExtra("GroupImageUrl", (String) map.get("GroupImageUrl"));
            intent.putExtra("GroupType", (String) map.get("GroupType"));
            String userCustomerId = (String) map.get("UserCustomerId");
            if(userCustomerId!= null && userCustomerId.equals(CurrentUser.getInstance().userCustomerId)){
                intent.putExtra("UserType", "1");
            }
        }

        // Reached only from the two information-screen paths, both of which assign intent.
        groupSearchResultActivity.startActivity(intent);
    }
}
