/*
 * Keeps app-wide image lists and an index in public static fields, and decodes image files scaled
 * down so neither side exceeds 1000 pixels. decodeSampled reads the file twice, first for its
 * bounds only, then for its pixels, and clearCache resets part of the shared state.
 */
package com.tornerio.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片解码工具类
 **/
public class BitmapUtils {

    /**
     * 开启加载图片
     */
    public static boolean enabled = true;

    /**
     * 正常能显示的图片，可摇晃的图片
     */
    public static List<Bitmap> bitmaps = new ArrayList<Bitmap>();

    /**
     * 需要压缩的图片
     */
    public static List<Bitmap> thumbnails = new ArrayList<Bitmap>();

    /**
     * 原图
     */
    public static List<String> paths = new ArrayList<String>();

    /**
     * 缩略图
     */
    public static List<String> thumbPaths = new ArrayList<String>();

    /**
     * 存储的key
     */
    public static List<String> keys = new ArrayList<String>();

    /**
     * 下标
     */
    public static int index = 0;

    public static int limit;

    /**
     * Description:按宽高不超过1000采样解码图片
     *
     * @param path 图片路径
     */
    public static Bitmap decodeSampled(String path) throws IOException {
        BufferedInputStream inputStream = new BufferedInputStream(
                new FileInputStream(new File(path)));
        BitmapFactory.Options options = new BitmapFactory.Options();
        // In the bounds-only pass, decodeStream fills outWidth and outHeight without allocating
        // pixels, so the stream is closed and a fresh one is opened for the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(inputStream, null, options);
        inputStream.close();

        int height = options.outHeight;
        int width = options.outWidth;

        int testWidth = 1000;
        int testHeight = 1000;
        int sample = 0;
        // Finds the smallest shift that brings both sides to 1000 or below. For example, 3000x2000
        // becomes 1500x1000 at shift 1, which is still too wide, so shift 2 gives 750x500.
        while (width >> sample > testWidth || height >> sample > testHeight) {
            sample++;
        }
        inputStream = new BufferedInputStream(new FileInputStream(new File(
                path)));
        // inSampleSize is 2 to the power of the shift, so shift 2 decodes at a quarter of each
        // dimension, and shift 0 keeps full size.
        options.inSampleSize = (int) Math.pow(2.0D, sample);
        options.inJustDecodeBounds = false;
        return CommonUtils.decodeStreamSafe(inputStream,null,options);
    }

    /**
     * Description:清除图片缓存
     */
    public static void clearCache() {
        // Only index, paths and bitmaps are reset; thumbnails, thumbPaths, keys and limit keep
        // their contents.
        index = 0;
        // The lists are public and non-final, so they can be null if reassigned, and the check
        // then skips clearing.
        if (null != paths) {
            paths.clear();
        }
        if (null != bitmaps) {
            bitmaps.clear();
        }
    }
}
