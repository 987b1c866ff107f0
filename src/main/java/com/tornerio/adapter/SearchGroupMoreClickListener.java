/*
 * Reads the owning SearchAllAdapter's activity and keyword when the view is clicked, not when the
 * listener is built, so the keyword sent is the one current at the tap.
 */
package com.tornerio.adapter;

import android.content.Intent;
import android.view.View;

import com.tornerio.ui.SearchMoreStateActivity;

/**
 * Opens the full group search results for the current keyword.
 */
class SearchGroupMoreClickListener implements View.OnClickListener
{
    final SearchAllAdapter host;

    SearchGroupMoreClickListener(SearchAllAdapter host)
    {
        this.host = host;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(this.host.activity, SearchMoreStateActivity.class);
        intent.putExtra("style", "GROUP");
        intent.putExtra("key", host.keyword);
        this.host.activity.startActivity(intent);
    }
}
