/*
 * Opens the chat screen for a friend found in search results when the bound view is clicked. The
 * starting activity is reached through the item's searchAdapter.
 */
package com.tornerio.adapter;

import android.content.Intent;
import android.view.View;

import com.tornerio.bean.Search_ALL_Bean;
import com.galvanix.ichat.activity.ChatFriendMessageActivity;

class FriendChatClickListener implements View.OnClickListener {
    final FriendSearchAdapterItem holder;
    final Search_ALL_Bean.TypesBean.FriendBean friend;

    FriendChatClickListener(FriendSearchAdapterItem friendSearchAdapterItem, Search_ALL_Bean.TypesBean.FriendBean friendBean) {
        this.holder = friendSearchAdapterItem;
        this.friend = friendBean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.holder.searchAdapter.activity, ChatFriendMessageActivity.class);
        // If a chat activity is already in the task, the activities above it are closed instead of
        // another copy being stacked on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The user customer name is sent both as othersId and as AccountID. The numeric id is
        // turned into text by string concatenation.
        intent.putExtra("othersId", this.friend.getUserCustomerName());
        intent.putExtra("othersName", this.friend.getNiName());
        intent.putExtra("headimg", this.friend.getHeadImg());
        intent.putExtra("UserCustomerId", this.friend.getUserCustomerId() + "");
        intent.putExtra("BgImgUrl", "");
        intent.putExtra("IsGuanZhued", "1");
        intent.putExtra("AccountID", this.friend.getUserCustomerName());
        intent.putExtra("Company", "");
        intent.putExtra("isFromGuanzhu", "0");
        this.holder.searchAdapter.activity.startActivity(intent);
    }
}
