/*
 * Shows thumbnails in ImageViews, serving bitmaps from a per-instance map of soft references and
 * otherwise clearing the view and starting a ThumbnailLoader thread. decodeSampledBitmap reads a
 * file twice: once for its size only, then with a power-of-two sample size that brings both sides
 * to 256 pixels or less. putCache is the only method here that fills the map, and the garbage
 * collector may clear entries under memory pressure.
 */
package com.tornerio.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.HashMap;

public class BitmapCache extends Activity{

	public Handler handler = new Handler();
	private HashMap<String, SoftReference<Bitmap>> softCache = new HashMap<String,SoftReference<Bitmap>>();
	public interface ImageLoadCallback {
        void onBitmapLoaded(ImageView iv, Bitmap bitmap, Object... attr);
	}
	
	public final String 	tag = BitmapCache.class.getSimpleName();
	public Bitmap decodeSampledBitmap(String path) throws IOException  {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;

		BufferedInputStream buff = new BufferedInputStream(new FileInputStream(new File(path)));      
		BitmapFactory.decodeStream(buff,null,options);
		buff.close();
		
		// Calculate inSampleSize
		int n = 0;
		// Shifts until both sides fit: for 1000x600, n=1 gives 500 (too wide), n=2 gives 250x150,
		// so inSampleSize becomes 4.
		while(options.outWidth>>n > 256 ||options.outHeight>>n > 256)
		   n++;
	   
		// The stream is reopened because the bounds-only decode has already read the first one.
		buff = new BufferedInputStream(new FileInputStream(new File(path)));
		options.inSampleSize = (int) Math.pow(2.0, n);

		// Decode bitmap with inSampleSize set
		options.inJustDecodeBounds = false;
		try {
			return BitmapFactory.decodeStream(buff, null, options);
		} finally {
			buff.close();
		}
	}
	
	/**
	 * 加载缩略图，从大图裁剪出来
	 * @param iv
	 * @param pathSrc
	 * @param path
	 * @param callback
	 */
	public void displayImage(ImageView iv, String pathSrc, String path, ImageLoadCallback callback){
		if (TextUtils.isEmpty(pathSrc) && TextUtils.isEmpty(path)) {
			Logger.e(tag, "no paths pass in");
			return;
		}
		
		// Only a non-empty path leads anywhere; with just pathSrc set the method returns without
		// touching the view.
		if (!TextUtils.isEmpty(path)) {
			if (softCache.containsKey(path)) {
				// A key can remain after its bitmap is collected; a null here falls through to a
				// reload.
				Bitmap bmp = softCache.get(path).get();
				if (null != bmp) {
					if(callback != null){
						callback.onBitmapLoaded(iv, bmp, path);
					}
					iv.setImageBitmap(bmp);
					Logger.d(tag, "hit cache");
					return;
				}
			}
			
			iv.setImageBitmap(null);
			ThumbnailLoader loader = new ThumbnailLoader(this, false, pathSrc, path, path, callback, iv);
			loader.start();
		}
	}
	
	public void putCache(String k, Bitmap v) {
		if(!TextUtils.isEmpty(k) && null != v) {
			softCache.put(k, new SoftReference<Bitmap>(v));
		}
	}
}
