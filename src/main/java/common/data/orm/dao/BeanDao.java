/*
 * Reads the table name, primary key and column-to-field map from TableInfo once, in the
 * constructor, which also runs the CREATE statement. Writes turn the bean's mapped fields into
 * ContentValues. Reads walk a cursor and fill a new bean for each row through its no-argument
 * constructor. The where-map builders and the many query, count and exec methods all end in
 * queryList, rawQuery, queryCount or execSQL.
 */
package common.data.orm.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.db.schema.SchemaHelper;
import app.db.schema.TableInfo;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps a bean annotated with core.db.orm.annotation.Table / Column / PrimaryKey to its SQLite
 * table: the table is created if missing, and rows are inserted, updated, deleted and read back as
 * beans. Where-maps and given SQL name the table's columns; values are bound as ? parameters.
 */
public class BeanDao<T> {

	private final Class<?> mClass;

	private final SQLiteDatabase mDatabase;

	private final String mTableName;

	/** column name of the primary key */
	private final String mPrimaryKey;

	/** column name to mapped field (String or Long, the types SchemaHelper gives columns) */
	private final Map<String, Field> mColumns = new LinkedHashMap<String, Field>();

	/**
	 * cla should be the class of T: beans are built from it and cast to T unchecked.
	 */
	public BeanDao(Class<?> cla, SQLiteDatabase db) {
		mClass = cla;
		mDatabase = db;
		TableInfo tableInfo = new TableInfo(cla);
		mTableName = tableInfo.getTableName();
		// TableInfo's primary key is a field name; it is looked up in the field-to-column map to
		// get the column name, and stays null when there is none.
		mPrimaryKey = tableInfo.getPrimaryKey() == null ? null : tableInfo.getColumnNames().get(tableInfo.getPrimaryKey());
		for (Map.Entry<String, String> entry : tableInfo.getColumnNames().entrySet()) {
			try {
				Field field = cla.getDeclaredField(entry.getKey());
				// Needed for private fields; the reflective get and set below rely on it.
				field.setAccessible(true);
				mColumns.put(entry.getValue(), field);
			} catch (NoSuchFieldException e) {
				// A column naming a field that cla does not declare itself, such as an inherited
				// one, makes construction fail.
				throw new IllegalStateException(e);
			}
		}
		db.execSQL(SchemaHelper.createTableSql(tableInfo, true));
	}

	public long insert(T bean) {
		// Returns the new row id, or -1 when SQLiteDatabase.insert fails.
		return mDatabase.insert(mTableName, null, toValues(bean));
	}

	/** Writes every mapped column of the row whose primary key equals the bean's. */
	public int update(T bean) {
		Object id = get(mColumns.get(mPrimaryKey), bean);
		// The id is bound as text via String.valueOf; the method returns the number of rows
		// changed.
		return mDatabase.update(mTableName, toValues(bean), mPrimaryKey + " = ?", new String[] { String.valueOf(id) });
	}

	public int deleteAll() {
		return mDatabase.delete(mTableName, null, null);
	}

	public int deleteById(String id) {
		return mDatabase.delete(mTableName, mPrimaryKey + " = ?", new String[] { id });
	}

	/** The row whose primary key is id, or null. */
	public T queryById(String id) {
		List<T> list = rawQuery("SELECT * FROM " + mTableName + " WHERE " + mPrimaryKey + " = ?", new String[] { id });
		return list.isEmpty() ? null : list.get(0);
	}

	public List<T> queryAll() {
		return queryList(null, null, null);
	}

	/** Rows whose columns equal the map's values (all rows for a null or empty map). */
	public List<T> queryList(Map<String, String> where, String orderBy, String limit) {
		List<String> args = new ArrayList<String>();
		StringBuilder selection = new StringBuilder();
		if (where != null) {
			for (Map.Entry<String, String> entry : where.entrySet()) {
				if (selection.length() > 0) {
					selection.append(" AND ");
				}
				// Keys go into the SQL text as column names and values are bound; {name: a, city:
				// b} gives "name = ? AND city = ?" with args [a, b], in the map's iteration order.
				selection.append(entry.getKey()).append(" = ?");
				args.add(entry.getValue());
			}
		}
		// A null selection, args, orderBy or limit leaves that clause out, so an empty map reads
		// every row.
		Cursor cursor = mDatabase.query(mTableName, null, selection.length() == 0 ? null : selection.toString(),
				args.isEmpty() ? null : args.toArray(new String[0]), null, null, orderBy, limit);
		return toBeans(cursor);
	}

