/*
 * Feeds a second-level list view with one text row per map, highlighting at most one row chosen
 * with setSelectedPosition. The selected row gets the highlight background and a visible check
 * icon, and every other row is cleared. Each bind also resets the text color to the default,
 * because rows are recycled through a tagged ItemHolder.
 */
package com.tornerio.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.ui.R;

import java.util.ArrayList;
import java.util.Map;

public class MidIndustryAdapter extends BaseAdapter {
	private Context context;

	private ArrayList<Map<String, String>> items;
	/**
	 * -1 matches no position, so nothing is highlighted at first. The setter does not redraw, so
	 * callers must also call notifyDataSetChanged.
	 */
	private int selectedPosition = -1;// 选中的位置
	private boolean showArea = false;

	public void setSelectedPosition(int position) {
		selectedPosition = position;
	}

	/**
	 * 默认showArea = false
	 */
	public MidIndustryAdapter(Context context, ArrayList<Map<String, String>> list) {
		this.context = context;
		this.items = list;
		this.showArea = false;
	}

	@Override
	public int getCount() {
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.mymulti_sublistview_item_layout, null);
			holder = new ItemHolder();
			holder.textView = (TextView) convertView.findViewById(R.id.mymulti_sub_item_textview);
			holder.layout = (RelativeLayout) convertView.findViewById(R.id.sub_listview_layout);
			holder.selectedIcon = (ImageView) convertView.findViewById(R.id.mymulti_sub_item_select_iv);
			convertView.setTag(holder);
		} else {
			holder = (ItemHolder) convertView.getTag();
		}
		if (selectedPosition == position) {
			holder.layout.setBackgroundColor(context.getResources().getColor(R.color.mymultilist_layout_color));
			holder.selectedIcon.setVisibility(View.VISIBLE);
		} else {
			holder.layout.setBackgroundColor(Color.TRANSPARENT);
			holder.selectedIcon.setVisibility(View.GONE);
		}
		// With showArea false, as the constructor sets it, labels come from the "MidIndustryName"
		// key; when it is true, they come from "AreaName".
		if (this.showArea) {
			holder.textView.setText(getItem(position).get("AreaName"));
		} else {
			holder.textView.setText(getItem(position).get("MidIndustryName"));
		}
		// The text color is reset to the default on every bind, so the selected row differs only
		// by its background and check icon.
		holder.textView.setTextColor(context.getResources().getColor(R.color.mymultilist_defaulttext_color));
		return convertView;
	}
	
	public static class ItemHolder {
		public TextView textView;
		public ImageView selectedIcon;
		public RelativeLayout layout;
	}
}
