/*
 * Opens the search-more screen for products with the adapter's current keyword when clicked.
 */
package com.tornerio.adapter;

import android.content.Intent;
import android.view.View;

import com.tornerio.ui.SearchMoreStateActivity;

class SearchMoreClickListener implements View.OnClickListener {
    final SearchAllAdapter holder;

    SearchMoreClickListener(SearchAllAdapter searchAllAdapter) {
        this.holder = searchAllAdapter;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.holder.activity, SearchMoreStateActivity.class);
        intent.putExtra("style", "PRODUCT");
        // The keyword is read at click time, so any change made to it after the listener is
        // created is used.
        intent.putExtra("key", this.holder.keyword);
        this.holder.activity.startActivity(intent);
    }
}
