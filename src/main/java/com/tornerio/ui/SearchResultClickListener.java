/*
 * Opens ZhaopianqiangMainActivity for the search result bound at construction, tagged with type
 * "moments".
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tornerio.bean.Search_ALL_Bean;

class SearchResultClickListener implements AdapterView.OnItemClickListener {
    final DynamicListAdapter host;
    final Search_ALL_Bean.TypesBean.ShengyijingBean item;

    SearchResultClickListener(DynamicListAdapter host, Search_ALL_Bean.TypesBean.ShengyijingBean item) {
        this.host = host;
        this.item = item;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(host.activity, ZhaopianqiangMainActivity.class);
        // The clicked position and id are ignored, so every row this listener is set on opens the
        // same item. Both ids are turned into strings by appending "".
        intent.putExtra("id", item.getXiangPianQiangID() + "");
        intent.putExtra("UserCustomerID", item.getUserCustomerId() + "");
        intent.putExtra("type", "moments");
        host.activity.startActivity(intent);
    }
}
