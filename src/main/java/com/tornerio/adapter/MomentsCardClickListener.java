/*
 * Opens ZhaopianqiangMainActivity from the owning SearchAllAdapter's activity when a moments card
 * is clicked. It passes the bean's XiangPianQiangID and user customer ID, plus type "moments".
 */
package com.tornerio.adapter;

import android.content.Intent;
import android.view.View;

import com.tornerio.bean.Search_ALL_Bean;
import com.tornerio.ui.ZhaopianqiangMainActivity;

class MomentsCardClickListener implements View.OnClickListener {
    final MomentsListAdapter adapter;
    final Search_ALL_Bean.TypesBean.ShengyijingBean bean;

    MomentsCardClickListener(MomentsListAdapter adapter, Search_ALL_Bean.TypesBean.ShengyijingBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // Prefixing "" turns each ID into a String extra, so the receiving activity has to read
        // them as strings.
        Intent intent = new Intent(adapter.owner.activity, ZhaopianqiangMainActivity.class);
        intent.putExtra("id", "" + bean.getXiangPianQiangID());
        intent.putExtra("UserCustomerID", "" + bean.getUserCustomerId());
        intent.putExtra("type", "moments");
        adapter.owner.activity.startActivity(intent);
    }
}
