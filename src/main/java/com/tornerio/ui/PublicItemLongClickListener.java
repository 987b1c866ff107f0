/*
 * Long-pressing any photo in the publishing grid turns on the adapter's delete mode and redraws
 * the grid. The pressed position is not used.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * A long press on the photo grid of the publishing screen switches it to delete mode; the right
 * title then reads "完成", and tapping it leaves that mode again.
 */
class PublicItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final Public_Activity activity;

    PublicItemLongClickListener(Public_Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        activity.rightTitleView.setText("完成");
        activity.imageAdapter.setDeletable(true);
        activity.imageAdapter.notifyDataSetChanged();
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
