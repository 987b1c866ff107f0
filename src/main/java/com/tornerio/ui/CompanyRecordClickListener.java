/*
 * Builds the address of a supplier's transaction record page and opens it in ShowNetPagesActivity
 * when the record button on that supplier's row is tapped.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;

import com.tornerio.bean.InquiryMySupplierBean;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;

/**
 * Click listener on the record button in the supplier list. Opens the record page of the supplier.
 */
class CompanyRecordClickListener implements View.OnClickListener {

    private final InquiryMySupplierAdapter owner;
    private final InquiryMySupplierBean.TypesBean.DataBean bean;

    CompanyRecordClickListener(InquiryMySupplierAdapter adapter, InquiryMySupplierBean.TypesBean.DataBean bean) {
        this.owner = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // 打开谈生意记录列表
        Intent intent = new Intent(owner.activity, ShowNetPagesActivity.class);
        // The query string joins the current user's id, a fixed recordType=1 and the tapped
        // supplier's CompanyAccountId; for example, an account id of 42 ends the address with
        // &CompanyAccountId=42.
        intent.putExtra("url", ApiUrls.gylTransactionRecordUrl + "MyUserCustomerId="
                + CurrentUser.getInstance().userCustomerId
                + "&recordType=1&CompanyAccountId="
                + bean.getCompanyAccountId());
        owner.activity.startActivity(intent);
    }
}
