/*
 * Binds each VarietiesBean row to its layout. The row whose position equals the activity's
 * selectedIndex gets the highlight colour, and a VarietyClickListener for that position and item
 * is attached to the row's text.
 */
package com.tornerio.ui;

import android.content.Context;

import com.tornerio.adapter.CommonViewHolder;
import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.bean.VarietiesBean;
import com.example.ui.R;

import java.util.List;

class AreaOrTypesAdapter extends LayoutItemAdapter<VarietiesBean> {
    final AreaOrTypesSLListActivity activity;

    AreaOrTypesAdapter(AreaOrTypesSLListActivity activity, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, VarietiesBean item) {
        // Every non-selected position passes 0, which clears the colour, so only one row is
        // highlighted at a time.
        holder.setBackgroundResource(R.id.mymultilist_layout, activity.selectedIndex == position ? R.color.mymultilist_layout_color : 0);
        holder.setText(R.id.mymulti_listview_item_textview, (CharSequence) item.getMaterialName());
        holder.setClickListener(R.id.mymulti_listview_item_textview, new VarietyClickListener(this, position, item));
    }
}
