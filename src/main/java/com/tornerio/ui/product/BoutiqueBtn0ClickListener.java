/*
 * Forwards debounced clicks on the boutique screen's tvBtn0 to the activity's OnClick, passing the
 * clicked view so the activity can tell the views apart.
 */
package com.tornerio.ui.product;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BoutiqueBtn0ClickListener extends DebouncingOnClickListener {
    final BoutiqueRecommendationActivityBinder binder;
    final ProductBoutiqueRecommendationActivity activity;

    BoutiqueBtn0ClickListener(BoutiqueRecommendationActivityBinder binder, ProductBoutiqueRecommendationActivity pb) {
        this.binder = binder;
        this.activity = pb;
    }

    @Override
    public void doClick(View p0) {
        activity.OnClick(p0);
    }
}
