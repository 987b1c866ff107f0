/*
 * Applies a member removal in GroupChengYuanActivity, and both paths close progressDialog first.
 * On a reply of 1 or 2 with a valid selectedPosition, the member is deleted from the group-member
 * table. One of two notice paths then runs, chosen by fromSource. Finally the row is dropped from
 * memberList and the adapter redrawn. The empty-fromSource path hands the member's name and id to
 * sendMemberRemovedMessages. The other path builds and sends two messages itself and deletes the
 * member's stored messages. Any other reply or position only toasts 删除失败！.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;
import com.galvanix.ichat.bean.Message;
import com.galvanix.ichat.db.GroupMemberDBManager;
import com.galvanix.ichat.db.MessageDBManager;
import com.galvanix.ichat.db.UserDBManager;
import com.galvanix.ichat.message.parser.GroupMessageParser;
import com.galvanix.ichat.network.SendMessageRequester;
import com.galvanix.ichat.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Handles the server reply to removing a group member and updates the local database, the chat
 * messages and the list.
 */
class GroupChatMemberDeleteCallback extends ResponseCallback<String> {
    final GroupChengYuanActivity groupChengYuanActivity;

    GroupChatMemberDeleteCallback(GroupChengYuanActivity groupChengYuanActivity2) {
        this.groupChengYuanActivity = groupChengYuanActivity2;
    }

