/*
 * Opens ImagePagerActivity when a carousel image is tapped, passing the adapter's whole imageUrls
 * list and its currentPosition as extras, both read from MyPagerAdapter at tap time rather than
 * when the listener was built.
 */
package com.tornerio.adapter;

import android.content.Intent;
import android.view.View;

import com.tornerio.ui.ImagePagerActivity;
import com.tornerio.utils.Logger;

/**
 * Opens the full-screen image pager. The start page comes from the adapter's current position, not
 * from the position held here, which is only logged.
 */
class CarouselImageClickListener implements View.OnClickListener {
    final MyPagerAdapter adapter;
    final int position;

    CarouselImageClickListener(MyPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, ImagePagerActivity.class);
        intent.putExtra("imageList", adapter.imageUrls);
        // get(position) throws if position is outside imageUrls.
        Logger.log("Zhongweigang", "position***********************" + adapter.imageUrls.get(position));
        // currentPosition is read at click time, so the pager starts on whatever page the carousel
        // shows when tapped.
        intent.putExtra("imagePosition", adapter.currentPosition);
        adapter.context.startActivity(intent);
    }
}
