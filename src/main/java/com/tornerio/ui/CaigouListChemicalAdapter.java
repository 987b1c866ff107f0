/*
 * Binds one purchase entry of the chemical list to its row: material, brand and enterprise names,
 * price, area and date, with placeholders for missing values. It also attaches call and follow
 * listeners that receive this adapter and the item.
 */
package com.tornerio.ui;

import android.content.Context;
import android.text.TextUtils;

import com.tornerio.adapter.CommonViewHolder;
import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.bean.ZhaoMeiCommonBean;
import com.tornerio.utils.CommonUtils;
import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

import java.util.List;

class CaigouListChemicalAdapter extends LayoutItemAdapter<ZhaoMeiCommonBean> {
    final CaigouListActivity activity;

    CaigouListChemicalAdapter(CaigouListActivity activity, Context context, int layoutId, List<ZhaoMeiCommonBean> dataList) {
        super(context, layoutId, dataList);
        this.activity = activity;
    }

    @Override
    protected void bindItem(CommonViewHolder viewHolder, int position, ZhaoMeiCommonBean item) {
        String materialName = item.getMaterialName();
        String emptyText = "--";
        // A null name and the literal text "null" both show "--"; an empty string passes the test
        // and is shown as it is.
        if(materialName != null && !item.getMaterialName().equals("null")) {
            viewHolder.setText(R.id.item_caigou_pz, item.getMaterialName());
        } else {
            viewHolder.setText(R.id.item_caigou_pz, "--");
        }

        if(item.getBrandName() != null && !item.getBrandName().equals("null")) {
            viewHolder.setText(R.id.item_caigou_pp, item.getBrandName());
        } else {
            viewHolder.setText(R.id.item_caigou_pp, "--");
        }

        // The background only signals whether a number exists; the call listener below is attached
        // either way.
        viewHolder.setBackgroundResource(R.id.item_caigou_call, StringUtils.isNotEmpty(item.getMobilePhone())?R.drawable.corners_btn_green:R.drawable.corners_btn_unuse);

        if(item.getEnterpriseName() != null && !item.getEnterpriseName().equals("null")) {
            viewHolder.setText(R.id.item_caigou_cc, item.getEnterpriseName());
        } else {
            viewHolder.setText(R.id.item_caigou_cc, "--");
        }

        // The cast truncates, so a price of 0.8 becomes 0 and shows "面议", while 1.0 or more is
        // formatted with the per-ton suffix.
        viewHolder.setText(R.id.item_caigou_price, (int)item.getPrice() == 0?"面议":CommonUtils.formatPrice(item.getPrice()) + "元/吨");
        viewHolder.setText(R.id.item_caigou_adress, StringUtils.isNotEmpty(item.getAreaName())?item.getAreaName():emptyText);
        if(!TextUtils.isEmpty(item.getLastUpdateTime())) {
            String lastUpdateTime = item.getLastUpdateTime();
            // Only the text before the first space is kept; an empty time skips this call, so the
            // view keeps whatever date it showed before.
            viewHolder.setText(R.id.item_caigou_time, lastUpdateTime.split(" ")[0]);
        }

        viewHolder.setClickListener(R.id.item_caigou_call, new ZhaoMeiCallClickListener(this, item));
        viewHolder.setClickListener(R.id.item_caigou_gh, new ZhaoMeiFollowClickListener(this, item));
    }
}
