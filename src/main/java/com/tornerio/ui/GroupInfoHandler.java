/*
 * Drives the group information screen from messages, reading and writing the activity's
 * package-visible fields directly, so the activity's views and fields must be set up before any
 * message arrives. Message 1 shows the timeout dialog and fetches group details. The reply comes
 * back as 1008 with a map of member and info lists, which rebuilds the list adapter and chooses
 * between the join-group bar and the title action. CONNECT_TIME_OUT closes the dialog with a
 * toast, 1021 opens a stored member's profile or the login screen, and 12211 stores the group
 * introduction.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.galvanix.ichat.app.HandlerConstant;
import com.tornerio.adapter.GroupInfoAdapter;
import com.tornerio.ui.login.LoginNewActivity;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.ResponseParser;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.db.GroupMemberDBManager;

import java.util.ArrayList;
import java.util.Map;

/**
 * 群信息页面的消息处理
 */
class GroupInfoHandler extends Handler {

    /**
     * Strong reference to the screen whose views and fields each message updates.
     */
    final  GroupInfomationActivity activity;

    GroupInfoHandler(GroupInfomationActivity activity) {
        this.activity = activity;
    }


    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        Map<String, String> linkedUser;
        switch (msg.what) {

        // what 1 starts a group info request; the reply is posted back through activity.handler as
        // 1008 or as the timeout code CONNECT_TIME_OUT.
        case 1:

            activity.timeoutDialog.show();
            activity.requester.fetchStatus(ApiUrls.groupDetailAndMemImgUrl + CurrentUser.getInstance().userCustomerId + "&groupid=" + activity.groupId,
                    activity.handler);
            break;
        case 1008:

            if (activity.timeoutDialog.isShowing()) {
                activity.timeoutDialog.dismiss();
            }

            activity.headerProgressBar.setVisibility(View.GONE);
            activity.loadingProgressBar.setVisibility(View.GONE);
            activity.linear7Layout.setVisibility(View.GONE);

            // msg.obj must be this map type; member rows are under key "123" and info rows under
            // "456", and both lists go into a new GroupInfoAdapter on every reply.
            activity.groupMembersMap = (Map<String, ArrayList<Map<String, String>>>) msg.obj;
            activity.groupMemberList = activity.groupMembersMap.get("123");
            activity.groupInfoList = activity.groupMembersMap.get("456");

            activity.listAdapter = new GroupInfoAdapter(activity.context, activity.groupMemberList,
                    activity.groupInfoList, activity.groupId, activity.groupName, activity.groupLogo,
                    activity.userType, activity.handler);
            activity.listView.setAdapter(activity.listAdapter);

            // Only the first member row is read for the group name, mute flag, Forbid state and
            // image; an empty list means the group is gone, and only a toast is shown.
            if (activity.groupMemberList.size() > 0) {

                activity.titleMidView.setText(activity.groupMemberList.get(0).get("GroupName"));
                String doNotTips = activity.groupMemberList.get(0).get("DoNotTips");
                // pushFlag is true only when DoNotTips equals "False", ignoring case; a missing
                // value gives false.
                activity.pushFlag = "False".equalsIgnoreCase(doNotTips) ;
                // Forbid "-1" or "1" shows the bottom bar with the join entry and hides the title
                // action; "2" does the same and also hides the member-list entry. Any other value
                // shows the title action for a logged-in user and the join bar otherwise; Forbid
                // must be present, since equals is called on it.
                if (activity.groupMemberList.get(0).get("Forbid").equals("-1")  || activity.groupMemberList.get(0).get("Forbid").equals("1")
                       ) {
                    activity.findViewById(R.id.boom_layout).setVisibility(View.VISIBLE);
                    activity.joinGroupLayout.setVisibility(View.VISIBLE);         //转而显示加入群
                    activity.rightTitleView.setVisibility(View.GONE);

                }
                else if(activity.groupMemberList.get(0).get("Forbid").equals("2")){
                    activity.findViewById(R.id.boom_layout).setVisibility(View.VISIBLE);
                    activity.joinGroupLayout.setVisibility(View.VISIBLE);         //转而显示加入群
                    activity.checkGroupMemberLayout.setVisibility(View.GONE);
                    activity.rightTitleView.setVisibility(View.GONE);
                }
                else if (MChatApplication.getInstance().isLogin) {
                    activity.findViewById(R.id.boom_layout).setVisibility(View.GONE);

                    activity.rightTitleView.setVisibility(View.VISIBLE);
                } else {
                    activity.findViewById(R.id.boom_layout).setVisibility(View.VISIBLE);
                    activity.joinGroupLayout.setVisibility(View.VISIBLE);
                    activity.rightTitleView.setVisibility(View.GONE);
                }


                // The header image is replaced only when the URL is non-empty.
                if (activity.groupMemberList.get(0).get("GroupImageUrl") != null && activity.groupMemberList.get(0).get("GroupImageUrl").length() > 0) {
                    activity.headerImage.setImageUrl(activity.groupMemberList.get(0).get("GroupImageUrl"));

                }
            } else {
                Toast.makeText(activity, activity.getString(R.string.business_disbanded_alert), Toast.LENGTH_SHORT).show();
            }
            break;
        // Timeout reply to the request from case 1: dismisses the dialog if it is showing, then
        // reports the timeout.
        case HandlerConstant.CONNECT_TIME_OUT:
            if (activity.timeoutDialog != null && activity.timeoutDialog.isShowing()) {
                activity.timeoutDialog.dismiss();
            }
            Toast.makeText(activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
            break;
        case 1021:
            // Takes the first entry stored for this group id and "1" from GroupMemberDBManager and
            // parses its member string into a user map; the query must return at least one entry.
            linkedUser = ResponseParser.parseUserInfo(GroupMemberDBManager.getManager()
                    .queryQuanZhuList(activity.groupId, "1").get(0).member);

            Intent intent = new Intent();

            // Signed-in users get the profile screen with the parsed fields as string extras;
            // everyone else is sent to LoginNewActivity with no extras.
            if (MChatApplication.getInstance().isLogin) {
                intent.setClass(activity, PersonanInformationActivity.class);
                intent.putExtra("BgImgUrl", linkedUser.get("BgImgUrl"));
                intent.putExtra("HeadImg", linkedUser.get("HeadImg"));
                intent.putExtra("UserCustomerId", linkedUser.get("UserCustomerId"));
                intent.putExtra("AccountID", linkedUser.get("AccountID"));
                intent.putExtra("AccountName", linkedUser.get("AccountName"));
                intent.putExtra("Company", linkedUser.get("Company"));
                intent.putExtra("CompanyLogoUrl", linkedUser.get("CompanyLogoUrl"));
                intent.putExtra("ProductCount", linkedUser.get("ProductCount"));
                intent.putExtra("CaiGouCount", linkedUser.get("CaiGouCount"));
                intent.putExtra("JobCount", linkedUser.get("JobCount"));
                intent.putExtra("ZiZhiCount", linkedUser.get("ZiZhiCount"));
            }else{
                intent.setClass(activity, LoginNewActivity.class);
            }
            activity.startActivity(intent);
            break;
        case 12211:
            // A null payload keeps the previous introduction.
            if (msg.obj!=null){
                activity.groupIntroduce = (String) msg.obj;
            }
            break;

        default:
            break;
        }
    }
}
