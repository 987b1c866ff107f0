package com.tornerio.utils;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.db.schema.SchemaHelper;
import app.db.schema.TableInfo;
import com.tornerio.bean.HistoryAccount;
import com.galvanix.ichat.bean.DongTanCashUtil;
import com.galvanix.ichat.bean.DynamicCircleEventEntityUtil;
import com.galvanix.ichat.bean.Friend;
import com.galvanix.ichat.bean.Group;
import com.galvanix.ichat.bean.Message;
import com.galvanix.ichat.bean.PraiseMessags;
import com.galvanix.ichat.bean.RequestMessage;
import com.galvanix.ichat.bean.User;
import com.galvanix.ichat.bean.UserDetail;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class TableMigrator extends SchemaHelper {
	private static SQLiteDatabase database;

	/**
	 * The copy into temp_ must come before the drop, and the rename can only take the old name
	 * once it is free.
	 */
	private static int recreateTableWith(Class<?> table, String columns) {
		TableInfo tableInfo = new TableInfo(table);

		String createTableSql = buildCreateTempSql(tableInfo, columns);
		database.execSQL(createTableSql);

		dropTables(database, new Class<?>[] { table });

		String alterTableSql = buildRenameSql(tableInfo);
		database.execSQL(alterTableSql);

		return 1;
	}

	private static int addColumn(String column, Class<?> table) {
		TableInfo tableInfo = new TableInfo(table);
		String addColumnSql = buildAddColumnSql(tableInfo, column);
		database.execSQL(addColumnSql);

		return 1;
	}

	private static String buildAddColumnSql(TableInfo tableInfo, String column) {
		StringBuilder sb = new StringBuilder(256);
		// The column is added by name only, with no type.
		sb.append(" alter table ").append(tableInfo.getTableName()).append(" add ").append(column);

		return sb.toString();
	}

	private static String getRemovedColumns(Object object) {

		ArrayList<String> allColumn = new ArrayList<String>();
		TableInfo tableInfo = new TableInfo(object.getClass());
		// tablesFieldsLists holds the class columns; tablesFieldsList holds the live database
		// columns.
		ArrayList<String> tablesFieldsLists = valuesToList(tableInfo.getColumnNames());
		ArrayList<String> tablesFieldsList = getTableColumns(object.getClass());
		allColumn.addAll(tablesFieldsList);

		if (tablesFieldsLists.equals(tablesFieldsList)) {
			return null;
		}
		if (0 == tablesFieldsList.size()) {
			return null;
		}

		tablesFieldsList.removeAll(tablesFieldsLists);
		if (tablesFieldsList.isEmpty()) {
			return null;
		}

		// allColumn becomes the kept columns, and their list text loses its brackets. Example:
		// live id, name, age with the class declaring id, name gives removed [age] and the string
		// id, name. Null also comes back when fewer than two columns remain.
		allColumn.removeAll(tablesFieldsList);
		if (allColumn.size() - 1 > 0) {
			return allColumn.toString().trim().substring(1, allColumn.toString().length() - 1);
		}
		return null;
	}

	private static ArrayList<String> valuesToList(Map<String, String> map) {
		ArrayList<String> list = new ArrayList<String>();
		Iterator<String> mapData = map.keySet().iterator();

		while (mapData.hasNext()) {
			// The map's values, not its keys, are trimmed and used as column names.
			list.add(map.get(mapData.next()).trim());
		}
		return list;
	}

	public static void migrateTables(SQLiteDatabase neodatisDatabase) {

		database = neodatisDatabase;
		ArrayList<Object> tables = new ArrayList<Object>();

		tables.add(new Group());
		tables.add(new DongTanCashUtil());
		tables.add(new Friend());
		tables.add(new Message());
		tables.add(new User());
		tables.add(new UserDetail());
		tables.add(new PraiseMessags());
		tables.add(new HistoryAccount());
		tables.add(new RequestMessage());
		
		tables.add(new DynamicCircleEventEntityUtil());

		int NUM = tables.size();
		for (int i = 0; i < NUM; i++) {
			Object object = tables.get(i);
			// Removal runs first, and getAddedColumns queries the table again, so it sees any
			// rebuilt table.
			String tableFields = getRemovedColumns(object);
			Logger.debug("tablelog","旧表删除之后:"+tableFields);
			if (tableFields != null) {
				recreateTableWith(object.getClass(), tableFields);
			}

			ArrayList<String> addColumn = getAddedColumns(object);
			if (addColumn != null) {
				for (int j = 0; j < addColumn.size(); j++) {
					addColumn(addColumn.get(j), object.getClass());
				}
			}

		}
	}

	private static String buildRenameSql(TableInfo tableInfo) {
		StringBuilder sb = new StringBuilder(256);
		sb.append(" alter table ").append(" temp_").append(tableInfo.getTableName()).append(" RENAME  to ").append(tableInfo.getTableName());

		return sb.toString();
	}

	private static String buildCreateTempSql(TableInfo tableInfo, String column) {
		StringBuilder sb = new StringBuilder(256);
		// CREATE TABLE ... AS SELECT copies the listed columns and every row of the current table.
		sb.append(" create table ").append("temp_" + tableInfo.getTableName()).append(" as select ");
		sb.append(column).append(" from ").append(tableInfo.getTableName());

		return sb.toString();
	}

	private static ArrayList<String> getAddedColumns(Object object) {
		TableInfo tableInfo = new TableInfo(object.getClass());
		ArrayList<String> tablesFieldsLists = valuesToList(tableInfo.getColumnNames());
		ArrayList<String> tablesFieldsList = getTableColumns(object.getClass());

		if (tablesFieldsLists.equals(tablesFieldsList)) {
			return null;
		}

		// A missing table gets no columns added here either.
		if (0 == tablesFieldsList.size()) {
			return null;
		}

		ArrayList<String> tablesFieldsListss = new ArrayList<String>();
		// Collects class columns the table lacks. When none are missing an empty list comes back,
		// not null, and the caller's loop does nothing.
		for (int i = 0; i < tablesFieldsLists.size(); i++) {
			if (!tablesFieldsList.contains(tablesFieldsLists.get(i))) {
				tablesFieldsListss.add(tablesFieldsLists.get(i));
			}
		}
		return tablesFieldsListss;

	}

	private static ArrayList<String> getTableColumns(Class<?> table) {
		TableInfo tableInfo = new TableInfo(table);
		ArrayList<String> columns = new ArrayList<String>();

		String sql = "PRAGMA table_info(" + tableInfo.getTableName() + ")";
		Cursor cursor = database.rawQuery(sql, null);
		while (cursor.moveToNext()) {
			columns.add(cursor.getString(1).trim());// 取第1列中字段的内容
		}
		return columns;
	}
}
