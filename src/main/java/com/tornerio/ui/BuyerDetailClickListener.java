/*
 * Opens a web page of transaction records for one buyer when a view is clicked. The URL joins a
 * base address with the current user's customer id, a fixed record type of 2 and the buyer's
 * company account id, and ShowNetPagesActivity shows it.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;

import com.tornerio.bean.InquiryMyBuyerBean;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;

class BuyerDetailClickListener implements View.OnClickListener {
    final InquiryMyBuyerAdapter parent;

    final InquiryMyBuyerBean.TypesBean.DataBean buyer;

    BuyerDetailClickListener(InquiryMyBuyerAdapter parent,
                             InquiryMyBuyerBean.TypesBean.DataBean buyer) {
        this.parent = parent;
        this.buyer = buyer;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.parent.activity, ShowNetPagesActivity.class);
        // The parameters are appended straight after the base URL, so that base must end where the
        // first parameter can follow.
        intent.putExtra("url", ApiUrls.gylTransactionRecordUrl + "MyUserCustomerId=" + CurrentUser.getInstance().userCustomerId + "&recordType=2&CompanyAccountId=" + this.buyer.getCompanyAccountId());
        this.parent.activity.startActivity(intent);
    }
}
