/*
 * Image-loading callback that keeps a MyPagerAdapter reference and logs each completed load's URI
 * through Logger. It does nothing when a load starts or fails.
 */
package com.tornerio.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.tornerio.utils.Logger;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ImageLoadLogListener extends SimpleImageLoadingListener {
    final MyPagerAdapter adapter;

    ImageLoadLogListener(MyPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        Logger.log("cccccccccccc", "进入complete方法 imageUrl = " + imageUri);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // The switch has only a default case, so every failure reason returns without effect.
        switch (failReason.getType()) {
            default:
                return;
        }
    }
}
