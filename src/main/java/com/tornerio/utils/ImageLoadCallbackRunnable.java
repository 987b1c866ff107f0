/*
 * Runs on the cache's handler and passes the loader's view, its decoded bitmap (which may be null)
 * and its key to the callback.
 */
package com.tornerio.utils;

class ImageLoadCallbackRunnable implements Runnable {
    final ThumbnailLoader loader;

    ImageLoadCallbackRunnable(ThumbnailLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.callback.onBitmapLoaded(loader.view, loader.bitmap, loader.key);
    }
}
