/*
 * Click handler for one item of the search dynamics list: it builds an intent for
 * ZhaopianqiangMainActivity from the bound ShengyijingBean and starts it through the adapter's
 * fragment.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;

import com.tornerio.bean.search.ShengyijingBean;

/**
 * Opens the photo wall for the tapped moment.
 */
class SearchShengyijingContentClickListener implements View.OnClickListener {
    final SearchDynamicAdapter adapter;
    final ShengyijingBean bean;

    SearchShengyijingContentClickListener(SearchDynamicAdapter adapter, ShengyijingBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.fragment.getContext(), ZhaopianqiangMainActivity.class);
        // Ids are passed as strings by concatenating with "", so the receiver must read them as
        // strings.
        intent.putExtra("id", this.bean.getXiangPianQiangID() + "");
        intent.putExtra("UserCustomerID", this.bean.getUserCustomerId() + "");
        // The type is a constant here, so every item opened from this list goes in as moments.
        intent.putExtra("type", "moments");
        this.adapter.fragment.startActivity(intent);
    }
}
