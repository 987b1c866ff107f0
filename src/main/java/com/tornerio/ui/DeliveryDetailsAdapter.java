/*
 * Binds logistics entries to list rows, showing each entry's info text and node time. The first
 * row gets the big timeline dot, and all later rows get the small dot.
 */
package com.tornerio.ui;

import android.content.Context;
import android.view.View;

import com.tornerio.adapter.CommonViewHolder;
import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.bean.response.LogisticsResponse;
import com.example.ui.R;

import java.util.List;

class DeliveryDetailsAdapter extends LayoutItemAdapter<LogisticsResponse> {

    final DeliveryDetailsActivity activity;

    /**
     * Context, layout id and data list go to LayoutItemAdapter, which calls bindItem for each row.
     */
    DeliveryDetailsAdapter(DeliveryDetailsActivity activity, Context context, int layoutId, List<LogisticsResponse> datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @Override
    protected void bindItem(CommonViewHolder holder, final int position, LogisticsResponse logisticsResponse) {
        // The getter results are cast to CharSequence before being passed to setText.
        holder.setText(R.id.delivery_details_layout_item_logisticsInfo, (CharSequence) logisticsResponse.getLogisticsInfo()); // 动态
        holder.setText(R.id.delivery_details_layout_item_time, (CharSequence) logisticsResponse.getNodeTime()); // 时间

        // Each branch sets both dots, so the result never depends on what the holder showed
        // before. Row 0 shows the big dot only, and row 3 shows the small dot only.
        if (position == 0) {
            holder.setVisibility(R.id.delivery_detail_layout_right_bigdot, View.VISIBLE); // 大圆点可见
            holder.setVisibility(R.id.delivery_detail_layout_right_smalldot, View.GONE); // 小圆点不可见
        } else {
            holder.setVisibility(R.id.delivery_detail_layout_right_bigdot, View.GONE);
            holder.setVisibility(R.id.delivery_detail_layout_right_smalldot, View.VISIBLE);
        }
    }
}
