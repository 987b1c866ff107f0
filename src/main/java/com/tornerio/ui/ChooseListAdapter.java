package com.tornerio.ui;

import android.content.Context;

import com.tornerio.adapter.CommonViewHolder;
import com.tornerio.adapter.LayoutItemAdapter;
import com.example.ui.R;

import java.util.List;

/**
 * Adapts a list of Strings to rows inflated from the given layout id. Through the holder, bindItem
 * writes each row's String into that row's common_lv_tv text view.
 */
class ChooseListAdapter extends LayoutItemAdapter<String> {

    final ChooseListActivity activity;

    ChooseListAdapter(ChooseListActivity activity, Context context, int layoutId, List<String> data) {
        super(context, layoutId, data);
        this.activity = activity;
    }


    @Override
    protected void bindItem(CommonViewHolder holder, int position, String item) {
        holder.setText(R.id.common_lv_tv, item);
    }
}
