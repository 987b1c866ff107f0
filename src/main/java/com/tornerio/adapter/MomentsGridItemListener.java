/*
 * Handles taps on a moment's image grid by opening ZhaopianqiangMainActivity with the bean's
 * XiangPianQiangID, user customer ID and type "moments".
 */
package com.tornerio.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tornerio.bean.Search_ALL_Bean;
import com.tornerio.ui.ZhaopianqiangMainActivity;

class MomentsGridItemListener implements AdapterView.OnItemClickListener {
    final MomentsListAdapter adapter;
    final Search_ALL_Bean.TypesBean.ShengyijingBean bean;

    MomentsGridItemListener(MomentsListAdapter adapter, Search_ALL_Bean.TypesBean.ShengyijingBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The clicked position and id are ignored, so every image in the grid opens the same
        // moment screen.
        Intent intent = new Intent(adapter.owner.activity, ZhaopianqiangMainActivity.class);
        intent.putExtra("id", "" + bean.getXiangPianQiangID());
        intent.putExtra("UserCustomerID", "" + bean.getUserCustomerId());
        intent.putExtra("type", "moments");
        adapter.owner.activity.startActivity(intent);
    }
}
