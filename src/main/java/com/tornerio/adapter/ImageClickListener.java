/*
 * Opens the full-screen image pager at the tapped position over the given image list, with the
 * collect option turned on, while long clicks do nothing.
 */
package com.tornerio.adapter;

import android.content.Intent;

import com.tornerio.ui.ImagePagerActivity;

import java.util.ArrayList;

class ImageClickListener implements ImagePagerAdapter.OnImageItemListener {
    final PurchaseAdapter outer;
    final ArrayList imageList;

    ImageClickListener(PurchaseAdapter outer, ArrayList imageList) {
        this.outer = outer;
        this.imageList = imageList;
    }

    @Override
    public void OnItemClick(int position) {
        Intent intent = new Intent(outer.context, ImagePagerActivity.class);
        // ArrayList is Serializable, which lets the whole list travel in the Intent as one extra.
        intent.putExtra("imageList", imageList);
        intent.putExtra("imagePosition", position);
        intent.putExtra("isNeedCollectedMethod", true);
        outer.context.startActivity(intent);
    }

    @Override
    public void OnLongClick(int position) {
    }
}
