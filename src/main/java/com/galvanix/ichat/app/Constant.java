package com.galvanix.ichat.app;

import android.os.Environment;

/**
 * Directories the chat part keeps its files in, all under ichat/ on the external storage.
 * MainActivity creates them once the storage permission is granted.
 */
public class Constant {

	/** Root of the app's files on the external storage, without a trailing "/". */
	public static final String ROOT_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ichat";

	/**
	 * Images, voices and files of the chat (named by their server file name, see
	 * StringUtils.getOSSFileURI), picked photos and the image loader's disk cache.
	 */
	public static final String CACHE_DIR = ROOT_DIR + "/cache";

	/** Downloaded files (e.g. a new version of the app). */
	public static final String DOWNLOAD_DIR = ROOT_DIR + "/download";

	/** Crash log (see CrashLogUtils). */
	public static final String LOG_DIR = ROOT_DIR + "/log";

	/** State shared by the chat windows. */
	public static class BuildIconUrl {

		/** True while a chat window is in the foreground. */
		public static boolean isReading;
	}
}
