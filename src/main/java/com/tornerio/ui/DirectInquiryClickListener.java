/*
 * Click handler holding one product bean of InquiryProductAdapter. It starts
 * ImmediateInquiryActivity for that single product from the adapter's activity, passing the
 * inquiry type, title, product id, account id and company name.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;

import com.tornerio.bean.ProductInquiryBean;

class DirectInquiryClickListener implements View.OnClickListener {
     
     private final InquiryProductAdapter holder;
     private final ProductInquiryBean.TypesBean.DataBean bean;
     
     DirectInquiryClickListener(InquiryProductAdapter holder, ProductInquiryBean.TypesBean.DataBean bean) {
          this.holder = holder;
          this.bean = bean;
     }
     
     @Override
     public void onClick(View view) {
          Intent intent = new Intent(this.holder.activity, ImmediateInquiryActivity.class);
          // InquiryType 2 opens the direct-inquiry mode for this one product.
          intent.putExtra("InquiryType", 2);
          intent.putExtra("title", "直接询价");
          intent.putExtra("ProductIDs", this.bean.getProductID());
          // The account id is turned into a String by concatenation, so the receiver must read it
          // as a string extra.
          intent.putExtra("AccountIDs", "" + this.bean.getAccountid());
          // CompanyName is passed as given; the title is always 直接询价 for this entry.
          intent.putExtra("CompanyName", this.bean.getCompanyName());
          this.holder.activity.startActivity(intent);
     }
}
