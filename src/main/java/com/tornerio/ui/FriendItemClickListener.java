/*
 * Opens a one-to-one chat with a search-result friend when their row is tapped. The adapter's
 * activity serves as the launch context, and the friend bean supplies the extras the chat screen
 * reads.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;

import com.tornerio.bean.Search_ALL_Bean;
import com.galvanix.ichat.activity.ChatFriendMessageActivity;

class FriendItemClickListener implements View.OnClickListener {
    final SearchFriendAdapter adapter;
    final Search_ALL_Bean.TypesBean.FriendBean friend;

    FriendItemClickListener(SearchFriendAdapter adapter, Search_ALL_Bean.TypesBean.FriendBean friend) {
        this.adapter = adapter;
        this.friend = friend;
    }

    @Override
    public void onClick(View v) {
        Intent it = new Intent(adapter.activity, ChatFriendMessageActivity.class);
        // CLEAR_TOP means that if the chat activity is already in the task, the activities above
        // it are closed rather than a second copy being stacked on them.
        it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        it.putExtra("othersId", friend.getUserCustomerName());
        it.putExtra("othersName", friend.getNiName());
        it.putExtra("headimg", friend.getHeadImg());
        // Concatenating with an empty string passes the id as a String extra, whatever type the
        // getter returns.
        it.putExtra("UserCustomerId", "" + friend.getUserCustomerId());
        it.putExtra("BgImgUrl", "");
        it.putExtra("IsGuanZhued", "1");
        it.putExtra("AccountID", friend.getUserCustomerName());
        it.putExtra("Company", "");
        it.putExtra("isFromGuanzhu", "0");
        adapter.activity.startActivity(it);
    }
}
