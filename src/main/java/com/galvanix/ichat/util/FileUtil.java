/*
 * Static file helpers for directories and new photo files in Constant.CACHE_DIR, for saving
 * bitmaps under soleimages/ of external storage, and for copying, size display, and cache size and
 * clearing. getFileOrFilesSize and clearCache cover the same two places, Constant.CACHE_DIR and
 * the context's internal cache. Both are walked recursively by the private sizeOf and delete.
 * Errors are printed and otherwise swallowed, so the methods report failure only through their
 * return values, where they have one.
 */
package com.galvanix.ichat.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.galvanix.ichat.app.Constant;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.DecimalFormat;

/**
 * File helpers of the app; the chat's own files live under Constant's directories.
 */
public class FileUtil {

	/**
	 * The external storage root, ending in "/".
	 */
	public static String getRootFilePath() {
		return Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
	}

	/**
	 * Creates the directory (and its parents) when missing.
	 */
	public static File creatSDDir(String dirPath) {
		File dir = new File(dirPath);
		if (!dir.exists()) {
			// The result of mkdirs is not checked, so the returned File may name a directory that
			// could not be created.
			dir.mkdirs();
		}
		return dir;
	}

	/**
	 * A new, not yet existing .jpg file in the cache directory for a photo being taken or picked.
	 */
	public static File newPicFile() {
		creatSDDir(Constant.CACHE_DIR);
		// The UUID makes a clash with an existing file unlikely; the file itself is not created
		// here.
		return new File(Constant.CACHE_DIR, StringUtils.getUUID() + ".jpg");
	}

	/**
	 * Saves the bitmap as JPEG under soleimages/ of the storage root (".jpeg" is added to a name
	 * without extension). Returns whether it was written.
	 */
	public static boolean saveBitmap(Bitmap bitmap, String fileName) {
		File dir = creatSDDir(getRootFilePath() + "soleimages/");
		// Any dot counts as an extension: "a.b" keeps its name, while "photo" becomes
		// "photo.jpeg".
		File file = new File(dir, fileName.contains(".") ? fileName : fileName + ".jpeg");
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			// Quality 100, unlike the 80 of BitmapUtil; the result of compress is returned as it
			// is.
			return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
		} catch (IOException e) {
			e.printStackTrace();
			return false;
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

	public static boolean delFile(String path) {
		return new File(path).delete();
	}

	/**
	 * Empties the cache directory (picked and compressed photos, chat files, image cache); the
	 * directory itself stays.
	 */
	public static void deleteDir() {
		// Only the entries are passed to delete, so the directory itself stays; a missing
		// directory gives null and nothing happens.
		File[] files = new File(Constant.CACHE_DIR).listFiles();
		if (files == null) {
			return;
		}
		for (File file : files) {
			delete(file);
		}
	}

	/**
	 * Size of the caches (the cache directory and the app's internal cache) in MB, with two
	 * decimals.
	 */
	public static double getFileOrFilesSize(Context context) {
		long bytes = sizeOf(new File(Constant.CACHE_DIR)) + sizeOf(context.getCacheDir());
		// Rounded to two decimals by scaling with 100: 1234567 bytes gives 117.7 after scaling,
		// which rounds to 118, so the result is 1.18.
		return Math.round(bytes * 100.0 / (1024 * 1024)) / 100.0;
	}

	/**
	 * Empties the caches getFileOrFilesSize counts.
	 */
	public static void clearCache(Context context) {
		deleteDir();
		File[] files = context.getCacheDir().listFiles();
		if (files != null) {
			for (File file : files) {
				delete(file);
			}
		}
	}

	/**
	 * A file size for display, e.g. 512 gives "512B", 2048 "2.00K", 3145728 "3.00M".
	 */
	public static String getSizeName(long size) {
		// The pattern uses the default locale's symbols, so 1536 gives "1.50K" in some locales and
		// "1,50K" in others.
		DecimalFormat format = new DecimalFormat("0.00");
		if (size < 1024) {
			return size + "B";
		}
		if (size < 1024 * 1024) {
			return format.format(size / 1024.0) + "K";
		}
		if (size < 1024L * 1024 * 1024) {
			return format.format(size / (1024.0 * 1024)) + "M";
		}
		return format.format(size / (1024.0 * 1024 * 1024)) + "G";
	}

	/**
	 * Copies source to target (replacing target).
	 */
	public static void fileChannelCopy(File source, File target) {
		FileInputStream in = null;
		FileOutputStream out = null;
		try {
			in = new FileInputStream(source);
			out = new FileOutputStream(target);
			FileChannel inChannel = in.getChannel();
			// Copies through the channels without a user buffer; FileOutputStream has already
			// truncated an existing target.
			inChannel.transferTo(0, inChannel.size(), out.getChannel());
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (in != null) {
					in.close();
				}
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private static long sizeOf(File file) {
		// A missing file or a null argument counts 0, and an unlistable directory adds nothing.
		if (file == null || !file.exists()) {
			return 0;
		}
		if (file.isFile()) {
			return file.length();
		}
		long size = 0;
		File[] files = file.listFiles();
		if (files != null) {
			for (File child : files) {
				size += sizeOf(child);
			}
		}
		return size;
	}

	private static void delete(File file) {
		// Children go first because File.delete removes only empty directories; for a plain file
		// listFiles is null, and only the final delete runs.
		File[] files = file.listFiles();
		if (files != null) {
			for (File child : files) {
				delete(child);
			}
		}
		file.delete();
	}
}
