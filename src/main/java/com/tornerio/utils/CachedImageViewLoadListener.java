/*
 * Only onLoadingComplete acts; a failed or cancelled load leaves the view as it was. The view's
 * tag has to hold the address it currently wants, so a recycled view that now wants another image
 * is not given this one.
 */
package com.tornerio.utils;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Listener for images read from the cache directory; it picks the loaded bitmap or the default
 * background.
 */
final class CachedImageViewLoadListener implements ImageLoadingListener {

    final ImageView imageView;
    final int defaultResId;

    CachedImageViewLoadListener(ImageView imageView, int defaultResId) {
        this.imageView = imageView;
        this.defaultResId = defaultResId;
    }

    @Override
    public void onLoadingStarted(String s, View view) {

    }

    @Override
    public void onLoadingFailed(String s, View view, FailReason failReason) {

    }

    @Override
    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
        //标签与图片地址一致且加载到图片时显示该图片，否则显示默认背景
        if (imageView != null && imageView.getTag() != null && imageView.getTag().equals(s)) {
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            } else {
                // A null bitmap for the matching address falls back to the same default.
                imageView.setBackgroundResource(defaultResId);
            }
        } else {
            // A tag mismatch gets the default background even when the bitmap did load.
            imageView.setBackgroundResource(defaultResId);
        }
    }

    @Override
    public void onLoadingCancelled(String s, View view) {

    }
}
