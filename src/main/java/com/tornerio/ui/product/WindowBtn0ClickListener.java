/*
 * Forwards debounced clicks on the window screen's tvBtn0 to the activity's OnClick, passing the
 * clicked view so the activity can tell the views apart.
 */
package com.tornerio.ui.product;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WindowBtn0ClickListener extends DebouncingOnClickListener {
    final WindowRecommendationActivityBinder binder;
    final ProductWindowRecommendationActivity activity;

    WindowBtn0ClickListener(WindowRecommendationActivityBinder binder, ProductWindowRecommendationActivity pw) {
        this.binder = binder;
        this.activity = pw;
    }

    @Override
    public void doClick(View p0) {
        activity.OnClick(p0);
    }
}
