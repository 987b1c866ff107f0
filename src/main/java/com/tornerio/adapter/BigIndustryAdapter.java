/*
 * Feeds a list view with one text row per map in the supplied list and marks at most one row as
 * selected. Callers pick the highlighted row with setSelectedPosition. getView then paints that
 * row with the highlight color and a visible check icon, and clears both on every other row. Rows
 * are recycled through a tagged ItemHolder, so each bind must reset every visual property it
 * touches.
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

/**
 *  一级行业（或地区）列表的 Adapter
 *
 */
 public class BigIndustryAdapter extends BaseAdapter {
	private Context context;

	private ArrayList<Map<String, String>> items;
	/**
	 * -1 matches no position, so no row is highlighted until setSelectedPosition is called. That
	 * setter does not redraw, so callers must also call notifyDataSetChanged.
	 */
	private int selectedPosition = -1;// 选中的位置
	private boolean showArea = false;

	public void setSelectedPosition(int position) {
		selectedPosition = position;
	}

	/**
	 * 默认showArea = false
	 */
	public BigIndustryAdapter(Context context, ArrayList<Map<String, String>> list) {
		this.context = context;
		this.items = list;
		this.showArea = false;
	}

	@Override
	public int getCount() {
		// A null list counts as empty rather than failing.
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
			convertView = LayoutInflater.from(context).inflate(R.layout.mymultilistview_item_layout, null);
			holder = new ItemHolder();
			holder.textView = (TextView) convertView.findViewById(R.id.mymulti_listview_item_textview);
			holder.selectedIcon = (ImageView) convertView.findViewById(R.id.mymulti_listview_item_select_iv);
			holder.layout = (RelativeLayout) convertView.findViewById(R.id.mymultilist_layout);
			convertView.setTag(holder);
		} else {
			holder = (ItemHolder) convertView.getTag();
		}
		// Both branches set the background and the icon, because a recycled row may still show the
		// previous selection.
		if (selectedPosition == position) {
			holder.layout.setBackgroundColor(context.getResources().getColor(R.color.mymultilist_layout_color));
			holder.selectedIcon.setVisibility(View.VISIBLE);
		} else {
			holder.layout.setBackgroundColor(Color.TRANSPARENT);
			holder.selectedIcon.setVisibility(View.GONE);
		}
		if (this.showArea) {
			holder.textView.setText(getItem(position).get("AreaName"));
		} else {
			holder.textView.setText(getItem(position).get("BigIndustryName"));
		}
		return convertView;
	}

	private static class ItemHolder {
		private TextView textView;
		private ImageView selectedIcon;
		private RelativeLayout layout;
	}
}
