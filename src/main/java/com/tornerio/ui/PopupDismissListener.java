/*
 * Hides the dimming background view (alap_bg) when the popup on the electronic product screen is
 * dismissed.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.PopupWindow;

import com.example.ui.R;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    DianziProductActivity activity;

    PopupDismissListener(DianziProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.findViewById(R.id.alap_bg).setVisibility(View.GONE);
    }
}
