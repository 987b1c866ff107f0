package com.tornerio.adapter;

import android.content.Intent;
import android.view.View;

import com.tornerio.ui.SearchMoreStateActivity;

/**
 * Opens the full group search results for the current keyword.
 */
class SearchMoreClickListener3 implements View.OnClickListener
{
    final SearchAllAdapter host;

    SearchMoreClickListener3(SearchAllAdapter host)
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
