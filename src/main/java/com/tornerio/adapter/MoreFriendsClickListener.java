/*
 * Opens the search-more screen from the owner's activity, passing style FRIEND and the owner
 * adapter's current keyword as extras, so the full friend list is shown for the same search.
 */
package com.tornerio.adapter;

import android.content.Intent;
import android.view.View;

import com.tornerio.ui.SearchMoreStateActivity;

class MoreFriendsClickListener implements View.OnClickListener {
    final SearchAllAdapter owner;

    MoreFriendsClickListener( SearchAllAdapter searchAllAdapter) {
        owner = searchAllAdapter;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(owner.activity, SearchMoreStateActivity.class);
        intent.putExtra("style", "FRIEND");
        intent.putExtra("key", owner.keyword);
        owner.activity.startActivity(intent);
    }
}
