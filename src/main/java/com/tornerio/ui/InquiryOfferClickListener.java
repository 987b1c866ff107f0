/*
 * Opens InquiryOfferDetialActivity for one row of MyInquiryListAdapter, started from the adapter's
 * activity.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;

import com.tornerio.bean.InquiryBean;

class InquiryOfferClickListener implements View.OnClickListener {
    final InquiryBean.TypesBean.DataBean bean;
    final MyInquiryListAdapter owner;

    InquiryOfferClickListener(MyInquiryListAdapter owner, InquiryBean.TypesBean.DataBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(owner.activity, InquiryOfferDetialActivity.class);
        // The id goes in as a string extra under inquiryId, so the receiver must read it as a
        // string.
        intent.putExtra("inquiryId", "" + bean.getId());
        owner.activity.startActivity(intent);
    }
}
