package com.tornerio.utils;

import android.widget.ImageView;

import com.galvanix.ichat.app.MChatApplication;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class ImageLoadHelper {


    static List<String> loadingUrls = Collections.synchronizedList(new LinkedList<String>());

    /**
     * 加载远程图片：缓存目录中已有对应文件则直接加载该文件，否则从网络加载，完成后复制到缓存目录
     */
    public static void display(ImageView imageView, String url, DisplayImageOptions imageOptions, int defaultResId) {
        String md5url = Md5Util.md5Pure(url);
        // A given URL always maps to the same file name, so a copy made by an earlier load is
        // found here.
        File cacheFile = new File(MChatApplication.getInstance().getCacheDir().getAbsolutePath(), md5url);
        if (cacheFile.exists()) {
            ImageLoader.getInstance().displayImage("file://" + cacheFile.getAbsolutePath(), imageView, imageOptions, new CachedImageViewLoadListener(imageView, defaultResId));
        } else {
            ImageLoader.getInstance().displayImage(url, imageView, imageOptions, new CacheCopyImageListener(imageView, defaultResId, url, cacheFile));

        }
    }

    /**
     * 直接加载图片，不复制到缓存目录
     */
    public static void displayWithoutCache(ImageView imageView, String url, DisplayImageOptions imageOptions, int defaultResId) {
        ImageLoader.getInstance().displayImage(url, imageView, imageOptions, new ImageViewLoadListener(imageView, defaultResId));
    }
}
