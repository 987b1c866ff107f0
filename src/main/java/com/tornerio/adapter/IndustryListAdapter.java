/*
 * Shows a list of industry entries, each a map whose "SmallIndustryName" value becomes the row
 * text. Rows are recycled through a view holder kept in the view's tag. The row whose index equals
 * selectedPosition gets a grey background, and all other rows are transparent.
 */
package com.tornerio.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ui.R;

import java.util.ArrayList;
import java.util.Map;

public class IndustryListAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<Map<String, String>> items;

    /**
     * -1 matches no row index, so while it holds this value no row gets the highlight.
     */
    private int selectedPosition = -1;

    public IndustryListAdapter(Context context,
                              ArrayList<Map<String, String>> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of throwing.
        return items != null ? items.size() : 0;
    }

    @Override
    public Map<String, String> getItem(int position) {
        return items != null ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        IndustryViewHolder holder;
        if (v == null) {
            v = LayoutInflater.from(context).inflate(
					R.layout.mymultiminlistview_item_layout, null);
            holder = new IndustryViewHolder();
            holder.textView = (TextView) v
					.findViewById(R.id.myinfomulti_minlistview_item_textview);
            holder.layout = (LinearLayout) v
					.findViewById(R.id.myinfo_minmultilist_layout);
            v.setTag(holder);
        } else {
            holder = (IndustryViewHolder) v.getTag();
        }

        // The background is set in both branches so a recycled row never keeps the highlight from
        // its earlier position.
        if (selectedPosition == position) {
            holder.textView.setTextColor(Color.BLUE);
            holder.layout.setBackgroundColor(0xFFCCCCCC);
        } else {
            holder.textView.setTextColor(Color.WHITE);
            holder.layout.setBackgroundColor(Color.TRANSPARENT);
        }
        // Map.get returns null when the "SmallIndustryName" key is absent, and that null is passed
        // straight to setText.
        holder.textView.setText(getItem(position).get("SmallIndustryName"));
        holder.textView.setTextColor(Color.BLACK);


        return v;
    }

    private static class IndustryViewHolder {
        TextView textView;
        LinearLayout layout;
    }

}
