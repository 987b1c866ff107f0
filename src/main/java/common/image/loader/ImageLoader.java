/*
 * Wraps the universal-image-loader singleton behind static calls. Every display, load, show and
 * avatar variant ends in that singleton's displayImage in one of three ways: with the configured
 * default options, through an ImageViewAware whose reported width may be replaced, or with one-off
 * DisplayImageOptions. Only the cache-clearing methods are instance methods, so they are reached
 * through getInstance(). Nothing here configures the library, so the calls assume it was set up
 * before the first image is shown.
 */
package common.image.loader;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

/**
 * Static image-display helper over universal-image-loader, which MChatApplication configures at
 * start. Images without options use the configuration's default options. Where a call takes a
 * width (e.g. the screen width), the image is decoded for that width instead of the view's; 0
 * keeps the view's size.
 */
public class ImageLoader {

	/**
	 * The single instance exists only to reach clearCache, clear and release; the display methods
	 * need no instance.
	 */
	private static final ImageLoader INSTANCE = new ImageLoader();

	private ImageLoader() {
	}

	public static ImageLoader getInstance() {
		return INSTANCE;
	}

	/**
	 * Looked up on every call rather than stored, so it always returns whatever singleton the
	 * library holds.
	 */
	private static com.nostra13.universalimageloader.core.ImageLoader loader() {
		return com.nostra13.universalimageloader.core.ImageLoader.getInstance();
	}

	public static void displayImage(String url, ImageView imageView) {
		loader().displayImage(url, imageView);
	}

	public static void displayImage(String url, ImageView imageView, final int width) {
		// The library asks the wrapped view for its width when it picks the decode size. A width
		// of 720 makes it decode for 720 pixels whatever the view measures, while 0 or a negative
		// value falls back to the view's own width.
		loader().displayImage(url, new ImageViewAware(imageView) {
			@Override
			public int getWidth() {
				return width > 0 ? width : super.getWidth();
			}
		});
	}

	/**
	 * This and the aliases below take the same path as displayImage or its width variant and
	 * differ only in name.
	 */
	public static void display(String url, ImageView imageView) {
		displayImage(url, imageView);
	}

	public static void display(String url, ImageView imageView, int width) {
		displayImage(url, imageView, width);
	}

	public static void loadImage(String url, ImageView imageView) {
		displayImage(url, imageView);
	}

	public static void loadImage(String url, ImageView imageView, int width) {
		displayImage(url, imageView, width);
	}

	public static void load(String url, ImageView imageView) {
		displayImage(url, imageView);
	}

	public static void load(String url, ImageView imageView, int width) {
		displayImage(url, imageView, width);
	}

	public static void loadIcon(String url, ImageView imageView) {
		displayImage(url, imageView);
	}

	public static void displayAvatar(String url, ImageView imageView) {
		displayImage(url, imageView);
	}

	public static void displayHeadImage(String url, ImageView imageView) {
		displayImage(url, imageView);
	}

	public static void showImage(String url, ImageView imageView) {
		displayImage(url, imageView);
	}

	public static void displayFileImage(String url, ImageView imageView) {
		displayImage(url, imageView);
	}

	public static void displayPreview(String url, ImageView imageView) {
		displayImage(url, imageView);
	}

	/** A local file path (one without a scheme such as http:// or file://) is loaded as file://path. */
	public static void displayImageByPath(String path, ImageView imageView) {
		String uri = path;
		if (path != null && ImageDownloader.Scheme.ofUri(path) == ImageDownloader.Scheme.UNKNOWN) {
			uri = ImageDownloader.Scheme.FILE.wrap(path);
		}
		displayImage(uri, imageView);
	}

	/** Shows placeholderResId while the image loads. */
	public static void displayImageWithPlaceholder(String url, ImageView imageView, int placeholderResId) {
		// Options passed with a call replace the configuration's defaults for that call, so only
		// what this builder sets, plus the builder's own defaults, applies.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(placeholderResId)
				.build();
		loader().displayImage(url, imageView, options);
	}

	/** Shows defaultResId for an empty url and when loading fails. */
	public static void displayImageWithDefault(String url, ImageView imageView, int defaultResId) {
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(defaultResId)
				.showImageOnFail(defaultResId)
				.build();
		loader().displayImage(url, imageView, options);
	}

	/** Empties the memory cache of loaded images. */
	public void clearCache() {
		// Only the memory cache is emptied; images already kept on disk stay.
		loader().clearMemoryCache();
	}

	public void clear() {
		clearCache();
	}

	public void release() {
		clearCache();
	}
}
