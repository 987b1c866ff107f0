/*
 * Downscales bitmaps with their aspect ratio kept and writes them as JPEG at quality 80. Decoding
 * from a file takes two steps: a bounds-only decode picks a power-of-two inSampleSize, then the
 * real decode follows and the result is scaled to MAX_SIZE. In-memory bitmaps go straight to
 * scale. scale returns the very same bitmap when it already fits, and getThumbnail relies on that
 * to skip writing. save creates missing parent directories and reports nothing back to its
 * callers.
 */
package com.galvanix.ichat.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.galvanix.ichat.app.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Scales photos down before they are sent or uploaded and makes their thumbnails. Photos keep at
 * most MAX_SIZE pixels on the longer side, thumbnails THUMBNAIL_SIZE; files are JPEG.
 */
public class BitmapUtil {

	private static final int MAX_SIZE = 1280;

	private static final int THUMBNAIL_SIZE = 200;

	private static final int JPEG_QUALITY = 80;

	/**
	 * Scales the photo to MAX_SIZE at most and writes it to file; returns the bitmap written.
	 */
	public static Bitmap compressionAndSavePhoto(Bitmap bitmap, File file) {
		return compressionAndSavePhoto(MAX_SIZE, bitmap, file);
	}

	/**
	 * Scales the photo to maxSize pixels at most on its longer side and writes it to file; returns
	 * the bitmap written (the same bitmap when it was small enough).
	 */
	public static Bitmap compressionAndSavePhoto(int maxSize, Bitmap bitmap, File file) {
		// The original bitmap is not recycled here; when it was scaled, both bitmaps stay in
		// memory until the caller lets one go.
		Bitmap scaled = scale(bitmap, maxSize, maxSize);
		save(scaled, file);
		return scaled;
	}

	/**
	 * Scales the photo to fit width x height and writes it to file; returns the bitmap written.
	 */
	public static Bitmap compressionAndSavePhoto_view(Bitmap bitmap, File file, int width, int height) {
		// Width and height bound the result together; 1000x500 into 400x400 gives ratio 0.4 and a
		// 400x200 bitmap.
		Bitmap scaled = scale(bitmap, width, height);
		save(scaled, file);
		return scaled;
	}

	/**
	 * Writes a thumbnail of at most THUMBNAIL_SIZE pixels as name into the cache directory and
	 * returns it; a bitmap already that small is returned as it is and nothing is written.
	 */
	public static Bitmap getThumbnail(Bitmap bitmap, String name) {
		Bitmap thumbnail = scale(bitmap, THUMBNAIL_SIZE, THUMBNAIL_SIZE);
		// A reference comparison: scale returns its argument when it already fits, and in that
		// case no file is written under name.
		if (thumbnail != bitmap) {
			save(thumbnail, new File(Constant.CACHE_DIR, name));
		}
		return thumbnail;
	}

	/**
	 * Reads the image file scaled down to MAX_SIZE at most.
	 */
	public static Bitmap compressBitmap(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
		// allocated; this call returns no bitmap.
		BitmapFactory.decodeFile(path, options);
		// A 4000x3000 image with 1280: 4000/2=2000 is at least 1280, so the sample becomes 2;
		// 4000/4=1000 and 3000/4=750 are both below, so it stops at 2. The decode gives 2000x1500,
		// which scale brings to 1280x960.
		options.inSampleSize = sampleSize(options.outWidth, options.outHeight, MAX_SIZE);
		options.inJustDecodeBounds = false;
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		return bitmap == null ? null : scale(bitmap, MAX_SIZE, MAX_SIZE);
	}

	/**
	 * Reads the image at sourcePath scaled down and writes it to targetPath (which may be the same
	 * path).
	 */
	public static void compressBitmapFile(String sourcePath, String targetPath) {
		compressBitmapFileAndGet(sourcePath, targetPath);
	}

	/**
	 * As compressBitmapFile, returning the bitmap written (null when the source is no image).
	 */
	public static Bitmap compressBitmapFileAndGet(String sourcePath, String targetPath) {
		// A target equal to the source works because compressBitmap has read the whole image into
		// memory before save truncates the file.
		Bitmap bitmap = compressBitmap(sourcePath);
		if (bitmap != null) {
			save(bitmap, new File(targetPath));
		}
		return bitmap;
	}

	private static int sampleSize(int width, int height, int maxSize) {
		int sample = 1;
		// Doubles only while the next halving would still leave a side at or above maxSize. When
		// the original reached maxSize, the decoded longer side therefore stays at least maxSize,
		// and scale does the exact final step.
		while (width / (sample * 2) >= maxSize || height / (sample * 2) >= maxSize) {
			sample *= 2;
		}
		return sample;
	}

	private static Bitmap scale(Bitmap bitmap, int maxWidth, int maxHeight) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		if (width <= maxWidth && height <= maxHeight) {
			return bitmap;
		}
		// The smaller ratio makes both sides fit; Math.max(1, …) keeps a very thin image from
		// rounding to 0 pixels, which createScaledBitmap rejects.
		float ratio = Math.min((float) maxWidth / width, (float) maxHeight / height);
		return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * ratio)), Math.max(1, Math.round(height * ratio)), true);
	}

	private static void save(Bitmap bitmap, File file) {
		FileOutputStream out = null;
		try {
			File dir = file.getParentFile();
			if (dir != null && !dir.exists()) {
				dir.mkdirs();
			}
			out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
