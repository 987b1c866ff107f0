/*
 * Binds each release item in DetailRelaseActivity's list to its row. Each row shows the name line,
 * weight, unit price, creation date and address, and gets a click listener that receives this
 * adapter and the item.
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

class DetailReleaseAdapter extends LayoutItemAdapter<CompanyReleaseBean.DataListBean> {
    final DetailRelaseActivity detailActivity;

    DetailReleaseAdapter(DetailRelaseActivity activity, Context context, int layoutId, List<CompanyReleaseBean.DataListBean> data) {
        super(context, layoutId, data);
        detailActivity = activity;
    }

    @Override
    protected void bindItem(CommonViewHolder viewHolder, int position, CompanyReleaseBean.DataListBean item) {
        // A heat value of 0 leaves the calorie part blank instead of printing "0大卡".
        viewHolder.setText(R.id.item_detail_name, item.getMaterialName() + "    " + item.getProductname() + "  " + (item.getQnet() == 0 ? "" : item.getQnet() + "大卡"));
        viewHolder.setText(R.id.item_detail_weight, item.getNumber() + "吨");
        // The price is cut to int before the zero check, so any price that truncates to 0, such as
        // 0.5, shows "面议" rather than a number.
        viewHolder.setText(R.id.item_detail_unit, ((int) item.getPrice()) == 0 ? "面议" : CommonUtils.formatPrice(item.getPrice()) + "元/吨");
        // Only the text before the first space of createTime is shown; a value with no space is
        // shown whole.
        viewHolder.setText(R.id.item_detail_time, item.getCreateTime().split(" ")[0]);
        // An empty or missing address is shown as "--".
        viewHolder.setText(R.id.item_detail_adress, (StringUtils.isNotEmpty(item.getAddress()) ? item.getAddress() : "--"));
        viewHolder.setClickListener(R.id.item_detail_layout, new ReleaseItemClickListener(DetailReleaseAdapter.this, item));
    }
}
