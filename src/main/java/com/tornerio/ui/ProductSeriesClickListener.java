/*
 * Item-click listener for the small product series list that records the clicked series' ID, name
 * and position on the selection activity and marks that row checked.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.AdapterView;

import com.tornerio.bean.ProductSeriseBean;

class ProductSeriesClickListener implements AdapterView.OnItemClickListener {
    final SelecltOrAddCategoryActivity selectActivity;

    ProductSeriesClickListener(SelecltOrAddCategoryActivity selectCategoryActivity) {
        selectActivity=selectCategoryActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ProductSeriseBean.TypesBean.ListBean listBean = (ProductSeriseBean.TypesBean.ListBean) parent.getItemAtPosition(position);
        // smallPosition is stored one below the adapter position, so 3 becomes 2, and it is stored
        // even when the item is null; the checked position below uses the raw position.
        selectActivity.smallPosition =position-1;

        if (listBean != null) {
            selectActivity.smallSeriesId = ""+listBean.getProductSmallSeriesID();
            selectActivity.smallSeriesName = listBean.getProductSmallSeriesName();
            selectActivity.smallAdapter.setCheckedPosition(position);
        }
    }
}
