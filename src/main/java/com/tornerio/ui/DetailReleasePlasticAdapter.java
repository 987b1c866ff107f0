/*
 * Row adapter of DetailRelaseActivity. bindItem fills each row's texts and attaches an
 * EntrustReleaseItemClickListener to the row layout, which opens the entrust screen with strType
 * "888".
 */
package com.tornerio.ui;

import android.content.Context;
import android.view.View;

import com.tornerio.adapter.CommonViewHolder;
import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.bean.CompanyReleaseBean;
import com.tornerio.utils.CommonUtils;
import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

import java.util.List;

/**
 * Binds one release row: name line, tonnage, price, date, area, and an always-visible entrust
 * button.
 */
class DetailReleasePlasticAdapter extends LayoutItemAdapter<CompanyReleaseBean.DataListBean> {

    /**
     * Read by EntrustReleaseItemClickListener to build and start its intent.
     */
    final DetailRelaseActivity activity;

    DetailReleasePlasticAdapter(DetailRelaseActivity detailRelaseActivity, Context context, int layoutId, List<CompanyReleaseBean.DataListBean> datas) {
        super(context, layoutId, datas);

        activity = detailRelaseActivity;
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, CompanyReleaseBean.DataListBean bean) {
        // Joins name, brand and enterprise with four and then two spaces; a null part shows as the
        // text "null".
        holder.setText(R.id.item_detail_name, bean.getMaterialName() + "    " + bean.getBrandName() + "  " + bean.getEnterpriseName());
        holder.setText(R.id.item_detail_weight, bean.getNumber() + "吨");

        // The price is truncated to int before the test. Any price below 1, such as 0.5, shows the
        // negotiable label instead of a number.
        holder.setText(R.id.item_detail_unit, (int) bean.getPrice() == 0
                ? ("面议")
                : (CommonUtils.formatPrice(bean.getPrice()) + "元/吨"));

        // Keeps only the part before the first space, so "2020-01-02 10:00" shows as "2020-01-02".
        // Text with no space is shown whole.
        holder.setText(R.id.item_detail_time, bean.getCreateTime().split(" ")[0]);

        // The label is fixed to 截止时间 on every row.
        holder.setText(R.id.item_name_time, "截止时间");

        // Shows "--" when the area name is empty.
        holder.setText(R.id.item_detail_adress, StringUtils.isNotEmpty(bean.getAreaName()) ? bean.getAreaName() : "--");

        // The button is made visible and labelled 委托 on every row; no listener is set on the
        // button itself here.
        holder.setVisibility(R.id.item_detail_btn, View.VISIBLE);
        holder.setText(R.id.item_detail_btn, "委托");

        // A new listener per bind holds this adapter and the row's bean, so each row opens its own
        // item.
        holder.setClickListener(R.id.item_detail_layout, new EntrustReleaseItemClickListener(this, bean));
    }
}
