/*
 * Declares a string-keyed store with typed reads, a readiness check and an Editor that batches
 * changes until commit. SyncedPreferences copies entries between this and SharedPreferences
 * through getAll and the put methods, and commits its pending edits whenever isReady returns
 * false.
 */
package app.prefs.sync;

import java.util.Map;

public interface KeyValueStore {

     public interface Listener {
            public void onChanged(KeyValueStore store, String path);
        }

        interface Editor {
            Editor clear();

            boolean commit();

            Editor putBoolean(String key, boolean value);

            Editor putFloat(String key, float value);

            Editor putInt(String key, int value);

            Editor putLong(String key, long value);

            Editor putString(String key, String value);
        }

        Editor edit();

        Map<String, ?> getAll();

        long getLong(String key, long defaultValue);

        String getString(String key, String defaultValue);

        boolean isReady();

}
