/*
 * Adapter for the purchase list. It fills each row from a ZhaoMeiCommonBean: material, brand,
 * area, price, company and update time. It also wires a call button that contacts the listed phone
 * and a second button that opens the item, each through its own listener.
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

class CaigouListAdapter extends LayoutItemAdapter<ZhaoMeiCommonBean> {
    final CaigouListActivity activity;

    CaigouListAdapter(CaigouListActivity caigouListActivity, Context context, int layoutId, List<ZhaoMeiCommonBean> list) {
        super(context, layoutId, list);
        this.activity = caigouListActivity;
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, ZhaoMeiCommonBean item) {
        holder.setText(R.id.item_caigou_pinzhong, (CharSequence) "" + item.getMaterialName());
        holder.setText(R.id.item_caigou_product, (CharSequence) "" + item.getBrandName());
        // An empty area name falls back to "--" so the cell never shows blank.
        holder.setText(R.id.item_caigousl_address, StringUtils.isNotEmpty(item.getAreaName()) ? item.getAreaName() : "--");
        // The price is truncated to int before the zero test, so any price below 1 (for example
        // 0.4) also shows the negotiable label; otherwise it is formatted and given the
        // yuan-per-ton suffix.
        holder.setText(R.id.item_caigou_price, (int) item.getPrice() == 0 ? "面议" : (CharSequence) (CommonUtils.formatPrice(item.getPrice()) + "元/吨"));
        // A green background marks a callable phone number; a missing number switches the button
        // to the unusable drawable.
        holder.setBackgroundResource(R.id.item_caigou_call, StringUtils.isNotEmpty(item.getMobilePhone()) ? R.drawable.corners_btn_green : R.drawable.corners_btn_unuse);
        holder.setText(R.id.item_caigou_manCompany, (CharSequence) ("" + item.getEnterpriseName()));
        // Only the text before the first space of the update time is shown, so a "day time" string
        // keeps just its day part; an empty value leaves the time view untouched.
        if (!TextUtils.isEmpty(item.getLastUpdateTime())) {
            holder.setText(R.id.item_caigou_time, (CharSequence) item.getLastUpdateTime().split(" ")[0]);
        }
        holder.setClickListener(R.id.item_caigou_call, new ContactPhoneClickListener(this, item));
        holder.setClickListener(R.id.item_caigou_gh, new ZhaoMeiItemClickListener(this, item));
    }
}
