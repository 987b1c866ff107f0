/*
 * Binds each quotation offer to a list row. The row shows the offerer's avatar, name and company,
 * then price per unit, freight, tax rate and stocking period, and the optional remark. Each row's
 * transaction button gets a listener built from that row's data. The owning detail activity is
 * kept for the listeners to reach.
 */
package com.tornerio.ui;

import android.content.Context;
import android.view.View;

import com.tornerio.adapter.CommonViewHolder;
import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.bean.QuotatiOfferBean;
import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

import java.util.List;

class OfferListAdapter extends LayoutItemAdapter<QuotatiOfferBean.TypesBean.DataBean> {
    final InquiryOfferDetialActivity activity;

    OfferListAdapter(InquiryOfferDetialActivity inquiryOfferDetialActivity, Context context, int layoutId, List data) {
        super(context, layoutId, data);
        this.activity = inquiryOfferDetialActivity;
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, QuotatiOfferBean.TypesBean.DataBean data) {
        holder.setUserHeadImage(R.id.offer_usericon_img, data.getHeadImg());
        // The contact person is preferred, and the customer name is used when the contact person
        // is empty.
        holder.setText(R.id.item_offer_username_tv, StringUtils.isNotEmpty(data.getContactPerson()) ? data.getContactPerson() : data.getUserCustomerName());
        holder.setText(R.id.offer_companyname_tv, data.getCompanyName());
        // For example, price 12.5 with unit 吨 shows as ￥12.5/吨.
        holder.setText(R.id.offer_tv, "￥" + data.getPrice() + "/" + data.getUnit());
        // Only the exact string "0.00" is shortened to "0", and other values such as "15.50" show
        // as given. getYunFei must not return null here.
        holder.setText(R.id.offer_money_tv, "￥" + (data.getYunFei().equals("0.00") ? "0" : data.getYunFei()));
        holder.setText(R.id.offer_pricetaxrate_tv, "价格税率:" + data.getJiaGeShuiLv() + "%");
        holder.setText(R.id.offer_stockingperiod_tv, "备货期:" + data.getBeiHuoQi() + "天");
        // The remark row is shown only when a supplementary note exists, and it
        // is hidden otherwise.
        if (StringUtils.isNotEmpty(data.getBuChongShuoMing())) {
            holder.setVisibility(R.id.offer_remaker_line, View.VISIBLE);
            holder.setVisibility(R.id.offer_remaker_layout, View.VISIBLE);
            holder.setText(R.id.offer_remaker_tv, data.getBuChongShuoMing());
        } else {
            holder.setVisibility(R.id.offer_remaker_line, View.GONE);
            holder.setVisibility(R.id.offer_remaker_layout, View.GONE);
        }
        // A new listener is made on every bind, so it always carries the data now shown in the
        // row.
        holder.setClickListener(R.id.offer_star_tv, new InquiryTransactionClickListener(this, data));
    }
}
