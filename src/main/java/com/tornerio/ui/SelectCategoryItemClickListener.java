/*
 * Handles a tap in the big-category list of SelecltOrAddCategoryActivity. It highlights the tapped
 * row, shows the small-category list and clears any small-category choice. When the row has an
 * item, it records that big series and loads its small series.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.AdapterView;

import com.tornerio.bean.ProductSeriseBean;

class SelectCategoryItemClickListener implements AdapterView.OnItemClickListener {
    final SelecltOrAddCategoryActivity activity;

    SelectCategoryItemClickListener(SelecltOrAddCategoryActivity selecltoraddcategoryactivity) {
        super();
        activity = selecltoraddcategoryactivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        activity.bigAdapter.setSelectedPosition(i);
        activity.bigAdapter.notifyDataSetChanged();
        activity.smallListView.setVisibility(View.VISIBLE);
        ProductSeriseBean.TypesBean.ListBean item = (ProductSeriseBean.TypesBean.ListBean)adapterview.getItemAtPosition(i);
        // The small choice is reset to empty and -1 before the item check, so even a null item
        // leaves no stale small-category selection.
        activity.smallSeriesId = "";
        activity.smallSeriesName = "";
        activity.bigPosition = i;
        activity.smallPosition = -1;
        if (item != null)
        {
            activity.bigSeriesId = (new StringBuilder()).append("").append(item.getProductSeriesID()).toString();
            activity.bigSeriesName = item.getProductSeriesName();
            activity.loadSmallSeriesList();
        }
    }
}
