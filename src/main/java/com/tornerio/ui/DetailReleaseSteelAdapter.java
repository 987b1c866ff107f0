/*
 * Row adapter of DetailRelaseActivity that fills each release row and attaches a
 * CompanyReleaseClickListener, which holds this adapter and the row's bean.
 */
package com.tornerio.ui;

import android.content.Context;

import com.tornerio.adapter.CommonViewHolder;
import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.bean.CompanyReleaseBean;
import com.tornerio.utils.CommonUtils;
import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

import java.util.List;

class DetailReleaseSteelAdapter extends LayoutItemAdapter<CompanyReleaseBean.DataListBean> {

    final DetailRelaseActivity activity;

    /**
     * Items in the raw list must be CompanyReleaseBean.DataListBean, since bindItem receives them
     * as that type.
     */
    DetailReleaseSteelAdapter(final DetailRelaseActivity activity, final Context context, final int layoutId, final List items) {
        super(context, layoutId, items);
        this.activity = activity;
    }

    @Override
    protected void bindItem(final CommonViewHolder holder, final int postion, final CompanyReleaseBean.DataListBean bean) {
        // The name line joins material and product with four spaces; either value may be null and
        // would then show as the text "null".
        holder.setText(R.id.item_detail_name, bean.getMaterialName() + "    " + bean.getProductname());
        // Shows the number followed by 吨, so a number of 30 shows "30吨".
        holder.setText(R.id.item_detail_weight, bean.getNumber() + "吨");
        // The price is truncated to an int before the check, so any price below 1 shows the
        // negotiable label instead of a per-ton figure.
        holder.setText(R.id.item_detail_unit, (int) bean.getPrice() == 0 ? "面议" : CommonUtils.formatPrice(bean.getPrice()) + "元/吨");
        // Keeps only the part before the first space, so a "date time" value shows just the date;
        // a null create time throws here.
        holder.setText(R.id.item_detail_time, bean.getCreateTime().split(" ")[0]);
        // Prefers the full address and falls back to the area name, which is shown without any
        // further check.
        holder.setText(R.id.item_detail_adress, StringUtils.isNotEmpty(bean.getAddress()) ? bean.getAddress() : bean.getAreaName());
        // Unlike the plastic adapter, this row opens through CompanyReleaseClickListener, not
        // EntrustReleaseItemClickListener.
        holder.setClickListener(R.id.item_detail_layout, new CompanyReleaseClickListener(this, bean));

    }
}
