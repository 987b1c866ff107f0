package com.tornerio.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * HistoryAccount is stored in t_history_account with the columns account and username.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TableMigratorTest {

	@Test
	public void columnsNoLongerDeclaredAreDroppedAndRowsKept() {
		// create(null) opens an in-memory database, so each test starts with nothing but the table
		// it creates.
		SQLiteDatabase db = SQLiteDatabase.create(null);
		db.execSQL("create table t_history_account (account TEXT primary key, username TEXT, nickname TEXT)");
		db.execSQL("insert into t_history_account (account, username, nickname) values (?, ?, ?)",
				new Object[] {"a1", "Alice", "ally"});

		TableMigrator.migrateTables(db);

		// The list comparison checks order too, so after the rebuild account must still come
		// before username.
		assertEquals(Arrays.asList("account", "username"), columns(db));
		Cursor cursor = db.rawQuery("select account, username from t_history_account", null);
		cursor.moveToFirst();
		assertEquals("a1", cursor.getString(0));
		assertEquals("Alice", cursor.getString(1));
		// A count of 1 shows the migration neither lost the row nor copied it twice.
		assertEquals(1, cursor.getCount());
		cursor.close();
	}

	@Test
	public void declaredColumnsMissingFromTheTableAreAdded() {
		SQLiteDatabase db = SQLiteDatabase.create(null);
		db.execSQL("create table t_history_account (account TEXT primary key)");

		TableMigrator.migrateTables(db);

		assertEquals(Arrays.asList("account", "username"), columns(db));
	}

	private static List<String> columns(SQLiteDatabase db) {
		List<String> names = new ArrayList<String>();
		Cursor cursor = db.rawQuery("PRAGMA table_info(t_history_account)", null);
		while (cursor.moveToNext()) {
			// Column 1 of table_info holds the column name; column 0 is its index.
			names.add(cursor.getString(1));
		}
		cursor.close();
		return names;
	}
}
