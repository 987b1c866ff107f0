/*
 * Lists maps by their "AreaName" value under headers taken from the first letter of "model", and
 * maps letters to rows for SectionIndexer. getView asks getSectionForPosition for a row's letter
 * and getPositionForSection for that letter's first row. Only that first row shows the header,
 * with the full "model" text; other rows show a divider line instead. If rows sharing a letter are
 * not adjacent, only the earliest one gets a header.
 */
package com.tornerio.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.example.ui.R;

import java.util.ArrayList;
import java.util.Map;

public class ModelListAdapter extends BaseAdapter implements SectionIndexer{
	
	private ArrayList<Map<String, String>> items;
	private Context context;

	public ModelListAdapter(Context context , ArrayList<Map<String, String>> items) {
		this.context = context;
		this.items = items;
	}

	/**
	 * Replaces the list reference, keeping the caller's list itself, and redraws.
	 */
	public void setItems(ArrayList<Map<String, String>> newItems) {
		this.items = newItems;
		this.notifyDataSetChanged();
	}

	public int getCount() {
		return items != null ? items.size() : 0;
	}
	
	public Map<String, String> getItem(int position){
		return items != null ? items.get(position) : null;
	}
	
	public long getItemId(int position){
		return position;
	}

	public int getPositionForSection(int section) {
		// A linear scan that returns the first row whose upper-cased first letter equals the
		// section code, or -1. With models "b", "a", "A", section 'A' gives 1.
		for (int i = 0; i < getCount(); i++) {
			// Every model value must be non-empty, since charAt(0) throws on an empty string.
			if (items.get(i).get("model").toUpperCase().charAt(0) == section) {
				return i;
			}
		}
		return -1;
	}

	public int getSectionForPosition(int position) {
		// This is upper-cased, like getPositionForSection, so a lowercase first letter has the
		// same code as the one searched for there.
		return items.get(position).get("model").toUpperCase().charAt(0);
	}

	public Object[] getSections() {
		return null;
	}

	static final class ViewHolder {
		TextView catalogView;
		TextView titleView;
		View lineView;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			// The row is inflated without a parent, and the holder caches its three views so
			// recycled rows skip findViewById.
			convertView = LayoutInflater.from(context)
					.inflate(R.layout.item, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.title);
			holder.catalogView  = (TextView) convertView.findViewById(R.id.catalog);
			holder.lineView = convertView.findViewById(R.id.view_line);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		int section = getSectionForPosition(position);

		if (position == getPositionForSection(section)) {
			holder.catalogView .setVisibility(View.VISIBLE);
			holder.lineView.setVisibility(View.INVISIBLE);
			holder.catalogView .setText(getItem(position).get("model"));
		} else {
			holder.lineView.setVisibility(View.VISIBLE);
			holder.catalogView .setVisibility(View.GONE);
		}
		holder.titleView.setText(getItem(position).get("AreaName"));
		return convertView;
	}
}
