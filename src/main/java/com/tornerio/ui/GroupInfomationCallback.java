/*
 * Handles the string reply to a join-group request for GroupInfomationActivity. Both paths first
 * dismiss the progress dialog if it is showing. On success the reply code picks a toast and sets
 * which of the join and member layouts is visible, and on "1" the group logo is cached and a group
 * notice is sent.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.Toast;

import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

class GroupInfomationCallback extends ResponseCallback<String> {
    final GroupInfomationActivity activity;
    GroupInfomationCallback(GroupInfomationActivity aActivity) {
        super();
        activity = aActivity;
    }

    @Override
    public void onError() {
        if(activity.applyProgressDialog!=null&&activity.applyProgressDialog.isShowing()){
            activity.applyProgressDialog.dismiss();
        }
        Toast.makeText(activity,R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String returnData) {
        if(activity.applyProgressDialog!=null&&activity.applyProgressDialog.isShowing()){
            activity.applyProgressDialog.dismiss();
        }

        // Shown for every reply, including codes that match no branch below.
        activity.findViewById(R.id.boom_layout).setVisibility(View.VISIBLE);
        // Separate if checks compare the whole string, so an unlisted reply only dismisses the
        // dialog and shows the bottom layout.
        if("1".equals(returnData)) {
            Toast.makeText(activity, R.string.success_waiting_OK, Toast.LENGTH_SHORT).show();
            // The logo is cached under a key ending in the group id, so each group keeps its own
            // entry.
            activity.prefsEditor.putString("groupLogo"+activity.groupId, activity.groupLogo).apply();
            activity.joinGroupLayout.setVisibility(View.GONE);
            activity.checkGroupMemberLayout.setVisibility(View.VISIBLE);
            // Static flag set so GroupBusiness code can tell that the group data has changed.
            GroupBusiness.needRefresh=true;
            activity.sendGroupNotice();
        }
        if("0".equals(returnData)) {
            Toast.makeText(activity, R.string.failure_joinin_group, Toast.LENGTH_SHORT).show();
        }
        // "2" switches to the member layout like "1" does, but caches nothing and sends no notice.
        if("2".equals(returnData)) {
            Toast.makeText(activity, R.string.already_group_member, Toast.LENGTH_SHORT).show();
            activity.joinGroupLayout.setVisibility(View.GONE);
            activity.checkGroupMemberLayout.setVisibility(View.VISIBLE);
            activity.text3View.setText(R.string.beyond_limit_text);
        }
        // "-100" and "5" keep the join layout visible and only differ in their message.
        if("-100".equals(returnData)){
            Toast.makeText(activity, R.string.beyond_limit, Toast.LENGTH_SHORT).show();
            activity.joinGroupLayout.setVisibility(View.VISIBLE);
            activity.checkGroupMemberLayout.setVisibility(View.GONE);
        }
        if("5".equals(returnData)){
            Toast.makeText(activity,"圈成员已满，请申请其他生意圈", Toast.LENGTH_SHORT).show();
            activity.joinGroupLayout.setVisibility(View.VISIBLE);
            activity.checkGroupMemberLayout.setVisibility(View.GONE);
        }

    }
}
