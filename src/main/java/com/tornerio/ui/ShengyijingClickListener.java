/*
 * Opens the photo-wall detail screen for a business-circle search result when it is tapped. The
 * entry's photo-wall id and customer id are passed with the "moments" type.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;

import com.tornerio.bean.Search_ALL_Bean;

class ShengyijingClickListener implements View.OnClickListener {
    DynamicListAdapter owner;
    Search_ALL_Bean.TypesBean.ShengyijingBean bean;

    ShengyijingClickListener(DynamicListAdapter owner, Search_ALL_Bean.TypesBean.ShengyijingBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.activity, ZhaopianqiangMainActivity.class);
        // Concatenating with "" turns both ids into Strings, so the detail screen reads them as
        // string extras.
        intent.putExtra("id", ""+bean.getXiangPianQiangID());
        intent.putExtra("UserCustomerID", ""+bean.getUserCustomerId());
        // The type extra is the only value fixed by this listener; the other two extras come from
        // the bean.
        intent.putExtra("type", "moments");
        owner.activity.startActivity(intent);
    }
}
