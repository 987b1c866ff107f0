/*
 * Item-click listener for the image grid that ignores which item was tapped and only asks the
 * activity's image adapter to redraw all items.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.AdapterView;

class ImageGridItemClickListener implements AdapterView.OnItemClickListener {
    final ImageGridViewActivity activity;

    ImageGridItemClickListener(ImageGridViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.imageAdapter.notifyDataSetChanged();
    }
}
