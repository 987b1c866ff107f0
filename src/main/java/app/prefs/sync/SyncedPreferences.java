/*
 * Keeps an app's SharedPreferences and a file-backed copy on external storage in step, writing
 * every change to both. On construction it opens both copies and, if the external one opens,
 * copies one whole copy over the other. The choice uses the "t" timestamp normally, or "t2" in
 * external-first mode. Writes go through editors created on first use and reach storage only on
 * commit. commit stamps "t", commits both editors and reopens the copies. Storage state is checked
 * at construction and again on every commit, so storage mounted later gets a copy then.
 */
package app.prefs.sync;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import app.util.security.StringUtils;

import java.io.File;
import java.util.Map;

public class SyncedPreferences {

	private String prefsName = "";
	private String externalDirName = "";
    private boolean mirrorEnabled = false;
    /**
     * Both flags are set once in the constructor; externalWritable decides whether an external
     * editor is ever created.
     */
    private boolean externalReadable = false;
    private boolean externalWritable = false;

	private SharedPreferences internalPrefs = null;
	private KeyValueStore externalPrefs = null;
	/**
	 * Created on first put and not reset by commit, so later puts reuse the same editor objects.
	 */
	private SharedPreferences.Editor internalEditor = null;
	private KeyValueStore.Editor externalEditor = null;
	private Context context = null;
	/**
	 * Also set as a side effect of createExternalStore; commit uses it to reopen the external
	 * copy.
	 */
	private FilePreferences externalStore = null;
	private boolean externalFirst = false;

	public SyncedPreferences(Context context, String extDirName,
			String prefsFileName, boolean mirror, boolean extFirst) {
		mirrorEnabled = mirror;
		externalFirst = extFirst;

		prefsName = prefsFileName;
		externalDirName = extDirName;

		this.context = context;

		// A stamp of 0 means the copy has never been stamped. It stays 0 when context is null.
		long internalTime = 0l;
		if (context != null) {
			internalPrefs = context.getSharedPreferences(prefsFileName,
					Context.MODE_PRIVATE);
			internalTime = internalPrefs.getLong("t", 0l);
		}

		// Mounted means readable and writable, and read-only means readable only. Any other state,
		// or an empty one, means neither.
		String state = Environment.getExternalStorageState();
		if (!StringUtils.isEmpty(state)) {
			if (state.equals(Environment.MEDIA_MOUNTED)) {
				externalWritable = true;
				externalReadable = true;
			} else if (state.equals(Environment.MEDIA_MOUNTED_READ_ONLY)) {
				externalWritable = false;
				externalReadable = true;
			} else {
				externalWritable = false;
				externalReadable = false;
			}
		} else {
			externalWritable = false;
			externalReadable = false;
		}

		long externalTime = 0l;
		if ((externalReadable || externalWritable) && context != null
				&& !StringUtils.isEmpty(extDirName)) {
			externalStore = createExternalStore(extDirName);
			if (externalStore != null) {

				boolean externalOpened = false;
				// If opening or reading the external file fails, externalOpened stays false, no
				// sync happens and externalTime counts as 0 below.
				try {
					externalPrefs = externalStore.open(prefsFileName,
							Context.MODE_PRIVATE);
					externalTime = externalPrefs.getLong("t", 0l);
					externalOpened = true;
				} catch (Exception ignore) {
					externalTime = 0l;
				}

				// Sync the two copies by their timestamps; the chosen copy
				// overwrites the other.
				if (externalOpened) {
					try {
						// In default mode the newer "t" wins and a tie copies internal outward.
						// Example: internal 500 and external 300 copies internal to external. The
						// overwritten copy is then reopened so later reads go through a fresh
						// open.
						if (!externalFirst) {
							if (internalTime > externalTime) {
								copyPrefsToStore(internalPrefs, externalPrefs);
								externalPrefs = externalStore.open(prefsFileName,
										Context.MODE_PRIVATE);
							} else if (internalTime < externalTime) {
								copyStoreToPrefs(externalPrefs, internalPrefs);
								internalPrefs = context.getSharedPreferences(
										prefsFileName, Context.MODE_PRIVATE);
							} else if (internalTime == externalTime) {
								copyPrefsToStore(internalPrefs, externalPrefs);
								externalPrefs = externalStore.open(prefsFileName,
										Context.MODE_PRIVATE);
							}
						}
						// External first. Either use external or persist internal
						// copy to the external storage.
						else {
							// From here both variables hold "t2" stamps, and the smaller nonzero
							// stamp wins. Example: internal 100 and external 200 copies internal
							// outward. Internal 0 and external 200 copies external inward. Both 0
							// counts as equal, so internal is copied outward.
							internalTime = internalPrefs.getLong("t2", 0l);
							try {
								externalTime = externalPrefs.getLong("t2", 0l);
								if (internalTime < externalTime && internalTime > 0) {
									copyPrefsToStore(internalPrefs, externalPrefs);
									externalPrefs = externalStore.open(
											prefsFileName, Context.MODE_PRIVATE);
								} else if ((internalTime > externalTime && externalTime > 0) || (internalTime == 0l && externalTime > 0)) {
									copyStoreToPrefs(externalPrefs, internalPrefs);
									internalPrefs = context.getSharedPreferences(
											prefsFileName, Context.MODE_PRIVATE);
								} else if ((externalTime == 0l && internalTime > 0) || internalTime == externalTime) {
									copyPrefsToStore(internalPrefs, externalPrefs);
									externalPrefs = externalStore.open(
											prefsFileName, Context.MODE_PRIVATE);
								}
							} catch (Exception ex) {
								// leave both copies as they are
							}
						}

					} catch (Exception ignore) {
						// leave both copies as they are
					}
				}
			}
		}

		// Writes the current time as "t2" to both copies when the stamps compared above differ or
		// are both 0. In external-first mode this happens only when both are 0, so an existing
		// "t2" is kept.
		if (internalTime != externalTime || (internalTime == 0 && externalTime == 0)) {
			long time = System.currentTimeMillis();
			if (!externalFirst
					|| (externalFirst && internalTime == 0 && externalTime == 0)) {
				if (internalPrefs != null) {
					SharedPreferences.Editor editor = internalPrefs.edit();
					editor.putLong("t2", time);
					editor.commit();
				}
				try {
					if (externalPrefs != null) {
						KeyValueStore.Editor editor = externalPrefs.edit();
						editor.putLong("t2", time);
						editor.commit();
					}
				} catch (Exception ignore) {
					// external copy is optional
				}
			}
		}
	}

