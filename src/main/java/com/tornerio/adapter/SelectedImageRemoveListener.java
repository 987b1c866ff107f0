/*
 * Removes one selected image on click. The clicked view's Integer tag gives the index, which is
 * removed from BitmapUtils' shared bitmaps and paths lists; then the shared index is decremented
 * and the PhotoGridAdapter is refreshed.
 */
package com.tornerio.adapter;

import android.view.View;

import com.tornerio.utils.BitmapUtils;

class SelectedImageRemoveListener implements View.OnClickListener {
    final PhotoGridAdapter adapter;

    SelectedImageRemoveListener(PhotoGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The view's tag must be an Integer, or the cast throws.
        final int position = (Integer) v.getTag();
        // An index at or beyond the bitmap count is ignored, and paths is expected to run parallel
        // to bitmaps.
        if (position < BitmapUtils.bitmaps.size()) {
            // position is an int, so remove(int) runs and removal is by index, not by value.
            BitmapUtils.bitmaps.remove(position);
            BitmapUtils.paths.remove(position);
            BitmapUtils.index--;
            adapter.notifyDataSetChanged();
        }
    }
}
