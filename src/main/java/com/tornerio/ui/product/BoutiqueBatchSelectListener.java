/*
 * Mirrors each selection change reported by the product window adapter onto the boutique screen's
 * batch select icon, passing the adapter's boolean straight to SelectionUtil.setCheckImage.
 */
package com.tornerio.ui.product;

import com.tornerio.adapter.ProductWindowAdapter;
import com.tornerio.utils.SelectionUtil;

class BoutiqueBatchSelectListener implements ProductWindowAdapter.SelectionListener {
    final ProductBoutiqueRecommendationActivity activity;

    BoutiqueBatchSelectListener(ProductBoutiqueRecommendationActivity pb) {
        activity = pb;
    }

    @Override
    public void onSelectionChanged(boolean b) {
        SelectionUtil.setCheckImage(b, activity.productWindowBatchAllIcon);
    }
}
