/*
 * Drop listener for the draggable category list: it moves the dragged item inside the adapter,
 * then sends the server the full new order as JSON.
 */
package com.tornerio.ui.fragment;

import com.alibaba.fastjson.JSON;
import com.tornerio.bean.response.WShopProductCategoryResponse;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;
import com.mobeta.android.dslv.DragSortListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class CategorySortListener implements DragSortListView.DropListener {
	final ProductCategoryFragment fragment;

	CategorySortListener(ProductCategoryFragment fragment) {
		this.fragment = fragment;
	}

	public void drop(int from, int to) {
		// The item is removed and then reinserted at the target index, which moves it in the
		// adapter.
		WShopProductCategoryResponse.TypesBean item = fragment.adapter.getItem(from);
		fragment.adapter.removeCategory(item);
		fragment.adapter.addCategory(item, to);
		fragment.adapter.notifyDataSetChanged();
		int count = fragment.categories.size();
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		// Each category's index becomes its Sort value; for example, three categories get "0", "1"
		// and "2" in the order of fragment.categories.
		for (int i = 0; i < count; i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("SeriesID", fragment.categories.get(i).getCat_id());
			map.put("Sort", String.valueOf(i));
			list.add(map);
		}
		String response = JSON.toJSON(list).toString();
		// The JSON array goes into the SeriesMap query parameter, with the current user's customer
		// id as uid.
		fragment.loadByUrl(ApiUrls.catSortEditUrl + "&SeriesMap=" + response + "&uid=" + CurrentUser.getInstance().userCustomerId);
	}
}
