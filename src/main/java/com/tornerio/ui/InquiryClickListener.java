/*
 * Opens the immediate-inquiry screen as a 委托采购 request for the single product row this listener
 * was created with, started from the adapter's activity.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;

import com.tornerio.bean.ProductInquiryBean;

class InquiryClickListener implements View.OnClickListener {

    final ProductInquiryBean.TypesBean.DataBean bean;
    final InquiryProductAdapter adapter;

    InquiryClickListener(InquiryProductAdapter adapter, ProductInquiryBean.TypesBean.DataBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, ImmediateInquiryActivity.class);
        intent.putExtra("InquiryType", 1);
        intent.putExtra("title", "委托采购");
        intent.putExtra("ProductIDs", bean.getProductID());
        // Appending "" turns the account id into a String, so the receiving screen reads it as a
        // string extra.
        intent.putExtra("AccountIDs", bean.getAccountid()+"");
        intent.putExtra("CompanyName", bean.getCompanyName());
        adapter.activity.startActivity(intent);
    }
}
