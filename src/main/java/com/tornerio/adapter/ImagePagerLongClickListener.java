/*
 * Turns a long press on a pager page into a call to the ImagePagerAdapter's itemListener with that
 * page's position, and does nothing if no listener is set; returning true consumes the press.
 */
package com.tornerio.adapter;

import android.view.View;

// 图片页长按监听器
class ImagePagerLongClickListener implements View.OnLongClickListener {
    final int position;
    final ImagePagerAdapter adapter;
    ImagePagerLongClickListener(ImagePagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public boolean onLongClick(View v) {
        if (adapter.itemListener != null) {
            adapter.itemListener.OnLongClick(position);
        }
        return true;
    }
}
