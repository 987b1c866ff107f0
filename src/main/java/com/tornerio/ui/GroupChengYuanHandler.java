/*
 * Drives GroupChengYuanActivity's member list through handler messages. 1020 builds the page URL
 * from the current user, groupId and pageIndex, then asks serviceManager to fetch it, passing this
 * handler. 1021 carries a page in obj and merges it into memberList. 3002 builds the delete URL
 * for the selected row and passes it to sendMemberDeleteRequest.
 */
package com.tornerio.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.galvanix.ichat.app.HandlerConstant;
import com.tornerio.adapter.GroupMemberAdapter;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;
import com.example.ui.R;

import java.util.ArrayList;
import java.util.Map;

/**
 * Handler of the member list screen: 1020 requests a page of members, 1021 shows it, 3002 (the
 * confirm button of the delete dialog) removes the selected member, CONNECT_TIME_OUT is a timeout.
 */
class GroupChengYuanHandler extends Handler {
    final GroupChengYuanActivity activity;

    GroupChengYuanHandler(GroupChengYuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1020: {
                // Pages of 8, the size onMore checks before asking for the next page.
                String url = ApiUrls.groupChengYuanUrl + CurrentUser.getInstance().userCustomerId
                        + "&GroupID=" + activity.groupId + "&&page=" + activity.pageIndex + "&pageSize=8";
                activity.serviceManager.fetchItemsByKey(url, this, activity.groupId);
                break;
            }
            case 1021: {
                if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                    activity.loadingDialog.dismiss();
                }
                ArrayList<Map<String, String>> page = (ArrayList<Map<String, String>>) msg.obj;
                // A null page becomes an empty list, so the merge below adds nothing and
                // currentMembers is never null.
                activity.currentMembers = page != null ? page : new ArrayList<Map<String, String>>();
                // Page 1 replaces the list and later pages append. For example, pageIndex 2 with 8
                // rows grows an 8-row list to 16.
                if (activity.pageIndex == 1) {
                    activity.memberList.clear();
                }
                activity.memberList.addAll(activity.currentMembers);
                // The adapter is created on the first reply, holding memberList itself and this
                // handler. Later replies only notify it, since it reads the same list.
                if (activity.memberAdapter == null) {
                    activity.memberAdapter = new GroupMemberAdapter(activity, activity.memberList, true, this);
                    activity.memberListView.setAdapter(activity.memberAdapter);
                } else {
                    activity.memberAdapter.notifyDataSetChanged();
                }
                activity.up_down_listener();
                break;
            }
            case 3002: {
                // This is the same 1-based range the delete callback checks. With 5 members,
                // positions 1 to 5 are accepted, while 0 or 6 sends nothing.
                if (activity.selectedPosition < 1 || activity.selectedPosition > activity.memberList.size()) {
                    break;
                }
                String url = ApiUrls.deleteGroupMemberUrl + "GroupID_0=" + activity.groupId
                        + "&UserCustomerId_0=" + CurrentUser.getInstance().userCustomerId
                        + "&UserCustomer1=" + activity.memberList.get(activity.selectedPosition - 1).get("UserCustomerId");
                activity.sendMemberDeleteRequest(url);
                break;
            }
            case HandlerConstant.CONNECT_TIME_OUT:
                // A timeout only closes the loading dialog and toasts; pageIndex and memberList
                // keep their values.
                if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                    activity.loadingDialog.dismiss();
                }
                Toast.makeText(activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
