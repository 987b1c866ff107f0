/*
 * Resolves a chat file's server name to a local file. A regular file already in Constant.CACHE_DIR
 * is handed back at once on the calling thread. Otherwise the name is downloaded on
 * HttpAPIRequester's shared pool, and the result is posted to the main thread through its
 * MAIN_HANDLER. download writes to a ".part" sibling and renames it into place only after the
 * whole body has arrived, so the cache check in loadDrawable never sees a half-written file. Every
 * outcome, including an empty name, ends in exactly one callback.
 */
package com.galvanix.ichat.network;

import android.content.Context;
import android.util.Log;

import com.galvanix.ichat.app.Constant;
import com.galvanix.ichat.util.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Gets a file of the chat (voice, file) by its server name: from Constant.CACHE_DIR when it was
 * fetched (or made here) before, else downloaded over HTTP from the app's file host
 * (StringUtils.getOSSFileURI) into that directory.
 */
public class AsyncAliyunOSSObjectLoader {

	private static final String TAG = "OSSObjectLoader";

	private static final int TIMEOUT = 30 * 1000;

	private static AsyncAliyunOSSObjectLoader loader;

	/** Told on the main thread: the local file, or null and the reason. */
	public interface FileLoadedCallback {
		void fileLoaded(File result, String errorInfo);
	}

	private AsyncAliyunOSSObjectLoader() {
	}

	/**
	 * The context is not needed; there is one loader per process.
	 */
	public static synchronized AsyncAliyunOSSObjectLoader getAsyncOSSObjectLoader(Context context) {
		if (loader == null) {
			loader = new AsyncAliyunOSSObjectLoader();
		}
		return loader;
	}

	public void loadDrawable(final String fileName, final FileLoadedCallback callback) {
		// A null name becomes an empty child, so local names the cache directory itself; isFile is
		// false for it, and the background path then reports "no file name".
		final File local = new File(Constant.CACHE_DIR, fileName == null ? "" : fileName);
		if (StringUtils.isNotEmpty(fileName) && local.isFile()) {
			// On a cache hit the callback runs synchronously on the caller's thread and is not
			// posted, so a caller on the main thread gets the file before loadDrawable returns.
			callback.fileLoaded(local, null);
			return;
		}
		HttpAPIRequester.EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				File result = null;
				String error = null;
				try {
					if (StringUtils.isEmpty(fileName)) {
						throw new IOException("no file name");
					}
					download(StringUtils.getOSSFileURI(fileName), local);
					result = local;
				} catch (IOException e) {
					Log.w(TAG, "loading " + fileName + " failed", e);
					error = e.toString();
				}
				// Copied into final locals so that the posted Runnable can read them.
				final File file = result;
				final String errorInfo = error;
				HttpAPIRequester.MAIN_HANDLER.post(new Runnable() {
					@Override
					public void run() {
						callback.fileLoaded(file, errorInfo);
					}
				});
			}
		});
	}

	/**
	 * Writes to a temporary file first, so a broken download leaves no partial file behind.
	 */
	private static void download(String url, File target) throws IOException {
		File dir = target.getParentFile();
		if (dir != null && !dir.exists()) {
			dir.mkdirs();
		}
		// FileOutputStream truncates an existing ".part" file, so a leftover from an earlier
		// broken download is simply overwritten.
		File partial = new File(target.getPath() + ".part");
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setConnectTimeout(TIMEOUT);
			connection.setReadTimeout(TIMEOUT);
			// Integer division keeps only the hundreds digit: 200 and 206 pass, while 304 or 404
			// throw before any file is opened.
			if (connection.getResponseCode() / 100 != 2) {
				throw new IOException("HTTP " + connection.getResponseCode() + " from " + url);
			}
			InputStream in = connection.getInputStream();
			FileOutputStream out = new FileOutputStream(partial);
			try {
				byte[] buffer = new byte[8192];
				int count;
				while ((count = in.read(buffer)) != -1) {
					out.write(buffer, 0, count);
				}
			} finally {
				out.close();
				in.close();
			}
		} finally {
			connection.disconnect();
		}
		// When the rename fails the ".part" file stays, target stays absent, and the next load
		// downloads again.
		if (!partial.renameTo(target)) {
			throw new IOException("cannot store " + target);
		}
	}
}
