/*
 * Click handler for a moment's content text. It opens ZhaopianqiangMainActivity with the bean's
 * XiangPianQiangID, user customer ID as strings, and type "moments".
 */
package com.tornerio.adapter;

import android.content.Intent;
import android.view.View;

import com.tornerio.bean.Search_ALL_Bean;
import com.tornerio.ui.ZhaopianqiangMainActivity;

class MomentsOpenListener implements View.OnClickListener {
    final MomentsListAdapter adapter;
    final Search_ALL_Bean.TypesBean.ShengyijingBean bean;

    MomentsOpenListener(MomentsListAdapter adapter, Search_ALL_Bean.TypesBean.ShengyijingBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // The activity comes from the SearchAllAdapter that owns the MomentsListAdapter, so that
        // owner must still hold a live activity.
        Intent intent = new Intent(adapter.owner.activity, ZhaopianqiangMainActivity.class);
        intent.putExtra("id", "" + bean.getXiangPianQiangID());
        intent.putExtra("UserCustomerID", "" + bean.getUserCustomerId());
        intent.putExtra("type", "moments");
        adapter.owner.activity.startActivity(intent);
    }
}
