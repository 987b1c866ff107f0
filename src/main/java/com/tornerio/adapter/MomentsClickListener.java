/*
 * Opens the moments photo screen for one search result when a view is clicked, reaching the
 * starting activity through the adapter's owner.
 */
package com.tornerio.adapter;

import android.content.Intent;
import android.view.View;

import com.tornerio.bean.Search_ALL_Bean;
import com.tornerio.ui.ZhaopianqiangMainActivity;

class MomentsClickListener implements View.OnClickListener {
    final MomentsListAdapter adapter;
    final Search_ALL_Bean.TypesBean.ShengyijingBean moment;

    MomentsClickListener(MomentsListAdapter momentsListAdapter, Search_ALL_Bean.TypesBean.ShengyijingBean shengyijingBean) {
        this.adapter = momentsListAdapter;
        this.moment = shengyijingBean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.adapter.owner.activity, ZhaopianqiangMainActivity.class);
        // Both ids are sent as strings built by concatenation, and type is fixed to "moments".
        intent.putExtra("id", this.moment.getXiangPianQiangID() + "");
        intent.putExtra("UserCustomerID", this.moment.getUserCustomerId() + "");
        intent.putExtra("type", "moments");
        this.adapter.owner.activity.startActivity(intent);
    }
}
