/*
 * Lists industry names held in string maps for an AdapterView, highlighting one chosen row. Each
 * row takes its text from the map's "BigIndustryName" entry. The row whose position equals
 * selectedIndex gets a light gray background, and the rest stay transparent. setSelectedIndex only
 * stores the index, so rows change the next time getView runs, such as after notifyDataSetChanged.
 */
package com.tornerio.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.ui.R;

import java.util.ArrayList;
import java.util.Map;

public class IndustryNameAdapter extends BaseAdapter {

    private Context context;
    /**
     * -1 matches no position, so no row is highlighted until an index is set.
     */
    private int selectedIndex = -1;
    private ArrayList<Map<String, String>> data;

    public IndustryNameAdapter(Context context, ArrayList<Map<String, String>> inList) {
        this.context = context;
        this.data = inList;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getCount() {
        // Guards against null data, so a null list gives zero rows and getView is not asked for
        // any.
        return data == null ? 0 : data.size();
    }

    @Override
    public Map<String, String> getItem(int position) {
        return data == null ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IndustryNameViewHolder holder = null;
        // Inflates once per new row and keeps the holder in the tag, so recycled rows skip
        // findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.mymultilistview_item_layout, null);
            holder = new IndustryNameViewHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.mymulti_listview_item_textview);
            holder.layout = (RelativeLayout) convertView.findViewById(R.id.mymultilist_layout);
            convertView.setTag(holder);
        } else {
            holder = (IndustryNameViewHolder) convertView.getTag();
        }
        if (selectedIndex == position) {
            holder.textView.setTextColor(Color.BLUE);
            holder.layout.setBackgroundColor(Color.LTGRAY);
        } else {
            holder.textView.setTextColor(Color.WHITE);
            holder.layout.setBackgroundColor(Color.TRANSPARENT);
        }
        holder.textView.setText(getItem(position).get("BigIndustryName"));
        // Runs after the selection branch, so every row ends with black text whichever color was
        // chosen above.
        holder.textView.setTextColor(Color.BLACK);
        return convertView;
    }

    private static class IndustryNameViewHolder {

        TextView textView;
        RelativeLayout layout;
    }

}
