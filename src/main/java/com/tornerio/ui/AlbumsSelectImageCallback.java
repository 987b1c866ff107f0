/*
 * Shows a loaded bitmap in an ImageView only while the view still belongs to that request. The key
 * passed as the first extra argument must equal the view's tag; otherwise the bitmap is logged and
 * dropped, as is a null view or a null bitmap.
 */
package com.tornerio.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.tornerio.utils.BitmapCache;
import com.tornerio.utils.Logger;

class AlbumsSelectImageCallback implements BitmapCache.ImageLoadCallback {
    final AlbumsSelectHomeActivity activity;

    AlbumsSelectImageCallback(AlbumsSelectHomeActivity albumsSelectHomeActivity) {
        this.activity = albumsSelectHomeActivity;
    }

    @Override
    public void onBitmapLoaded(ImageView imageView, Bitmap bitmap, Object... objArr) {
        String str;
        String logMessage;
        if (imageView != null && bitmap != null) {
            // At least one extra argument is expected here, and the first must be a String key or
            // null.
            String imageKey = (String) objArr[0];
            if (imageKey == null || !imageKey.equals(imageView.getTag())) {
                str = AlbumsSelectImageCallback.class.getSimpleName();
                logMessage = "callback, bmp not match";
            } else {
                imageView.setImageBitmap(bitmap);
                return;
            }
        } else {
            str = AlbumsSelectImageCallback.class.getSimpleName();
            logMessage = "callback, bmp null";
        }
        Logger.debug(str, logMessage);
    }
}
