/*
 * Opens the options dialog in long-press mode. It records index 0 and type "13" on the activity
 * and hides the copy option before showing the dialog.
 */
package com.tornerio.ui;

import android.view.View;

import com.example.ui.R;

class ZhaopianqiangLongClickListener implements View.OnLongClickListener {
    final ZhaopianqiangMainActivity activity;

    ZhaopianqiangLongClickListener(ZhaopianqiangMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        activity.lastIndex = 0;
        activity.unusedType = "13";//类型为长按
        activity.optionsDialog.hide(R.id.copy);
        activity.optionsDialog.show();

        // Returning true consumes the long press, so no ordinary click is delivered afterwards.
        return true;
    }
}
