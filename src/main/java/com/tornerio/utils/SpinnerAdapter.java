/*
 * String list adapter that writes each item into the android.R.id.text1 view, so the given layout
 * must contain a view with that id.
 */
package com.tornerio.utils;

import android.content.Context;

import com.tornerio.adapter.CommonViewHolder;
import com.tornerio.adapter.LayoutItemAdapter;

import java.util.List;

final class SpinnerAdapter extends LayoutItemAdapter<String> {

    SpinnerAdapter(Context context, int layout, List<String> items) {
        super(context, layout, items);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, String item) {
        holder.setText(android.R.id.text1, (CharSequence) item);
    }

}
