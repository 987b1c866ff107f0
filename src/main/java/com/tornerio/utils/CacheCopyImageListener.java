package com.tornerio.utils;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.galvanix.ichat.util.FileUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;

/**
 * Listener for network loads. It shows the image like CachedImageViewLoadListener, then copies the
 * disk-cached file into cacheFile so later display calls read it locally.
 */
final class CacheCopyImageListener implements ImageLoadingListener {

    final ImageView imageView;
    final int defaultResId;
    final String url;
    /**
     * Destination of the copy, named by ImageLoadHelper from the MD5 of url inside the app cache
     * directory.
     */
    final File cacheFile;

    CacheCopyImageListener(ImageView imageView, int defaultResId, String url, File cacheFile) {
        this.imageView = imageView;
        this.defaultResId = defaultResId;
        this.url = url;
        this.cacheFile = cacheFile;
    }

    @Override
    public void onLoadingStarted(String s, View view) {

    }

    @Override
    public void onLoadingFailed(String s, View view, FailReason failReason) {

    }

    /**
     * The bitmap is shown only while the view's tag still equals the loaded URI. If the view was
     * given another tag during the load, it gets the default background instead.
     */
    @Override
    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
        //标签与图片地址一致且加载到图片时显示该图片，否则显示默认背景
        if (imageView != null && imageView.getTag() != null && imageView.getTag().equals(s)) {
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            } else {
                imageView.setBackgroundResource(defaultResId);
            }
        } else {
            imageView.setBackgroundResource(defaultResId);
        }


        // This runs after every completed load, including loads whose bitmap was not shown. The
        // loader's disk-cached file for url is still copied in those cases.
        FileUtil.fileChannelCopy(ImageLoader.getInstance().getDiskCache().get(url), cacheFile);
    }

    @Override
    public void onLoadingCancelled(String s, View view) {

    }
}
