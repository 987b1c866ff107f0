/*
 * Applies a downloaded bitmap to an ImageView only when params[0], the load key, equals the view's
 * current tag, so a recycled view does not take an image requested for an earlier row. Mismatches,
 * null views and null bitmaps are only logged under the owning ImageGridAdapter's TAG.
 */
package com.tornerio.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.tornerio.utils.BitmapCache;
import com.tornerio.utils.Logger;

/**
 * 自定义网络下载图片回调接口对象
 */
 class ImageLoadCallback implements BitmapCache.ImageLoadCallback {
     final ImageGridAdapter owner;
     ImageLoadCallback(ImageGridAdapter owner){
         this.owner=owner;
     }

    @Override
    public void onBitmapLoaded(ImageView view, Bitmap bmp, Object... params) {
        if (view != null && bmp != null) {
            String key = (String) params[0];
            if (key != null && key.equals(view.getTag())) {
                view.setImageBitmap(bmp);
            } else {
                Logger.log(owner.TAG, "callback, bmp not match");
            }
        } else {
            Logger.log(owner.TAG, "callback, bmp null");
        }
    }
}
