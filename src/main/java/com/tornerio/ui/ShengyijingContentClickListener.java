/*
 * Click handler for a moment found by the all-type search: it reads the photo wall id and owner id
 * from the bound Search_ALL_Bean item and starts ZhaopianqiangMainActivity.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;

import com.tornerio.bean.Search_ALL_Bean;

/**
 * Opens the photo wall screen for one search result item.
 */
class ShengyijingContentClickListener implements View.OnClickListener {
    final DynamicListAdapter owner;
    final Search_ALL_Bean.TypesBean.ShengyijingBean bean;

    ShengyijingContentClickListener(DynamicListAdapter owner, Search_ALL_Bean.TypesBean.ShengyijingBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // The adapter's activity is both the intent's context and the starter, unlike the
        // search-fragment listener, which goes through a fragment.
        Intent intent = new Intent(owner.activity, ZhaopianqiangMainActivity.class);
        // The ids are passed as strings; "" + value turns even a null into the text "null".
        intent.putExtra("id", "" + bean.getXiangPianQiangID());
        intent.putExtra("UserCustomerID", "" + bean.getUserCustomerId());
        // The type "moments" tells ZhaopianqiangMainActivity which kind of content it is showing.
        intent.putExtra("type", "moments");
        owner.activity.startActivity(intent);
    }
}
