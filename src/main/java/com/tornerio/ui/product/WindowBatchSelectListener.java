/*
 * Mirrors each check change reported by the new product manager adapter onto the window screen's
 * batch select icon, passing the boolean straight to SelectionUtil.setCheckImage.
 */
package com.tornerio.ui.product;

import com.tornerio.adapter.NewProductManagerAdapter;
import com.tornerio.utils.SelectionUtil;

class WindowBatchSelectListener implements NewProductManagerAdapter.CheckChangeListener {
    final ProductWindowRecommendationActivity activity;

    WindowBatchSelectListener(ProductWindowRecommendationActivity pa){
        this.activity = pa;
    }

    @Override
    public void onCheckChanged(boolean b) {
        SelectionUtil.setCheckImage(b, activity.productWindowBatchAllIcon);
    }
}
