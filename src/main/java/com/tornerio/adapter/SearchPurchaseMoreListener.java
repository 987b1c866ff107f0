package com.tornerio.adapter;

import android.content.Intent;
import android.view.View;

import com.tornerio.ui.SearchMoreStateActivity;

class SearchPurchaseMoreListener implements View.OnClickListener {
    final SearchAllAdapter owner;

    SearchPurchaseMoreListener(SearchAllAdapter searchAllAdapter) {
        this.owner = searchAllAdapter;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.owner.activity, SearchMoreStateActivity.class);
        // The target screen reads "style" and "key" to run the purchase search again.
        intent.putExtra("style", "PURCHASE");
        intent.putExtra("key", owner.keyword);
        this.owner.activity.startActivity(intent);
    }
}
