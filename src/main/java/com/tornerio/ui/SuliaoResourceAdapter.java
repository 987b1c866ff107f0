/*
 * Raw-typed adapter for MingqiResourceActivity's Suliao fragment. Each item is cast to
 * ZhaoMeiCommonBean and bound to its row: material, brand and enterprise names, a visible action
 * button, price, date, weight and area. The row gets a ZhaoMeiOrderClickListener that holds this
 * adapter and the bean.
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

class SuliaoResourceAdapter extends LayoutItemAdapter {
    final MingqiResourceActivity.SuliaoFragment fragment;

    SuliaoResourceAdapter(MingqiResourceActivity.SuliaoFragment suliaoFragment, Context context, int layoutId, List<?> data) {
        super(context, layoutId, data);
        fragment = suliaoFragment;
    }

    @Override
    protected void bindItem(CommonViewHolder viewHolder, int position, Object item) {
        // Every element of the data list must be a ZhaoMeiCommonBean, otherwise this cast throws
        // ClassCastException.
        ZhaoMeiCommonBean bean = (ZhaoMeiCommonBean) item;
        viewHolder.setText(R.id.item_detail_name, bean.getMaterialName() + "    " + bean.getBrandName() + "  " +
                bean.getEnterpriseName());
        viewHolder.setVisibility(R.id.item_detail_btn, View.VISIBLE);
        viewHolder.setText(R.id.item_detail_btn, "委托");
        viewHolder.setText(R.id.item_detail_unit,
                ((int) bean.getPrice()) == 0 ? "面议" : CommonUtils.formatPrice(bean.getPrice()) + "元/吨");

        // Only the text before the first space of createTime is shown.
        viewHolder.setText(R.id.item_detail_time, bean.getCreateTime().split(" ")[0]);
        viewHolder.setText(R.id.item_detail_weight, bean.getNumber() + "/吨");
        viewHolder.setText(R.id.item_detail_adress, bean.getAreaName());


        viewHolder.setClickListener(R.id.item_detail_layout, new ZhaoMeiOrderClickListener(SuliaoResourceAdapter.this, bean));
    }
}
