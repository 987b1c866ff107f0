/*
 * Shows a list of industries, each labelled at the most specific level it has, with a checkmark on
 * rows whose flag is set. The flags live in a boolean array sized to the list when the adapter is
 * built. setSelectedPosition moves the true flag and refreshes the list, while getView only reads
 * the array.
 */
package com.tornerio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornerio.bean.ProductIndustry;
import com.example.ui.R;

import java.util.ArrayList;

//行业选择列表
public class IndustryAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private ArrayList<ProductIndustry> industries;

	/**
	 * This array belongs to each instance, so a new adapter does not replace the array of
	 * the old one.
	 */
	private boolean[] checkedStates;

	/**
	 * A value of -1 means nothing has been chosen yet.
	 */
	private int selectedPosition = -1;

	public IndustryAdapter(Context context,
			ArrayList<ProductIndustry> industries) {
		this.industries = industries;
		this.inflater = LayoutInflater.from(context);
		// getView indexes this array by position, so the list must keep the size it had at
		// construction.
		checkedStates = new boolean[industries.size()];
		for (int i = 0; i < industries.size(); i++) {
			checkedStates[i] = false;
		}
	}

	public void setSelectedPosition(int position) {
		if (this.selectedPosition < checkedStates.length) {
			// With no earlier choice, index 0 is cleared instead; for example, a first call with 3
			// clears flag 0, stores 3 and sets flag 3.
			checkedStates[this.selectedPosition == -1 ? 0 : this.selectedPosition] = false;
			this.selectedPosition = position;
			checkedStates[position] = true;
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return industries.size();
	}

	@Override
	public Object getItem(int position) {
		return industries.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		IndustryViewHolder holder;
		if (convertView == null) {
			holder = new IndustryViewHolder();
			convertView = inflater.inflate(R.layout.productlist_item, null);
			holder.nameText = (TextView) convertView.findViewById(R.id.iduName);
			holder.checkIcon = (ImageView) convertView.findViewById(R.id.img_right);

			convertView.setTag(holder);
		} else {
			holder = (IndustryViewHolder) convertView.getTag();
		}

		// The label uses the small-industry name if its flag is "1", else the mid name if that
		// flag is "1", else the big name; "1".equals also returns false for a null flag.
		if ("1".equals(industries.get(position).getIsHaveSmallIndustry())) {
			holder.nameText.setText(industries.get(position).getSmallIndustryName());
		} else if ("1".equals(industries.get(position).getIsHaveMidIndustry())) {
			holder.nameText.setText(industries.get(position).getMidIndustryName());
		} else {
			holder.nameText.setText(industries.get(position).getBigIndustryName());
		}

		// The icon is always visible; background 0 blanks it on unchecked rows, which also resets
		// recycled views.
		holder.checkIcon.setVisibility(View.VISIBLE);
		holder.checkIcon.setBackgroundResource(checkedStates[position] ? R.drawable.list_checkmark : 0);
		return convertView;
	}

	class IndustryViewHolder {
		TextView nameText;
		ImageView checkIcon;
	}

}
