/*
 * Forwards a click on a pager page to the ImagePagerAdapter's item listener with the page position
 * captured at construction, and does nothing when no listener is set.
 */
package com.tornerio.adapter;

import android.view.View;

class ImagePagerClickListener implements View.OnClickListener {
    final ImagePagerAdapter adapter;
    final int position;

    ImagePagerClickListener(ImagePagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemListener != null) {
                adapter.itemListener.OnItemClick(position);
        }
    }
}
