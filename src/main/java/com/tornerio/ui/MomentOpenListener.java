/*
 * Built for each bound result row with that row's bean, so a tap opens the moment the listener was
 * created for. The adapter's activity is the context.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;

import com.tornerio.bean.Search_ALL_Bean;

/**
 * Tap on the content of a moment in the search results: opens its photo wall.
 */
class MomentOpenListener implements View.OnClickListener {
    final DynamicListAdapter owner;
    final Search_ALL_Bean.TypesBean.ShengyijingBean bean;

    MomentOpenListener(DynamicListAdapter owner, Search_ALL_Bean.TypesBean.ShengyijingBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.activity, ZhaopianqiangMainActivity.class);
        // Both ids are sent as strings, made by joining each value to empty text.
        intent.putExtra("id", "" + bean.getXiangPianQiangID());
        intent.putExtra("UserCustomerID", "" + bean.getUserCustomerId());
        intent.putExtra("type", "moments");
        owner.activity.startActivity(intent);
    }
}
