/*
 * Shows the ImagePagerActivity options dialog on a long press; the adapter's context must be that
 * activity for the cast to succeed.
 */
package com.tornerio.ui;

import android.view.View;

class PagerLongClickListener implements View.OnLongClickListener {
    final ImagePagerActivity.DotIndicatorAdapter adapter;

    PagerLongClickListener(final ImagePagerActivity.DotIndicatorAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View view) {
        ((ImagePagerActivity) this.adapter.context).optionsDialog.show();
        // Returning false leaves the long click unconsumed.
        return false;
    }
}