	/**
	 * Clearing first means keys deleted on one side also vanish on the other. Stamps such as "t"
	 * are ordinary entries and travel with the data. Value types other than the five matched are
	 * dropped.
	 */
	private void copyPrefsToStore(SharedPreferences prefs,
			KeyValueStore store) {
		if (prefs == null || store == null)
			return;
		KeyValueStore.Editor destination = store.edit();
		if (destination != null) {
			destination.clear();
			Map<String, ?> entries = prefs.getAll();
			for (Map.Entry<String, ?> entry : entries.entrySet()) {
				String key = entry.getKey();
				Object value = entry.getValue();
				// getAll returns boxed values, so each is matched
				// against the supported types
				if (value instanceof String) {
					destination.putString(key, (String) value);
				} else if (value instanceof Integer) {
					destination.putInt(key, ((Integer) value).intValue());
				} else if (value instanceof Long) {
					destination.putLong(key, ((Long) value).longValue());
				} else if (value instanceof Float) {
					destination.putFloat(key, ((Float) value).floatValue());
				} else if (value instanceof Boolean) {
					destination.putBoolean(key, ((Boolean) value)
							.booleanValue());
				}
			}
			destination.commit();
		}
	}

	/**
	 * This is the inbound counterpart of copyPrefsToStore, with the same clear-then-copy rule.
	 */
	private void copyStoreToPrefs(KeyValueStore store,
			SharedPreferences prefs) {
		if (store == null || prefs == null)
			return;

		SharedPreferences.Editor destination = prefs.edit();
		if (destination != null) {
			destination.clear();
			Map<String, ?> entries = store.getAll();
			for (Map.Entry<String, ?> entry : entries.entrySet()) {
				String key = entry.getKey();
				Object value = entry.getValue();
				// getAll returns boxed values, so each is matched
				// against the supported types
				if (value instanceof String) {
					destination.putString(key, (String) value);
				} else if (value instanceof Integer) {
					destination.putInt(key, ((Integer) value).intValue());
				} else if (value instanceof Long) {
					destination.putLong(key, ((Long) value).longValue());
				} else if (value instanceof Float) {
					destination.putFloat(key, ((Float) value).floatValue());
				} else if (value instanceof Boolean) {
					destination.putBoolean(key, ((Boolean) value)
							.booleanValue());
				}
			}
			destination.commit();
		}
	}

