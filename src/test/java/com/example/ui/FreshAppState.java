/*
 * Runs as a Robolectric lifecycle plugin each time a test's application state is set up, putting
 * back the static values a new process would start with. The single method works in a fixed order.
 * It resets the last click time, empties every table of a database helper left from an earlier
 * test, then clears static collections and fields, directly or by reflection. Any reflection
 * failure is rethrown as an AssertionError, so a test never starts with the state only partly
 * reset.
 */
package com.example.ui;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.util.Collection;

/**
 * Before each test (a Robolectric plugin, named in META-INF/services): the app's static state goes
 * back to what a freshly started process holds. Robolectric gives each test a new Application and
 * data directory, but the app's classes, and so their static fields, stay loaded for all tests of a
 * sandbox: an earlier test's last tap would throttle this test's first (CommonUtils.isClickAllowed
 * reads the real clock), its rows would stay in the one open database, its picked photos, push
 * notice and cached lists would show.
 */
public class FreshAppState implements org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin {

	@Override
	public void onSetupApplicationState() {
		try {
			// Reset only when the class is already loaded: field() would initialize it, and a
			// class not yet loaded starts from its initial value anyway.
			if (loaded("com.tornerio.utils.CommonUtils")) {
				// setLong with a null target writes the static field.
				field("com.tornerio.utils.CommonUtils", "lastClickTime").setLong(null, 0); // no tap yet
			}
			// A null instance means no test has opened the database yet, so there is nothing to
			// empty.
			SQLiteOpenHelper helper = (SQLiteOpenHelper) field("com.galvanix.ichat.db.DatabaseHelper", "instance").get(null);
			if (helper != null) {
				// The database that the helper keeps open from an earlier test: emptied, as a new install's.
				SQLiteDatabase db = helper.getWritableDatabase();
				// Rows are deleted table by table and the tables are kept, so the schema stays as
				// the helper created it and is not rebuilt. android_metadata and sqlite_sequence
				// are left out because they are bookkeeping tables, not the app's data.
				try (Cursor tables = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table'"
						+ " AND name NOT IN ('android_metadata', 'sqlite_sequence')", null)) {
					while (tables.moveToNext()) {
						db.delete(tables.getString(0), null, null);
					}
				}
			}
			com.tornerio.utils.CurrentUser.markDirty();
			// The collections are cleared in place rather than replaced, so any object already
			// holding one sees it empty. aliveActivitys is reached by reflection through field().
			for (Collection<?> list : java.util.Arrays.asList(com.tornerio.utils.BitmapUtils.bitmaps, com.tornerio.utils.BitmapUtils.thumbnails,
					com.tornerio.utils.BitmapUtils.paths, com.tornerio.utils.BitmapUtils.thumbPaths, com.tornerio.utils.BitmapUtils.keys,
					com.tornerio.ui.NewPurchaseTimelyActivity.bitmapList, com.galvanix.ichat.app.MChatApplication.emoticonList,
					com.galvanix.ichat.app.MChatApplication.emoticonKeyList, com.galvanix.cim.client.android.CIMConnectorManager.getCIMListeners(),
					com.galvanix.cim.client.android.CIMConnectorManager.getCimOfflineNotListeners(),
					(Collection<?>) field("com.galvanix.ichat.app.MChatApplication", "aliveActivitys").get(null))) {
				list.clear();
			}
			com.tornerio.utils.BitmapUtils.index = 0;
			com.galvanix.ichat.app.MChatApplication.emoticonsIdMap.clear();
			com.tornerio.ui.DetailRelaseActivity.typeData = null;
			com.tornerio.ui.NewPurchaseTimelyActivity.picturePaths.clear();
			com.tornerio.ui.NewPurchaseTimelyActivity.purchasing = false;
			com.tornerio.ui.NewPurchaseTimelyActivity.hasBelongData = false;
			com.tornerio.ui.NewPurchaseTimelyActivity.cityId = com.tornerio.ui.NewPurchaseTimelyActivity.provinceId = null;
			com.tornerio.ui.NewPurchaseTimelyActivity.cityName = com.tornerio.ui.NewPurchaseTimelyActivity.areaName = null;
			com.tornerio.ui.NewPurchaseTimelyActivity.savedUnit = com.tornerio.ui.NewPurchaseTimelyActivity.savedRequire = null;
			com.tornerio.ui.NewPurchaseTimelyActivity.savedProductCount = null;
			// The push notice waiting for the app to open: none.
			for (Field f : com.tornerio.push.MyReceiver.class.getDeclaredFields()) {
				// Only static, non-final boolean and String fields are set, booleans to false and
				// Strings to ""; reflection cannot set a static final field.
				if (java.lang.reflect.Modifier.isStatic(f.getModifiers()) && (f.getType() == boolean.class || f.getType() == String.class)
						&& !java.lang.reflect.Modifier.isFinal(f.getModifiers())) {
					f.set(null, f.getType() == boolean.class ? (Object) false : "");
				}
			}
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Whether a test of this sandbox has loaded the class (a class not loaded holds a fresh process's values). */
	private boolean loaded(String name) throws ReflectiveOperationException {
		// isClassLoaded is looked up on the runtime class of the loader that loaded this plugin,
		// because ClassLoader itself has no such method.
		ClassLoader loader = getClass().getClassLoader();
		return (Boolean) loader.getClass().getMethod("isClassLoaded", String.class).invoke(loader, name);
	}

	private Field field(String className, String name) throws ReflectiveOperationException {
		// Initializing the class runs its static initializers first, so a value read or written
		// afterwards is not overwritten by them. setAccessible opens private fields.
		Field field = Class.forName(className, true, getClass().getClassLoader()).getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}
}
