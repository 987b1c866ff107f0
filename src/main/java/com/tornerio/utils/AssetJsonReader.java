/*
 * Saves JSON text under a given name with saveJson and reads it back either at once, through
 * read(String), or on a new thread with a callback. Every read goes through readText, which
 * prefers the saved file to the asset, and then through fastjson. A missing file or bad text ends
 * as null, which the callback forms turn into onFailure or onError on the main thread.
 */
package com.tornerio.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.galvanix.ichat.app.MChatApplication;

import org.apache.commons.io.IOUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Keeps JSON replies (province.json, citys.json, select_bigindustry.json, PortData, ...) as files
 * in the app's files directory and reads them back; a name that was never saved is read from the
 * app's assets, if there.
 */
public class AssetJsonReader {

	/**
	 * Bound to the main looper, so the results of load and read are delivered on the UI thread.
	 */
	private static final Handler mainHandler = new Handler(Looper.getMainLooper());

	public static void saveJson(String json, String name) {
		FileOutputStream out = null;
		try {
			// MODE_PRIVATE replaces any earlier file of the same name, so the newest save wins.
			out = context().openFileOutput(name, Context.MODE_PRIVATE);
			out.write(json.getBytes("UTF-8"));
		} catch (IOException e) {
			// The error is only printed; the caller gets no sign that the save failed.
			e.printStackTrace();
		} finally {
			close(out);
		}
	}

	public static void cacheJson(String json, String name) {
		saveJson(json, name);
	}

	/** The saved JSON array as a list of string maps, or null if nothing readable was saved. */
	public static ArrayList<Map<String, String>> read(String name) {
		String json = readText(name);
		if (json == null) {
			return null;
		}
		try {
			// The anonymous TypeReference subclass keeps the generic list-of-maps type for
			// fastjson.
			return JSON.parseObject(json, new TypeReference<ArrayList<Map<String, String>>>() {
			});
		} catch (RuntimeException e) {
			e.printStackTrace();
			return null;
		}
	}

	public static List<Map<String, String>> readJsonList(String name) {
		return read(name);
	}

	/** Reads and parses the saved JSON off the main thread; the callback runs on the main thread. */
	public static <T> void load(final String name, final ResultCallback<T> callback) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				final String json = readText(name);
				final T result = parse(json, callback.getType());
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						if (result == null) {
							// A missing file and unparseable text both arrive here; the callback
							// can't tell them apart.
							callback.onFailure();
						} else {
							// The raw text goes along with the parsed result.
							callback.onResult(result, json);
						}
					}
				});
			}
		}).start();
	}

	/** Like load, for a ResponseCallback. */
	public static <T> void read(final String name, final ResponseCallback<T> callback) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				final T result = parse(readText(name), callback.getType());
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						if (result == null) {
							callback.onError();
						} else {
							callback.onSuccess(result);
						}
					}
				});
			}
		}).start();
	}

	private static <T> T parse(String json, java.lang.reflect.Type type) {
		if (json == null) {
			return null;
		}
		try {
			return JSON.parseObject(json, type);
		} catch (RuntimeException e) {
			e.printStackTrace();
			return null;
		}
	}

	/** The saved file's text, else the asset's, else null. */
	private static String readText(String name) {
		InputStream in = null;
		try {
			File file = new File(context().getFilesDir(), name);
			in = file.exists() ? new FileInputStream(file) : context().getAssets().open(name);
			return IOUtils.toString(in, "UTF-8");
		} catch (IOException e) {
			return null;
		} finally {
			close(in);
		}
	}

	/**
	 * The application object is used, so saving and reading work without an activity.
	 */
	private static Context context() {
		return MChatApplication.getInstance();
	}

	private static void close(java.io.Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