	/**
	 * Returns root/directoryName even when mkdirs fails, because its result is not checked.
	 * Returns null only when there is no storage root.
	 */
	private File getExternalDir(String directoryName) {
		File extStorage = Environment.getExternalStorageDirectory();

		if (extStorage != null) {
			File extData = new File(String.format("%s%s%s",
					extStorage.getAbsolutePath(), File.separator,
					directoryName));
			if (!extData.exists())
				extData.mkdirs();

			return extData;
		}
		return null;
	}

	/**
	 * A read or put can therefore trigger commit() and flush pending edits when the external store
	 * reports that it is not ready. Returns false when there is no external copy.
	 */
	private boolean checkExternalReady() {
		if (externalPrefs == null)
			return false;

		boolean result = externalPrefs.isReady();
		if (result == false) {
			commit();
		}
		return result;
	}

	private FilePreferences createExternalStore(String directoryName) {
		File dir = getExternalDir(directoryName);
		FilePreferences res = null;
		if (dir != null) {
			res = new FilePreferences(dir.getAbsolutePath());
			externalStore = res;
		}
		return res;
	}

	/**
	 * The external editor exists only if storage was writable at construction.
	 */
	private void ensureEditors() {
		if (internalEditor == null && internalPrefs != null)
			internalEditor = internalPrefs.edit();
		if (externalWritable && externalEditor == null && externalPrefs != null)
			externalEditor = externalPrefs.edit();
		checkExternalReady();
	}

	/**
	 * An empty internal value falls through to the external copy, so an empty stored string reads
	 * the same as a missing key. Returns "" when neither copy has the key.
	 */
	public String getString(String key) {
		checkExternalReady();
		if (internalPrefs != null) {

			String value = internalPrefs.getString(key, "");
			if (!StringUtils.isEmpty(value))
				return value;

		}
		if (externalPrefs != null)
			return externalPrefs.getString(key, "");
		else
			return "";
	}

	/**
	 * "t" is reserved for commit's timestamp, and empty keys are ignored. Values are only staged
	 * until commit.
	 */
	public void putLong(String key, long value) {

		if (StringUtils.isEmpty(key))
			return;
		if (key.equals("t"))
			return;

		ensureEditors();
		if (internalEditor != null)
			internalEditor.putLong(key, value);
		if (externalEditor != null)
			externalEditor.putLong(key, value);
	}

	public void putString(String key, String value) {
		if (StringUtils.isEmpty(key))
			return;
		if (key.equals("t"))
			return;

		ensureEditors();
		if (internalEditor != null)
			internalEditor.putString(key, value);

		if (externalEditor != null)
			externalEditor.putString(key, value);

	}

	/**
	 * Only the internal copy gets a fresh "t" here; the external copy gets "t" only through a full
	 * copy. The result is false if either editor's commit fails.
	 */
	public boolean commit() {
		long t = System.currentTimeMillis();
		boolean result = true;
        if (internalEditor != null) {
            if (!externalFirst && internalPrefs != null) {
				internalEditor.putLong("t", t);
			}
			result = internalEditor.commit();
		}

		if (internalPrefs != null && context != null)
			internalPrefs = context.getSharedPreferences(prefsName,
					Context.MODE_PRIVATE);

		// Storage is rechecked here. A copy that was unavailable at construction is created now
		// and seeded, outward in default mode or inward in external-first mode. Its new editor is
		// not committed until the next commit.
		String state = Environment.getExternalStorageState();
		if (!StringUtils.isEmpty(state)) {
			if (state.equals(Environment.MEDIA_MOUNTED)) {
				if (externalPrefs == null) {
					FilePreferences fileStore = createExternalStore(externalDirName);
					if (fileStore != null) {
						externalPrefs = fileStore.open(prefsName,
								Context.MODE_PRIVATE);

						if (!externalFirst)
							copyPrefsToStore(internalPrefs, externalPrefs);
						else
							copyStoreToPrefs(externalPrefs, internalPrefs);

						externalEditor = externalPrefs.edit();
					}
				} else {
                    if (externalEditor != null && !externalEditor.commit()) {
						result = false;
					}
				}
			}
			// Reopens the external copy so later reads see what was just committed. A failure
			// keeps the previous view.
			if (state.equals(Environment.MEDIA_MOUNTED)
					|| (state.equals(Environment.MEDIA_MOUNTED_READ_ONLY) && externalPrefs != null)) {
				try {
					if (externalStore != null)
						externalPrefs = externalStore.open(prefsName,
								Context.MODE_PRIVATE);
				} catch (Exception ignore) {
					// keep the previous external copy
                }
			}
		}
		return result;
	}
}
