/*
 * List-item click handler that opens ZhaopianqiangMainActivity for the ShengyijingBean it was
 * built with, rather than for the clicked position. It sets the same extras as
 * MomentsItemClickListener: string ids and the type "moments".
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tornerio.bean.search.ShengyijingBean;

class ShengyijingItemClickListener implements AdapterView.OnItemClickListener {
    final SearchDynamicAdapter owner;

    final ShengyijingBean bean;

    ShengyijingItemClickListener(SearchDynamicAdapter adapter, ShengyijingBean shengyijingBean) {
        owner = adapter;bean = shengyijingBean;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // parent, view, position and id are all ignored, so every item of the list opens the same
        // bean.
        Intent intent = new Intent(owner.fragment.getContext(), ZhaopianqiangMainActivity.class);
        intent.putExtra("id","" + bean.getXiangPianQiangID());
        intent.putExtra("UserCustomerID","" + bean.getUserCustomerId());
        intent.putExtra("type","moments");
        owner.fragment.startActivity(intent);
    }
}
