/*
 * Completes a two-column port selection when an item in the right column is tapped. It marks the
 * tapped name as selected, makes sure the left column has a selection, and passes both indices and
 * texts to finishWithResult.
 */
package com.tornerio.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

class PortSelectItemListener implements AdapterView.OnItemClickListener {
    final PortSelectListActivity activity;

    PortSelectItemListener(PortSelectListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the right adapter's items directly, so the list view must be backed by
        // that same adapter data.
        String name = activity.rightAdapter.getItems().get(position);
        activity.rightAdapter.setSelectedText(name);
        // Fall back to the first left-hand entry when nothing is selected there yet
        if (TextUtils.isEmpty(activity.leftAdapter.getSelectedText())) {
            // This fallback assumes the left adapter has at least one item. With an empty list,
            // get(0) throws IndexOutOfBoundsException.
            activity.leftAdapter.setSelectedText(activity.leftAdapter.getItems().get(0));
            activity.leftAdapter.notifyDataSetChanged();
        }
        activity.finishWithResult(activity.leftSelectedIndex, position,
                activity.leftAdapter.getSelectedText(), name);
    }
}
