/*
 * Worker thread that decodes one thumbnail, stores it in the shared BitmapCache, then notifies a
 * callback through the cache's handler. When fromDisk is set it tries the url path first and
 * decodes by key only if that gives null. Otherwise it decodes by key directly.
 */
package com.tornerio.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

class ThumbnailLoader extends Thread {
    final BitmapCache cache;
    final boolean fromDisk;
    final String url;
    final String key;
    final String cacheKey;
    final BitmapCache.ImageLoadCallback callback;
    final ImageView view;
    Bitmap bitmap;

    ThumbnailLoader(BitmapCache cache, boolean fromDisk, String url, String key, String cacheKey, BitmapCache.ImageLoadCallback callback, ImageView view) {
        this.cache = cache;
        this.fromDisk = fromDisk;
        this.url = url;
        this.key = key;
        this.cacheKey = cacheKey;
        this.callback = callback;
        this.view = view;
    }

    @Override
    public void run() {
        // Decode errors are only logged, so bitmap can stay null, and that null is still put into
        // the cache and reported to the callback.
        try {
            if (fromDisk) {
                bitmap = CommonUtils.decodeFileRetry(url);
                if (bitmap == null) {
                    bitmap = cache.decodeSampledBitmap(key);
                }
            } else {
                bitmap = cache.decodeSampledBitmap(key);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.debug(cache.tag, "-------thumb------" + bitmap);
        cache.putCache(cacheKey, bitmap);
        if (callback != null)
            cache.handler.post(new ImageLoadCallbackRunnable(this));

    }
}
