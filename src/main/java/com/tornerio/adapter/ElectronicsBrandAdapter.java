/*
 * Backs a pinned-header list of brands grouped by the first character of each brand name.
 * findPositionForSection and getSectionCharAt map between row positions and section characters.
 * getView uses them to show a letter header only on the first row of each section.
 * getPinnedHeaderState uses them to tell the list whether the pinned header sits inside a section
 * or at its last row. The name set through setSelectedName is drawn in orange, and every other
 * name in a fixed grey.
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

import com.tornerio.bean.ElectronicsBrandBean;
import com.tornerio.view.PinnedHeaderListView;
import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/** 3C产品品牌adapter */
public class ElectronicsBrandAdapter extends BaseAdapter implements
		PinnedHeaderListView.PinnedHeaderAdapter {

	private Context context;
	private List<ElectronicsBrandBean> brands;
	private int pinnedPosition = -1;
	/**
	 * Compared with each row's brand name in getView to choose the highlight colour.
	 */
	private String selectedName = "";

	public ElectronicsBrandAdapter(Context context,
                                   List<ElectronicsBrandBean> brands) {
		this.context = context;
		setBrands(brands);
	}

	public void setSelectedName(String selectedName) {
		this.selectedName = selectedName;
		this.notifyDataSetChanged();
	}

	/**
	 * A null list becomes an empty list, so getCount and the section lookups never see null. No
	 * refresh is triggered here, so a caller that swaps lists after display must call
	 * notifyDataSetChanged itself.
	 */
	public void setBrands(List<ElectronicsBrandBean> brands) {
		if (brands == null) {
			this.brands = new ArrayList<ElectronicsBrandBean>();
		} else {
			this.brands = brands;
		}
	}

	@Override
	public void configurePinnedHeader(View header, int position, int alpha) {
	}

	/**
	 * For a non-negative position it looks up the first row of the next section character and
	 * returns 2 when that row comes right after this one, otherwise 1. Example: with rows Acer,
	 * Apple, Bose, position 1 gives 'A'+1 = 'B', which is found at row 2; since 1 == 2-1, the
	 * result is 2.
	 */
	@Override
	public int getPinnedHeaderState(int position) {
		if (position < 0) {
			return 0;
		}
		if (pinnedPosition == -1 || pinnedPosition != position) {
			pinnedPosition = -1;
			int section = getSectionCharAt(position) + 1;
			int nextSectionPosition = findPositionForSection(section);
			// 下一分组紧接在当前位置之后
			if (nextSectionPosition != -1
					&& position == nextSectionPosition - 1) {
				return 2;
			}
			return 1;
		}
		return 0;
	}

	/**
	 * Linear scan that returns the first row whose name, upper-cased, starts with the given
	 * character code, or -1 if there is none. Empty names are skipped. getView calls it once per
	 * row, so each bind costs O(n).
	 */
	public int findPositionForSection(int section) {
		int len = brands.size();
		for (int i = 0; i < len; i++) {
			String name = brands.get(i).getChangShangName();
			if (name.length() > 0 && name.toUpperCase().charAt(0) == section) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Returns the first character as its code, for example 83 for a name starting with 'S', or -1
	 * for an empty name.
	 */
	public int getSectionCharAt(int position) {
		String name = brands.get(position).getChangShangName();
		return name.length() > 0 ? name.charAt(0) : -1;
	}

	@Override
	public int getCount() {
		return brands != null ? brands.size() : 0;
	}

	@Override
	public ElectronicsBrandBean getItem(int position) {
		return brands != null ? brands.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		BrandViewHolder viewHolder = null;
		ElectronicsBrandBean item = getItem(position);
		if (convertView == null) {
			viewHolder = new BrandViewHolder();

			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_brand_layout, null);

			viewHolder.nameView = (TextView) convertView
					.findViewById(R.id.item_brandName);
			viewHolder.lineLayout = (LinearLayout) convertView
					.findViewById(R.id.sort_key_layout);

			viewHolder.keyView = (TextView) convertView
					.findViewById(R.id.sort_key);
			convertView.setTag(viewHolder);

		} else {
			viewHolder = (BrandViewHolder) convertView.getTag();
		}
		// The header is shown only when this row is the first of its section. Example: with rows
		// Acer, Apple, Bose, rows 0 and 2 show it and row 1 hides it. Both branches set visibility
		// because convertView may be a recycled row.
		int section = getSectionCharAt(position);
		// The background is reset on every bind so that a recycled row does not keep another
		// colour.
		convertView.setBackgroundColor(context.getResources().getColor(
				R.color.white));
		if (findPositionForSection(section) == position) {
			viewHolder.lineLayout.setVisibility(View.VISIBLE);
			viewHolder.lineLayout.setBackgroundColor(context.getResources()
					.getColor(R.color.light_grey));
			viewHolder.keyView.setText(item.getLetter());
		} else {
			viewHolder.lineLayout.setVisibility(View.GONE);
		}
		// When both names are present the row reads "name - Chinese name"; otherwise it shows only
		// the brand name.
		if (StringUtils.isNotEmpty(item.getChangShangName())) {
			if (StringUtils.isNotEmpty(item.getCNChangShangName())) {
				viewHolder.nameView.setText(item.getChangShangName() + " - "
						+ item.getCNChangShangName());
			} else {
				viewHolder.nameView.setText(item.getChangShangName());
			}
		}

		// equals is called on the brand name, so it must be non-null here. The else branch
		// restores grey on recycled rows that were highlighted before.
		if (item.getChangShangName().equals(selectedName)) {
			viewHolder.nameView
					.setTextColor(context.getResources().getColor(R.color.orange));
		} else {
			viewHolder.nameView.setTextColor(Color.parseColor("#848282"));
		}
		return convertView;
	}

	static final class BrandViewHolder {
		/** 品牌名称 */
		TextView nameView;

		LinearLayout lineLayout;
		TextView keyView;

	}

}
