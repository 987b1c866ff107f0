/*
 * Hides CaigouListActivity's backgroundView each time the popup window this listener is attached
 * to is dismissed.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.PopupWindow;

class CaigouDismissListener implements PopupWindow.OnDismissListener{

    final CaigouListActivity activity;

    CaigouDismissListener(CaigouListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {

        activity.backgroundView.setVisibility(View.GONE);
    }
}
