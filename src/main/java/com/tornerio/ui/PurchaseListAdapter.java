/*
 * Fills one row of the purchase info list from a PurchaseEntityBean, using the activity for time
 * formatting and colors. Empty fields fall back to defaults: the name falls back to the mid
 * industry, a zero quantity or an empty province shows "不限", and an empty refusal reason shows " 无
 * ". The status badge style follows IsJieSu.
 */
package com.tornerio.ui;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.tornerio.adapter.CommonViewHolder;
import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.bean.PurchaseEntityBean;
import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

import java.util.List;

class PurchaseListAdapter extends LayoutItemAdapter<PurchaseEntityBean> {
    final MyPurchaseInfoActivity mTarget;

    PurchaseListAdapter(MyPurchaseInfoActivity target, Context context, int resLayout, List<PurchaseEntityBean> listdatas) {
        super(context, resLayout, listdatas);
        this.mTarget = target;
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, PurchaseEntityBean item) {
        // The small industry name is preferred; the mid industry name is used only when it is
        // empty.
        holder.setText(R.id.purchase_name, StringUtils.isNotEmpty(item.getSmallIndustryName()) ? item.getSmallIndustryName() : item.getMidIndustryName());
        holder.setText(R.id.purchase_detail, item.getCaiGouInfo());
        // An empty time leaves the view's current text unchanged.
        if (!TextUtils.isEmpty(item.getCreateTime())) {
            holder.setText(R.id.purchase_time, mTarget.formatTime(item.getCreateTime()));
        }
        // For example, a count of 5 with unit 件 shows "5件", and a count of 0 shows "不限".
        holder.setText(R.id.purchase_num, (item.getCaiGouCount() == 0) ? "不限" : item.getCaiGouCount() + item.getDanWei());
        holder.setText(R.id.purchase_local, StringUtils.isNotEmpty(item.getProvinceName()) ? item.getProvinceName() : "不限");
        // The supplier quote line shows only for a positive count, e.g. 3 gives "3家供应商报价".
        if (item.getBaoJiaCount() > 0) {
            holder.setVisibility(R.id.purchase_local_num, View.VISIBLE);
            holder.setText(R.id.purchase_local_num, item.getBaoJiaCount() + "家供应商报价");
        } else {
            holder.setVisibility(R.id.purchase_local_num, View.GONE);
        }
        if (StringUtils.isNotEmpty(item.getTypeID()) && item.getTypeID() == -1) {
            holder.setVisibility(R.id.price_types, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.price_types, View.GONE);
        }
        // The memo gets a ￥ prefix only when it is numeric, e.g. "120" shows "￥120"; other text is
        // shown as is.
        holder.setText(R.id.purchase_price, StringUtils.isNumeric(item.getMemo()) ? "￥" + item.getMemo() : item.getMemo());
        holder.setText(R.id.purchase_tips, item.getBaojiashuoming());
        holder.setText(R.id.purchase_result, StringUtils.isNotEmpty((item.getJuJueYuanYin())) ? item.getJuJueYuanYin() : " 无 ");
        holder.setImageUrl(R.id.purchase_image, item.getZMImgUrl());

        // The explanation block is always hidden in this list.
        holder.getRootView().findViewById(R.id.purchase_shuoming_ll).setVisibility(View.GONE);

        // The badge is made visible first. IsJieSu 1 shows "已结束" with the unchecked style and 0
        // shows "采购中"; any other value keeps the badge's previous text and style.
        holder.setVisibility(R.id.purchase_statu, View.VISIBLE);
        if (item.getIsJieSu() == 1) {
            holder.setText(R.id.purchase_statu, "已结束");
            holder.setBackgroundResource(R.id.purchase_statu, R.drawable.corners_check_false);
            holder.setTextColor(R.id.purchase_statu, ContextCompat.getColor(mTarget.mContext, R.color.caigou_corlor));
        } else if (item.getIsJieSu() == 0) {
            holder.setTextColor(R.id.purchase_statu, ContextCompat.getColor(mTarget.mContext, R.color.customer_text_color1));
            holder.setText(R.id.purchase_statu, "采购中");
            holder.setBackgroundResource(R.id.purchase_statu, R.drawable.corners_check);
        }
    }
}
