/*
 * Reads the tapped row's map from the adapter and picks a screen by its type value. Types "1" and
 * "3" open the group chat, "8" opens the new friend screen, "7" opens nothing, and any other type
 * opens a one-to-one chat. The tapped view, the opened flag and the row map are stored on the
 * fragment before routing, so they are set even for a type 7 row; the view and the flag are also
 * set for an empty row.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.ui.R;
import com.galvanix.ichat.activity.ChatFriendMessageActivity;
import com.galvanix.ichat.activity.GroupMessageActivity;
import com.galvanix.ichat.activity.NewFriendActivity;
import com.galvanix.ichat.db.GroupDBManager;
import com.galvanix.ichat.db.MessageDBManager;
import com.galvanix.ichat.util.StringUtils;
import com.tornerio.utils.CurrentUser;

import java.util.Map;

/**
 * Handles taps on an item in the chat conversation list. Routes the user to the appropriate
 * chat screen based on the conversation type (group chat, new friend request, or regular
 * friend chat) and marks the selected conversation as open.
 */
class MessageItemClickListener implements AdapterView.OnItemClickListener {

    private final MessageFragment fragment;

    MessageItemClickListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.itemView = view;
        fragment.openedChat = true;

        if (parent.getItemAtPosition(position) != null) {
            fragment.extras = (Map<String, Object>) parent.getItemAtPosition(position);

            // group chat: open the group chat window
            if ("3".equals(fragment.extras.get("type")) || "1".equals(fragment.extras.get("type"))) {
                Intent intent = new Intent(fragment.getActivity(), GroupMessageActivity.class);
                intent.putExtra("GroupID", (String) fragment.extras.get("sendername"));
                intent.putExtra("GroupName", (String) fragment.extras.get("name"));
                intent.putExtra("title", (String) fragment.extras.get("title"));

                // The group's user type is looked up in the local group table by the current
                // user's id and the row's sendername, which holds the group id on group rows.
                intent.putExtra("UserType", GroupDBManager.getManager()
                        .queryGroup_Cathy(CurrentUser.getInstance().userCustomerId, (String) fragment.extras.get("sendername")).usertype);//是哪一种群
                intent.putExtra("GroupLogo", (String) fragment.extras.get("headimg"));//群头像
                intent.putExtra("type", (String) fragment.extras.get("type"));
                fragment.getActivity().startActivity(intent);
            } else if (!(fragment.extras.get("type").equals("7"))) {
                // new friend request
                if (fragment.extras.get("type").equals("8")) {
                    // Marks that sender's messages as read before opening the new friend screen.
                    // When the fragment's sender list exists, it is also emptied and its index
                    // reset to zero.
                    MessageDBManager.getManager().readBySender((String) fragment.extras.get("sendername"));
                    Intent intent = new Intent(fragment.getActivity(), NewFriendActivity.class);
                    if (fragment.senderNames != null) {
                        fragment.senderNames.clear();
                        fragment.senderIndex = 0;
                    }
                    intent.putExtra("isFromChat", true);
                    intent.putExtra("type", (String) fragment.extras.get("type"));
                    fragment.startActivity(intent);
                } else {
                    // ordinary chat: open the chat window
                    if (position < 0) return;
                    Intent intent = new Intent(fragment.getActivity(), ChatFriendMessageActivity.class);

                    // If a chat screen is already in the task, FLAG_ACTIVITY_CLEAR_TOP removes
                    // every activity above it, so repeated taps do not keep stacking chat screens.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    // identifier of the chat target
                    intent.putExtra("othersId", (String) fragment.extras.get("sendername"));//发信人id/收信人id
                    intent.putExtra("othersName", (String) fragment.extras.get("name"));//发信人昵称/收信人昵称
                    intent.putExtra("headimg", (String) fragment.extras.get("headimg"));
                    intent.putExtra("from", "messageFragment");

                    // pass the userCustomerId when chatting with someone else
                    if (fragment.extras.get("usercustomerid") != null && !((String) fragment.extras.get("usercustomerid")).equals(CurrentUser.getInstance().userCustomerId)) {
                        // UserCustomerId is added only when the row names a user other than the
                        // current one; a missing id, or the user's own id, leaves this extra
                        // unset.
                        intent.putExtra("UserCustomerId", (String) fragment.extras.get("usercustomerid"));
                    }

                    intent.putExtra("AccountID", (String) fragment.extras.get("receivercustomerid"));
                    intent.putExtra("Company", (String) fragment.extras.get("CompanyName"));
                    intent.putExtra("BgImgUrl", "");
                    intent.putExtra("IsGuanZhued", "1");
                    intent.putExtra("isFromGuanzhu", "0");//从关注关键词跳转过来的


                    String type;
                    // A row whose name ends with the somai_tool string is sent as type "2", and
                    // every other row passes its own type through unchanged.
                    if (!StringUtils.isEmpty(fragment.extras.get("name")) && ((String) fragment.extras.get("name")).endsWith(fragment.getString(R.string.somai_tool))) {
                        //2:搜索工具关键词推送
                        type = "2";
                    } else type = (String) fragment.extras.get("type");

                    intent.putExtra("type", type);//聊天

                    fragment.startActivity(intent);
                }
            }
        }
    }
}
