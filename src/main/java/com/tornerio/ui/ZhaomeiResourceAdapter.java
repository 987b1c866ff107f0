/*
 * Binds untyped list items for ZhaomeiFragment, casting each to ZhaoMeiCommonBean. accountId3
 * selects one of three name and address layouts, and weight, price, date and a
 * ZhaoMeiBulkOpenClickListener are set for every row.
 */
package com.tornerio.ui;

import android.content.Context;
import android.view.View;

import com.tornerio.adapter.CommonViewHolder;
import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.bean.ZhaoMeiCommonBean;
import com.tornerio.utils.CommonUtils;
import com.example.ui.R;

import java.util.List;

class ZhaomeiResourceAdapter extends LayoutItemAdapter {
    final MingqiResourceActivity.ZhaomeiFragment fragment;

    ZhaomeiResourceAdapter(MingqiResourceActivity.ZhaomeiFragment fragment, Context context, int layout, List items) {
        super(context, layout, items);
        this.fragment = fragment;
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, Object item_) {
        // Because the adapter is raw, nothing checks item types before this cast, and a different
        // type throws ClassCastException.
        ZhaoMeiCommonBean item = (ZhaoMeiCommonBean) item_;
        // Any accountId3 other than the three codes sets no name or address, so those views keep
        // their current text.
        if (fragment.accountId3.equals("666")) {
            // Qnet gets 大卡 even when it is zero.
            holder.setText(R.id.item_detail_name, item.getMaterialName() + "    " + item.getProductname() + "  " + item.getQnet() + "大卡");
            holder.setText(R.id.item_detail_adress, item.getAddress());
        } else if (fragment.accountId3.equals("999")) {
            holder.setText(R.id.item_detail_name, item.getMaterialName() + "    " + item.getEnterpriseName() + "  " + item.getBrandName());
            holder.setVisibility(R.id.item_detail_btn, View.VISIBLE);
            holder.setText(R.id.item_detail_btn, "委托");
            holder.setText(R.id.item_detail_adress, item.getAreaName());
        } else if (fragment.accountId3.equals("777")) {
            holder.setText(R.id.item_detail_name, item.getMaterialName() + "    " + item.getProductname());
            holder.setText(R.id.item_detail_adress, item.getAddress());
        }
        holder.setText(R.id.item_detail_weight, item.getNumber() + "吨");
        // The int cast truncates, so a price of 0.5 also shows 面议.
        holder.setText(R.id.item_detail_unit, ((int) item.getPrice()) == 0 ? "面议" : CommonUtils.formatPrice(item.getPrice()) + "元/吨");
        holder.setText(R.id.item_detail_time, item.getCreateTime().split(" ")[0]);
        holder.setClickListener(R.id.item_detail_layout, new ZhaoMeiBulkOpenClickListener(this, item));
    }
}
