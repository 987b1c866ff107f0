/*
 * Lists second-level entries as plain text rows keyed by "MidIndustryName", recycling rows through
 * a tagged holder. The row at selectedPosition gets a light gray background, and every other row
 * is transparent.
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

public class SubIndustryAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<Map<String, String>> items;
	/**
	 * -1 matches no position, so rows start unhighlighted.
	 */
	private int selectedPosition = -1;
	
	public SubIndustryAdapter(Context context, ArrayList<Map<String, String>> list){
		this.context = context;
		items = list;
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
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.mymulti_sublistview_item_layout, null);
			holder = new ItemHolder();
			holder.textView = (TextView) convertView.findViewById(R.id.mymulti_sub_item_textview);
			holder.layout=(RelativeLayout) convertView.findViewById(R.id.sub_listview_layout);
			convertView.setTag(holder);
		}else{
			holder = (ItemHolder) convertView.getTag();
		}
		// Both branches set every property, so a recycled row drops the previous row's highlight.
		if (selectedPosition==position) {
			holder.textView.setTextColor(Color.BLUE);
			holder.layout.setBackgroundColor(Color.LTGRAY);
		}else {
			holder.textView.setTextColor(Color.WHITE);
			holder.layout.setBackgroundColor(Color.TRANSPARENT);
		}
		holder.textView.setText(getItem(position).get("MidIndustryName"));
		// Black is applied after the selection branch, so every row ends with black text and only
		// the background marks the selected row.
		holder.textView.setTextColor(Color.BLACK);
		return convertView;
	}
	
	
	private static class ItemHolder {
		private TextView textView;
		private RelativeLayout layout;
	}
}
