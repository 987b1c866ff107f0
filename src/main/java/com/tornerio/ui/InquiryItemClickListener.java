/*
 * Click listener for one row of InquiryMySupplierAdapter. It is bound to that row's supplier
 * DataBean and opens InquiryProductListActivity from the adapter's activity.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;

import com.tornerio.bean.InquiryMySupplierBean;

class InquiryItemClickListener implements View.OnClickListener {

    final InquiryMySupplierAdapter adapter;
    final  InquiryMySupplierBean.TypesBean.DataBean dataBean;

    InquiryItemClickListener(InquiryMySupplierAdapter adapter,
                             InquiryMySupplierBean.TypesBean.DataBean dataBean){
        this.adapter = adapter;
        this.dataBean=dataBean;
    }

    @Override
    public void onClick(View view){
        Intent intent = new Intent(this.adapter.activity, InquiryProductListActivity.class);
        // The product list is keyed by the supplier's soleUserId, sent under the extra name "id".
        intent.putExtra("id", dataBean.getSoleUserId());
        this.adapter.activity.startActivity(intent);
    }
}
