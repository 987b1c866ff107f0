/*
 * Binds one supplier entry per row for InquiryMySupplierActivity: head image, display name,
 * optional city and job with their divider lines, company name, and two click targets. The product
 * list link gets an InquiryItemClickListener and the record link gets a
 * CompanyRecordClickListener. Both are built with this adapter and the row's data, so a tap acts
 * on that supplier.
 */
package com.tornerio.ui;

import android.content.Context;
import android.view.View;

import com.tornerio.adapter.CommonViewHolder;
import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.bean.InquiryMySupplierBean;
import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

import java.util.List;

class InquiryMySupplierAdapter extends LayoutItemAdapter<InquiryMySupplierBean.TypesBean.DataBean> {
    final InquiryMySupplierActivity activity;

    InquiryMySupplierAdapter(InquiryMySupplierActivity activity, Context context, int layoutId, List<InquiryMySupplierBean.TypesBean.DataBean> items) {
        super(context, layoutId, items);
        this.activity = activity;
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, InquiryMySupplierBean.TypesBean.DataBean data) {
        String uname;
        // data is used without a null check, so every item in the list must be non-null.
        holder.setUserHeadImage(R.id.item_mysupplier_left_img, data.getHeadImg());
        // The company contact is preferred as the display name; an empty contact falls back to the
        // user name.
        if (StringUtils.isNotEmpty(data.getCompanyContact())) {
            uname = data.getCompanyContact();
        } else {
            uname = data.getUserName();
        }
        holder.setText(R.id.item_mysupplier_name_tv, uname);
        // Each optional field hides its separator line when empty, and its text view is cleared.
        if (StringUtils.isNotEmpty(data.getCity())) {
            holder.setVisibility(R.id.top_line, View.VISIBLE);
            holder.setText(R.id.item_mysupplier_city_tv, data.getCity());
        } else {
            holder.setVisibility(R.id.top_line, View.GONE);
            holder.setText(R.id.item_mysupplier_city_tv, "");
        }
        if (StringUtils.isNotEmpty(data.getPosition())) {
            holder.setVisibility(R.id.boom_line, View.VISIBLE);
            holder.setText(R.id.item_mysupplier_job_tv, data.getPosition());
        } else {
            holder.setVisibility(R.id.boom_line, View.GONE);
            holder.setText(R.id.item_mysupplier_job_tv, "");
        }
        holder.setText(R.id.item_mysupplier_address_tv, data.getCompanyName());
        // Listeners are created anew on each bind, so they carry the current row's data and not an
        // earlier item's.
        holder.setClickListener(R.id.item_mysupplier_productlist_tv, new InquiryItemClickListener(this, data));
        // The product list link is set visible on every bind, whatever an earlier bind left.
        holder.setVisibility(R.id.item_mysupplier_productlist_tv, View.VISIBLE);
        holder.setClickListener(R.id.item_mysupplier_paylist_tv, new CompanyRecordClickListener(this, data));
    }
}
