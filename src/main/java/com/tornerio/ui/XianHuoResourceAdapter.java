/*
 * Binds each ZhaoMeiCommonBean row for XianHuoFragment. The fragment's keyword picks the name
 * line, the address source and whether the deadline label and button are shown. Weight, price,
 * date and a ZhaoMeiStrTypeClickListener are set the same way for every keyword.
 */
package com.tornerio.ui;

import android.content.Context;
import android.view.View;

import com.tornerio.adapter.CommonViewHolder;
import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.bean.ZhaoMeiCommonBean;
import com.tornerio.utils.CommonUtils;
import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

import java.util.List;

class XianHuoResourceAdapter extends LayoutItemAdapter<ZhaoMeiCommonBean> {
    final XianHuoResourceActivity.XianHuoFragment fragment;

    XianHuoResourceAdapter(final XianHuoResourceActivity.XianHuoFragment fragment, final Context context, final int layoutId, final List items) {
        super(context, layoutId, items);
        this.fragment = fragment;
    }


    @Override
    protected void bindItem(final CommonViewHolder holder, final int pos, final ZhaoMeiCommonBean item) {
        // Names that StringUtils.isEmpty rejects are set to "" on the item itself, so the change
        // stays in the list data.
        if (StringUtils.isEmpty(item.getMaterialName()))
            item.setMaterialName("");
        if (StringUtils.isEmpty(item.getBrandName()))
            item.setBrandName("");
        if (StringUtils.isEmpty(item.getEnterpriseName()))
            item.setEnterpriseName("");
        if (StringUtils.isEmpty(item.getBrandName()))
            item.setBrandName("");

        // Any keyword other than the three codes falls to the last branch, which shows material
        // and brand.
        if (fragment.keyword.equals("666")) {
            // Qnet gets 大卡 only when it is non-zero, e.g. 5500 gives "5500大卡"; zero leaves that
            // part empty.
            holder.setText(R.id.item_detail_name, item.getMaterialName() + "    " + item.getProductname() + "  " + (item.getQnet() != 0 ? item.getQnet() + "大卡" : ""));
            holder.setText(R.id.item_detail_adress, StringUtils.isNotEmpty(item.getAddress()) ? item.getAddress() : "--");
        } else if (fragment.keyword.equals("777")) {
            holder.setText(R.id.item_detail_name, item.getMaterialName() + "    " + item.getProductname());
            holder.setText(R.id.item_detail_adress, StringUtils.isNotEmpty(item.getAddress()) ? item.getAddress() : "--");
        } else if (fragment.keyword.equals("888")) {
            holder.setText(R.id.item_detail_name, item.getMaterialName() + "    " + item.getBrandName() + "  " + item.getEnterpriseName());
            // The first two branches set neither this label nor the button visibility, so those
            // views keep their current state.
            holder.setText(R.id.item_name_time, "截止时间");
            holder.setVisibility(R.id.item_detail_btn, View.VISIBLE);
            holder.setText(R.id.item_detail_adress, StringUtils.isNotEmpty(item.getAreaName()) ? item.getAreaName() : "--");
        } else {
            holder.setText(R.id.item_detail_name, item.getMaterialName() + "  " + item.getBrandName());
            holder.setText(R.id.item_name_time, "截止时间");
            holder.setVisibility(R.id.item_detail_btn, View.VISIBLE);
            holder.setText(R.id.item_detail_adress, StringUtils.isNotEmpty(item.getAreaName()) ? item.getAreaName() : "--");
        }
        holder.setText(R.id.item_detail_btn, "委托");
        holder.setText(R.id.item_detail_weight, item.getNumber() + "吨");
        // The int cast truncates, so a price such as 0.5 counts as 0 and shows 面议.
        holder.setText(R.id.item_detail_unit, ((int) item.getPrice()) == 0 ? "面议" : CommonUtils.formatPrice(item.getPrice()) + "元/吨");
        // Only the text before the first space is shown, e.g. "2020-03-07" from "2020-03-07
        // 14:05:00".
        holder.setText(R.id.item_detail_time, item.getCreateTime().split(" ")[0]);
        holder.setClickListener(R.id.item_detail_layout, new ZhaoMeiStrTypeClickListener(this, item));
    }
}
