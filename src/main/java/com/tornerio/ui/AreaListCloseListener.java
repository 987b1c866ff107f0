/*
 * Finishes the area or types list activity whenever the view this listener is attached to is
 * clicked.
 */
package com.tornerio.ui;

import android.view.View;

class AreaListCloseListener implements View.OnClickListener{
    final AreaOrTypesSLListActivity activity;

    AreaListCloseListener(AreaOrTypesSLListActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
