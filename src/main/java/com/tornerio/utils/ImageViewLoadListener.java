/*
 * Universal Image Loader listener that puts a finished image into one ImageView only if the view
 * still belongs to that image. All other loading events do nothing.
 */
package com.tornerio.utils;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

final class ImageViewLoadListener implements ImageLoadingListener {

    final ImageView view;
    final int placeholderRes;

    ImageViewLoadListener(ImageView view, int placeholderRes) {
        this.view = view;
        this.placeholderRes = placeholderRes;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason fail) {

    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        // The view's tag must equal the image URI. A view reused for another image by the time
        // loading ends gets the placeholder background instead, and so does a null bitmap. The
        // check uses the stored field, not the view argument.
        if (null == this.view || null == this.view.getTag() || !this.view.getTag().equals(imageUri) || bitmap == null) {
            if (null != this.view) {
                this.view.setBackgroundResource(placeholderRes);
            }
        } else {
            this.view.setImageBitmap(bitmap);
        }
    }


    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }
}
