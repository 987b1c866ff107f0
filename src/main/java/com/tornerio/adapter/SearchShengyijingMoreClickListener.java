/*
 * Reads the owning SearchAllAdapter's activity and keyword when clicked, so the intent carries the
 * keyword current at that moment. The same activity both builds the intent and launches it.
 */
package com.tornerio.adapter;

import android.content.Intent;
import android.view.View;

import com.tornerio.ui.SearchMoreStateActivity;

/**
 * Opens the "more results" screen in the DICVIEW style for the current search keyword.
 */
class SearchShengyijingMoreClickListener implements View.OnClickListener {
    final SearchAllAdapter owner;

    SearchShengyijingMoreClickListener(SearchAllAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.activity, SearchMoreStateActivity.class);
        intent.putExtra("style", "DICVIEW");
        intent.putExtra("key", owner.keyword);
        owner.activity.startActivity(intent);
    }
}
