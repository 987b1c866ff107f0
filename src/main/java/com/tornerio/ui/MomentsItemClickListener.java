/*
 * Opens ZhaopianqiangMainActivity for one ShengyijingBean when its view is clicked. It passes the
 * bean's XiangPianQiang ID and user customer ID with the type "moments". The adapter's fragment
 * supplies the context and starts the activity.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;

import com.tornerio.bean.search.ShengyijingBean;

class MomentsItemClickListener implements View.OnClickListener {
    final SearchDynamicAdapter owner;

    final ShengyijingBean bean;

    MomentsItemClickListener(SearchDynamicAdapter adapter, ShengyijingBean bean) {
        owner = adapter;this.bean = bean;
    }

    public void onClick(View v) {
        Intent intent = new Intent(owner.fragment.getContext(), ZhaopianqiangMainActivity.class);
        // Prefixing "" turns the ids into strings, so the receiver has to read them as string
        // extras.
        intent.putExtra("id","" + bean.getXiangPianQiangID());
        intent.putExtra("UserCustomerID","" + bean.getUserCustomerId());
        intent.putExtra("type","moments");
        owner.fragment.startActivity(intent);
    }
}
