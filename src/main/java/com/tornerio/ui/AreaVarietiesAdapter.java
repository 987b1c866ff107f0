/*
 * Adapter for the list of material varieties on the area-or-types selection screen. It holds its
 * owning activity and, for each row, shows the variety's material name and attaches a click
 * handler built from that row.
 */
package com.tornerio.ui;

import android.content.Context;

import com.tornerio.adapter.CommonViewHolder;
import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.bean.VarietiesBean;
import com.example.ui.R;

import java.util.List;

class AreaVarietiesAdapter extends LayoutItemAdapter<VarietiesBean> {
    final AreaOrTypesSLListActivity activity;

    AreaVarietiesAdapter(AreaOrTypesSLListActivity areaOrTypesSLListActivity, Context context, int layoutId, List<VarietiesBean> list) {
        super(context, layoutId, list);
        this.activity = areaOrTypesSLListActivity;
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, VarietiesBean tab) {
        holder.setBackgroundResource(R.id.mymultilist_layout, this.activity.selectedIndex == position ? R.color.mymultilist_layout_color : 0);
        holder.setText(R.id.myinfomulti_minlistview_item_textview, tab.getMaterialName());
        holder.setBackgroundResource(R.id.mymultilist_layout, R.color.mymultilist_defaulttext_color);
        // Each row gets its own listener carrying this adapter, the row position and the bean, so
        // a tap knows which variety was chosen.
        holder.setClickListener(R.id.myinfomulti_minlistview_item_textview, new VarietyItemClickListener(this, position, tab));
    }
}
