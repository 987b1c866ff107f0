/*
 * Binds each inquiry DataBean to a row of MyInquiryListActivity's recycler list: a status icon,
 * processing type, purchase number, product name, quantity, deadline date and a highlighted offer
 * count. The row's click listener receives this adapter and the bean. Its long-click listener also
 * receives the position.
 */
package com.tornerio.ui;

import android.content.Context;
import android.text.Html;

import com.tornerio.adapter.RecyclerItemHolder;
import com.tornerio.adapter.SimpleRecyclerAdapter;
import com.tornerio.bean.InquiryBean;
import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

import java.util.List;

class MyInquiryListAdapter extends SimpleRecyclerAdapter<InquiryBean.TypesBean.DataBean> {
    final MyInquiryListActivity activity;

    MyInquiryListAdapter(MyInquiryListActivity activity, Context context, int layoutID, List<InquiryBean.TypesBean.DataBean> datas) {
        super(context, layoutID, datas);

        this.activity = activity;
    }

    @Override
    protected void convert(RecyclerItemHolder holder, int position, InquiryBean.TypesBean.DataBean bean) {

        // State takes priority over expiry: states 1, -1 and 4 pick their icons first, and the
        // expired icon appears only for other states when getIsGuoQi() is 1. Any other case sets
        // no image, so a recycled holder keeps its previous icon.
        if (bean.getState() == 1) {
            holder.setImageResource(R.id.inquiry_left_img, R.drawable.inquiry_running_min);
        } else if (bean.getState() == -1) {
            holder.setImageResource(R.id.inquiry_left_img, R.drawable.inquiry_cance_min);
        } else if (bean.getState() == 4) {
            holder.setImageResource(R.id.inquiry_left_img, R.drawable.inquiry_end_min);
        } else if (bean.getIsGuoQi() == 1) {
            holder.setImageResource(R.id.inquiry_left_img, R.drawable.inquiry_outtime_min);
        }

        holder.setText(R.id.inquiry_left_type_tv, bean.getJiaGongName());
        holder.setText(R.id.inquiry_ordername_tv, bean.getPurchaseNo());
        holder.setText(R.id.inquiry_name_tv, bean.getProductName());
        holder.setText(R.id.inquiry_number_tv, "数量: " + bean.getNum() + " " + bean.getUnit());
        if (StringUtils.isNotEmpty(bean.getEndTime()))
            holder.setText(R.id.inquiry_time_tv, "截止日期: " + bean.getEndTime().substring(0, bean.getEndTime().indexOf(" ")));
        holder.setText(R.id.inquiry_offer_number_tv, Html.fromHtml("已有<font color=\"#FC4902\">" + bean.getOfferCount() + "</font>家报价"));
        holder.setClickListener(R.id.item_inquiry_layout, new InquiryOfferClickListener(this, bean));
        holder.setLongClickListener(R.id.item_inquiry_layout, new InquiryItemLongClickListener(this, bean, position), position);
    }

}