	public List<T> queryList(Map<String, String> where) {
		return queryList(where, null, null);
	}

	/**
	 * This and the other query, queryList, queryWhere and queryByFields overloads pass straight to
	 * queryList.
	 */
	public List<T> query(Map<String, String> where, String orderBy, String limit) {
		return queryList(where, orderBy, limit);
	}

	public List<T> queryListOrdered(Map<String, String> where, String orderBy, String limit) {
		return queryList(where, orderBy, limit);
	}

	public List<T> queryWhereOrdered(Map<String, String> where, String orderBy, String limit) {
		return queryList(where, orderBy, limit);
	}

	public List<T> queryWhere(Map<String, String> where) {
		return queryList(where, null, null);
	}

	public List<T> queryByFields(Map<String, String> where) {
		return queryList(where, null, null);
	}

	/** Runs a SELECT over this table and maps each row to a bean. */
	public List<T> rawQuery(String sql, String[] selectionArgs) {
		// Result columns are matched to fields by name, so a SELECT of other columns yields beans
		// with unset fields.
		return toBeans(mDatabase.rawQuery(sql, selectionArgs));
	}

	public List<T> query(String sql, String[] selectionArgs) {
		return rawQuery(sql, selectionArgs);
	}

	public List<T> queryBySql(String sql, String[] selectionArgs) {
		return rawQuery(sql, selectionArgs);
	}

	/** The first column of the first row (e.g. of a SELECT count(...)), or 0. */
	public int queryCount(String sql, String[] selectionArgs) {
		Cursor cursor = mDatabase.rawQuery(sql, selectionArgs);
		try {
			// An empty result gives 0; the cursor is closed even if reading throws.
			return cursor.moveToFirst() ? cursor.getInt(0) : 0;
		} finally {
			cursor.close();
		}
	}

	public int count(String sql, String[] selectionArgs) {
		return queryCount(sql, selectionArgs);
	}

	/** Runs a statement that returns no rows (INSERT, UPDATE, DELETE, CREATE ...). */
	public void execSQL(String sql, Object[] bindArgs) {
		// bindArgs fill the statement's ? placeholders in order.
		mDatabase.execSQL(sql, bindArgs);
	}

	public void execSql(String sql, Object[] bindArgs) {
		execSQL(sql, bindArgs);
	}

	public void execute(String sql, Object[] bindArgs) {
		execSQL(sql, bindArgs);
	}

	private ContentValues toValues(T bean) {
		ContentValues values = new ContentValues();
		for (Map.Entry<String, Field> entry : mColumns.entrySet()) {
			Object value = get(entry.getValue(), bean);
			String column = entry.getKey();
			if (value == null) {
				values.putNull(column);
			} else if (value instanceof Long) {
				// Long values are stored as integers; any other type is stored as its
				// String.valueOf text.
				values.put(column, (Long) value);
			} else {
				values.put(column, String.valueOf(value));
			}
		}
		return values;
	}

	private List<T> toBeans(Cursor cursor) {
		List<T> beans = new ArrayList<T>();
		try {
			while (cursor.moveToNext()) {
				beans.add(toBean(cursor));
			}
		} finally {
			// Closing in finally releases the cursor even if a row fails to map.
			cursor.close();
		}
		return beans;
	}

	@SuppressWarnings("unchecked")
	private T toBean(Cursor cursor) {
		try {
			// Requires a no-argument constructor; setAccessible allows a private one.
			Constructor<?> constructor = mClass.getDeclaredConstructor();
			constructor.setAccessible(true);
			T bean = (T) constructor.newInstance();
			for (Map.Entry<String, Field> entry : mColumns.entrySet()) {
				int index = cursor.getColumnIndex(entry.getKey());
				// A mapped column absent from the result is skipped, so the field keeps the value
				// the constructor gave it.
				if (index < 0) {
					continue;
				}
				Field field = entry.getValue();
				Class<?> type = field.getType();
				if (cursor.isNull(index)) {
					field.set(bean, null);
				} else if (type == Long.class) {
					// Long fields read the column as a long; all other fields receive getString.
					field.set(bean, cursor.getLong(index));
				} else {
					field.set(bean, cursor.getString(index));
				}
			}
			return bean;
		} catch (ReflectiveOperationException e) {
			// Reflection failures, such as a missing no-argument constructor, become unchecked
			// exceptions.
			throw new IllegalStateException(e);
		}
	}

	private static Object get(Field field, Object bean) {
		try {
			return field.get(bean);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}
}
