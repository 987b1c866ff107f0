/*
 * Hides the activity's bgView when the popup window is dismissed, so that view disappears together
 * with the popup.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.PopupWindow;

class ElectronicsDismissListener implements PopupWindow.OnDismissListener {

    final ElectronicsProgrammeActivtity activity;

    ElectronicsDismissListener(ElectronicsProgrammeActivtity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.bgView.setVisibility(View.GONE);
    }
}
