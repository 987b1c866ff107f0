/*
 * Starts InquiryLaunchTransactionActivity for one OfferListAdapter row, sending its id as a string
 * plus the row bean and the activity's first infoList entry as serializable extras.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tornerio.bean.QuotatiOfferBean;

import java.io.Serializable;

class InquiryTransactionClickListener implements View.OnClickListener {
    final QuotatiOfferBean.TypesBean.DataBean bean;
    final OfferListAdapter owner;

    InquiryTransactionClickListener(OfferListAdapter owner, QuotatiOfferBean.TypesBean.DataBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(owner.activity, InquiryLaunchTransactionActivity.class);
        intent.putExtra("transactionId", "" + bean.getId());
        Bundle bundle = new Bundle();
        bundle.putSerializable("item", bean);
        // infoList must have at least one entry at click time, and that entry must be
        // Serializable, or this throws.
        bundle.putSerializable("item2", (Serializable) owner.activity.infoList.get(0));
        intent.putExtras(bundle);
        owner.activity.startActivity(intent);
    }
}
