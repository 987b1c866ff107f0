/*
 * Persists small typed key-value stores as properties files under one directory. open builds a
 * FileStore that loads its file once into an in-memory map, which the getters read. Changes gather
 * in a FileEditor and apply on commit, which writes the merged map to a side file, renames it over
 * the store file and only then replaces the in-memory values. Each value is saved as a type
 * letter, a colon and its text, so encode and decode give back the boxed type.
 */
package app.prefs.sync;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Key-value stores kept as files in one directory (used for the copy of the preferences on
 * external storage). Each store is the file "name.properties"; a value is saved with its type
 * (String, Integer, Long, Float, Boolean) so getAll gives it back boxed as it was put.
 */
public class FilePreferences {

    private final File directory;

    public FilePreferences(String directoryPath) {
        this.directory = new File(directoryPath);
    }

    /**
     * Opens the store called name; the mode is accepted for symmetry with
     * Context.getSharedPreferences and not used. The file is read at once.
     */
    public KeyValueStore open(String name, int mode) {
        // Every call makes a new FileStore that reads the file afresh; two stores for the same
        // name do not see each other's commits.
        return new FileStore(new File(directory, name + ".properties"));
    }

    static final class FileStore implements KeyValueStore {
        private final File file;
        /**
         * Guarded by the store's monitor; write replaces its contents only after the file was
         * written.
         */
        private final Map<String, Object> values = new HashMap<String, Object>();

        FileStore(File file) {
            this.file = file;
            load();
        }

        private void load() {
            // A missing file, or one that cannot be read, gives an empty store rather than an
            // error.
            if (!file.isFile()) {
                return;
            }
            Properties props = new Properties();
            InputStream in = null;
            try {
                in = new FileInputStream(file);
                props.load(in);
            } catch (IOException e) {
                return;
            } finally {
                closeQuietly(in);
            }
            for (String key : props.stringPropertyNames()) {
                Object value = decode(props.getProperty(key));
                // Entries whose text does not decode are dropped; for example "x:1" and "i:abc"
                // both yield null from decode.
                if (value != null) {
                    values.put(key, value);
                }
            }
        }

        @Override
        public Editor edit() {
            return new FileEditor(this);
        }

        @Override
        public synchronized Map<String, ?> getAll() {
            return new HashMap<String, Object>(values);
        }

        @Override
        public synchronized long getLong(String key, long defaultValue) {
            Object value = values.get(key);
            // Only a value put as Long matches: after putInt("a", 5), getLong("a", 0) returns 0.
            return value instanceof Long ? ((Long) value).longValue() : defaultValue;
        }

        @Override
        public synchronized String getString(String key, String defaultValue) {
            Object value = values.get(key);
            return value instanceof String ? (String) value : defaultValue;
        }

        /** The store can be written while its directory exists. */
        @Override
        public boolean isReady() {
            File dir = file.getParentFile();
            return dir != null && dir.isDirectory();
        }

        /**
         * clear starts from an empty map instead of the current values; changes are laid over
         * either, so a key both cleared and put keeps the put value.
         */
        synchronized boolean write(boolean clear, Map<String, Object> changes) {
            Map<String, Object> next = new HashMap<String, Object>();
            if (!clear) {
                next.putAll(values);
            }
            next.putAll(changes);
            Properties props = new Properties();
            for (Map.Entry<String, Object> entry : next.entrySet()) {
                props.setProperty(entry.getKey(), encode(entry.getValue()));
            }
            File dir = file.getParentFile();
            // The directory is created on demand; if it is missing and cannot be made, the commit
            // fails before any file is touched.
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                return false;
            }
            // Writing to a side file first keeps the old store file whole if the write fails part
            // way.
            File tmp = new File(file.getPath() + ".tmp");
            OutputStream out = null;
            try {
                out = new FileOutputStream(tmp);
                props.store(out, null);
                out.close();
                out = null;
                // renameTo may refuse to replace an existing file, so the old file is deleted and
                // the rename tried once more.
                if (!tmp.renameTo(file)) {
                    file.delete();
                    if (!tmp.renameTo(file)) {
                        return false;
                    }
                }
            } catch (IOException e) {
                tmp.delete();
                return false;
            } finally {
                closeQuietly(out);
            }
            values.clear();
            values.putAll(next);
            return true;
        }
    }

    static final class FileEditor implements KeyValueStore.Editor {
        private final FileStore store;
        private final Map<String, Object> changes = new HashMap<String, Object>();
        private boolean clear;

        FileEditor(FileStore store) {
            this.store = store;
        }

        @Override
        public KeyValueStore.Editor clear() {
            // Puts made on this editor before clear are dropped; puts made after it survive into
            // the commit.
            clear = true;
            changes.clear();
            return this;
        }

        /** Writes the changes to the file; false when the file cannot be written. */
        @Override
        public boolean commit() {
            // On failure the pending changes and clear flag are kept, so commit can simply be
            // called again.
            boolean ok = store.write(clear, changes);
            if (ok) {
                clear = false;
                changes.clear();
            }
            return ok;
        }

        @Override
        public KeyValueStore.Editor putBoolean(String key, boolean value) {
            changes.put(key, Boolean.valueOf(value));
            return this;
        }

        @Override
        public KeyValueStore.Editor putFloat(String key, float value) {
            changes.put(key, Float.valueOf(value));
            return this;
        }

        @Override
        public KeyValueStore.Editor putInt(String key, int value) {
            changes.put(key, Integer.valueOf(value));
            return this;
        }

        @Override
        public KeyValueStore.Editor putLong(String key, long value) {
            changes.put(key, Long.valueOf(value));
            return this;
        }

        @Override
        public KeyValueStore.Editor putString(String key, String value) {
            changes.put(key, value == null ? "" : value);
            return this;
        }
    }

    /**
     * Tags each value with its type: putInt 7 is stored as "i:7", putBoolean true as "b:true";
     * anything else, strings included, gets the s tag.
     */
    static String encode(Object value) {
        if (value instanceof Integer) {
            return "i:" + value;
        } else if (value instanceof Long) {
            return "l:" + value;
        } else if (value instanceof Float) {
            return "f:" + value;
        } else if (value instanceof Boolean) {
            return "b:" + value;
        }
        return "s:" + value;
    }

    static Object decode(String text) {
        // Text needs a tag letter and a colon; anything shorter, or with an unknown tag letter,
        // decodes to null.
        if (text == null || text.length() < 2 || text.charAt(1) != ':') {
            return null;
        }
        String body = text.substring(2);
        try {
            switch (text.charAt(0)) {
                case 's':
                    return body;
                case 'i':
                    return Integer.valueOf(body);
                case 'l':
                    return Long.valueOf(body);
                case 'f':
                    return Float.valueOf(body);
                case 'b':
                    // Boolean.valueOf accepts any text, reading only "true" in any case as true,
                    // so "b:yes" gives false rather than being dropped.
                    return Boolean.valueOf(body);
                default:
                    return null;
            }
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static void closeQuietly(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
