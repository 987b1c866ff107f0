/*
 * A long-press handler for ZhaopianqiangMainActivity. It opens the options dialog with the copy
 * option and records unusedType "12" for that action.
 */
package com.tornerio.ui;

import android.view.View;

import com.example.ui.R;

class MainLongClickListener implements View.OnLongClickListener {
    private final ZhaopianqiangMainActivity activity;

    MainLongClickListener(ZhaopianqiangMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        activity.optionsDialog.show(R.id.copy);
        activity.optionsDialog.show();
        activity.unusedType = "12";//12复制内容
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }

}
