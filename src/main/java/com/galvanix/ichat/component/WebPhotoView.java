/*
 * Zoomable photo view that loads an image stored on Aliyun OSS with Universal Image Loader and
 * hands the result to a caller's callback. The constructor builds the display options once: disk
 * caching on, memory caching off, and EXIF orientation applied. Each load shows the placeholder
 * first, then the library replaces it, and the listener passes the bitmap on success or null on
 * failure.
 */
package com.galvanix.ichat.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import com.galvanix.ichat.util.StringUtils;
import com.nostra13.universalimageloader.core.assist.FailReason;

import uk.co.senab.photoview.PhotoView;

/**
 * 以callback方式返回加载到的bitmap，可用于显示大图或放大图
 */
public class WebPhotoView extends PhotoView {
	private Context _context;
	private DisplayImageOptions options;

	public WebPhotoView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		_context = context;
		init();
	}

	public void init() {
		// 构建图片显示选项
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
		builder.cacheOnDisc(true);
		// Large decoded bitmaps stay out of the memory cache, so repeated loads of the same
		// address are served from the disk cache.
		builder.cacheInMemory(false);
		builder.considerExifParams(true);
		options = builder.build();
	}

	/**
	 * 加载阿里云文件
	 * 
	 * @param uri 文件路径
	 * @param placeholder 默认图，在加载之前显示
	 * @param back 回调
	 */
	public void loadAliyunOss(String uri, Drawable placeholder,
			final ImageLoadedCallback back) {
		this.setImageDrawable(placeholder);
		ImageLoader.getInstance().displayImage(StringUtils.getOSSFileURI(uri),
				this, options, new com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener() {
					@Override
					public void onLoadingComplete(String imageUri, View view,
							Bitmap loadedImage) {
						back.imageLoaded(loadedImage, imageUri);
					}

					@Override
					public void onLoadingFailed(String imageUri, View view,
							FailReason failReason) {
						// A failure arrives as a null bitmap, so callbacks must check for null
						// before using it.
						back.imageLoaded(null, imageUri);
					}
				});
	}

	/**
	 * 图片加载结束后回调，失败时Bitmap为null
	 */
	public interface ImageLoadedCallback {
		/**
		 * 
		 * @param loadedBitmap 加载到的Bitmap
		 * @param uri 加载的url
		 */
		public void imageLoaded(Bitmap loadedBitmap, String uri);
	}
}