    @Override // com.tornerio.utils.ResponseCallback
    public void onError() {
        // onError leaves memberList, the database and isFirstLoad unchanged; it only closes the
        // dialog and shows a timeout toast.
        if (this.groupChengYuanActivity.progressDialog.isShowing()) {
            this.groupChengYuanActivity.progressDialog.dismiss();
        }
        Toast.makeText(this.groupChengYuanActivity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }

    @Override // com.tornerio.utils.ResponseCallback
    public void onSuccess(String str) {
        String memberName;
        // The progress dialog is assumed to be non-null.
        if (this.groupChengYuanActivity.progressDialog.isShowing()) {
            this.groupChengYuanActivity.progressDialog.dismiss();
        }
        // isFirstLoad is set to false before the reply is checked, so it is false after both
        // success and failure.
        this.groupChengYuanActivity.isFirstLoad = false;
        // selectedPosition is 1-based: it must be at least 1 and no larger than the list size, so
        // index selectedPosition-1 is always in range. Responses "1" and "2" both count as
        // success.
        if (("1".equals(str) || "2".equals(str)) && this.groupChengYuanActivity.memberList.size() >= this.groupChengYuanActivity.selectedPosition && this.groupChengYuanActivity.selectedPosition > 0) {
            // The member is removed from the local group table before any notification is sent.
            GroupMemberDBManager.getManager().delete(this.groupChengYuanActivity.groupId, (String) ((Map) this.groupChengYuanActivity.memberList.get(this.groupChengYuanActivity.selectedPosition - 1)).get("UserCustomerId"));
            // An empty fromSource takes the member-removed message path; any other value sends the
            // discussion removal messages.
            if (StringUtils.isEmpty(this.groupChengYuanActivity.fromSource)) {
                int size = this.groupChengYuanActivity.memberList.size();
                String memberId = "";
                // size is at least 1 here, because the outer check requires size >=
                // selectedPosition >= 1.
                if (size > 0) {
                    memberName = "";
                    // Finds the removed member's nickname and id by scanning for a matching
                    // UserCustomerId, so the last match wins.
                    for (int i = 0; i < size; i++) {
                        // For example, with selectedPosition 3 the id of row 2 is compared against
                        // every row, including row 2 itself, so at least that row matches.
                        Map map = (Map) this.groupChengYuanActivity.memberList.get(i);
                        if (((String) ((Map) this.groupChengYuanActivity.memberList.get(this.groupChengYuanActivity.selectedPosition - 1)).get("UserCustomerId")).equals(map.get("UserCustomerId"))) {
                            memberName = (String) map.get("niName");
                            memberId = (String) map.get("UserCustomerId");
                        }
                    }
                } else {
                    memberName = "";
                }
                // Sending is handed to the activity while the removed member is still in
                // memberList.
                this.groupChengYuanActivity.sendMemberRemovedMessages(memberName, memberId);
            } else {
                // The payload carries the removed member's id, avatar, nickname and account name,
                // encoded as JSON into the group message content.
                HashMap hashMap = new HashMap();
                // Keys are written in lower case, while the row maps use UserCustomerId, HeadImg,
                // niName and UserCustomerName; the values are copied unchanged.
                hashMap.put("usercustomerid", ((Map) this.groupChengYuanActivity.memberList.get(this.groupChengYuanActivity.selectedPosition - 1)).get("UserCustomerId"));
                hashMap.put("headimg", ((Map) this.groupChengYuanActivity.memberList.get(this.groupChengYuanActivity.selectedPosition - 1)).get("HeadImg"));
                hashMap.put("niname", ((Map) this.groupChengYuanActivity.memberList.get(this.groupChengYuanActivity.selectedPosition - 1)).get("niName"));
                hashMap.put("usercustomername", ((Map) this.groupChengYuanActivity.memberList.get(this.groupChengYuanActivity.selectedPosition - 1)).get("UserCustomerName"));
                Message message = new Message();
                // The gid and createTime use the current time in milliseconds, so messages built
                // within the same millisecond share a gid.
                message.gid = String.valueOf(System.currentTimeMillis());
                // The content is built from the JSON payload, the current user from UserDBManager,
                // the value 50 and two empty strings.
                message.content = GroupMessageParser.getInstance().encodeDiscuMessageContent(JSON.toJSONString(hashMap), UserDBManager.getManager().getCurrentUser(), "50", "", "");
                // sender is the account name, while usercustomerid below is the customer id; both
                // come from CurrentUser.
                message.sender = CurrentUser.getInstance().accountName;
                message.niname = this.groupChengYuanActivity.nickName;
                message.receiver = this.groupChengYuanActivity.groupId;
                message.receiver_headimg = "";
                message.fileType = "";
                message.file = null;
                message.title = "b";
                message.type = "1";
                message.receiver_niname = "";
                message.receivercustomerid = "";
                message.headimg = "";
                message.usercustomerid = CurrentUser.getInstance().userCustomerId;
                message.createTime = String.valueOf(System.currentTimeMillis());
                // Both messages leave with status -1 and title b. Only type, receiver, nickname
                // and content differ between them.
                message.status = "-1";
                // First message: a group notice to the whole group that the member was removed.
                new SendMessageRequester(message, new SendMessageCallbackAdapter(this)).execute();
                // Second message: a type "9" message sent directly to the removed member, carrying
                // the group id as its content.
                Message message2 = new Message();
                message2.gid = String.valueOf(System.currentTimeMillis());
                message2.content = this.groupChengYuanActivity.groupId;
                message2.sender = CurrentUser.getInstance().accountName;
                // This message is addressed by the removed member's account name. So receiver is
                // UserCustomerName, not the customer id used for the group table.
                message2.niname = (String) ((Map) this.groupChengYuanActivity.memberList.get(this.groupChengYuanActivity.selectedPosition - 1)).get("niName");
                message2.receiver = (String) ((Map) this.groupChengYuanActivity.memberList.get(this.groupChengYuanActivity.selectedPosition - 1)).get("UserCustomerName");
                message2.receiver_headimg = "";
                message2.fileType = "";
                message2.file = null;
                message2.title = "b";
                message2.type = "9";
                message2.receiver_niname = "";
                message2.receivercustomerid = "";
                message2.headimg = "";
                message2.usercustomerid = CurrentUser.getInstance().userCustomerId;
                message2.createTime = String.valueOf(System.currentTimeMillis());
                message2.status = "-1";
                // The two sends use different callbacks: SendMessageCallbackAdapter for the notice
                // and MessageSendCallback here, both given this callback object.
                new SendMessageRequester(message2, new MessageSendCallback(this)).execute();
                // Deletes the removed member's stored messages in this group.
                MessageDBManager.getManager().deleteByGroupChamberSender(this.groupChengYuanActivity.groupId, (String) ((Map) this.groupChengYuanActivity.memberList.get(this.groupChengYuanActivity.selectedPosition - 1)).get("UserCustomerId"));
            }
            // Removing from the list has to come last, because every earlier step reads the member
            // at selectedPosition-1.
            this.groupChengYuanActivity.memberList.remove(this.groupChengYuanActivity.selectedPosition - 1);
            // The adapter holds memberList itself, so notifying redraws without the removed row.
            // selectedPosition is not reset here.
            this.groupChengYuanActivity.memberAdapter.notifyDataSetChanged();
        } else {
            // On failure nothing is deleted locally, though isFirstLoad has already been cleared.
            Toast.makeText(this.groupChengYuanActivity, "删除失败！", Toast.LENGTH_SHORT).show();
        }
    }
}
