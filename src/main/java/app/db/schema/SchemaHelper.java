/*
 * Builds SQLite CREATE TABLE and DROP TABLE statements from annotated classes and can run them.
 * Each class is read by reflection. The table name comes from @Table's name, or else from the
 * lowercased simple class name. Fields annotated @PrimaryKey or @Column become columns, keyed by
 * field name. TableInfo holds what readTableInfo collects, and createTableSql and dropTableSql
 * turn it into SQL text. The static dryRun flag is shared by every caller.
 */
package app.db.schema;

import android.database.sqlite.SQLiteDatabase;

import core.db.orm.annotation.Column;
import core.db.orm.annotation.PrimaryKey;
import core.db.orm.annotation.Table;
import app.util.security.StringUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class SchemaHelper {
    /**
     * When true, createTables and dropTables still build each statement but skip execSQL.
     */
    public static boolean dryRun;

    /**
     * Returns -1 when no classes are passed and 1 once any class was handled, even under dryRun.
     * If execSQL throws partway through, the tables already created stay created.
     */
    public static int createTables(SQLiteDatabase db, boolean check, Class... tables) {
        int res = -1;
        // run a create table statement for each class
        for (Class table : tables) {
            // Each call rescans the class by reflection; nothing is cached between calls.
            TableInfo tableInfo = new TableInfo(table);
            String createSql = createTableSql(tableInfo, check);
            if (!dryRun) {
                db.execSQL(createSql);
            }
            res = 1;
        }
        return res;
    }

    /**
     * Uses the same return convention as createTables: -1 for no classes, otherwise 1.
     */
    public static int dropTables(SQLiteDatabase db, Class... tables) {
        int res = -1;
        // run a drop table statement for each class
        for (Class table : tables) {
            TableInfo tableInfo = new TableInfo(table);
            String dropSql = dropTableSql(tableInfo);
            if (!dryRun) {
                db.execSQL(dropSql);
            }
            res = 1;
        }
        return res;
    }

    public static String dropTableSql(TableInfo tableInfo) {
        // Generate the drop table statement for this table
        StringBuilder sql = new StringBuilder(256);
        // Example: a class User without @Table gives "DROP TABLE IF EXISTS user", so dropping a
        // table that is absent does not fail.
        sql.append("DROP TABLE ");

        sql.append("IF EXISTS ");

        String tableName = tableInfo.getTableName();
        sql.append(tableName);

        return sql.toString();
    }

    /**
     * Helper methods to create table sql statement
     *
     * @param tableInfo table object to parse
     * @param check     whether to add IF NOT EXISTS
     * @return create statement
     */
    public static String createTableSql(TableInfo tableInfo,
                                        boolean check) {
        StringBuilder sql = new StringBuilder(256);
        sql.append("CREATE TABLE ");
        if (check) {
            sql.append("IF NOT EXISTS ");
        }
        String tableName = tableInfo.getTableName();
        sql.append(tableName);

        sql.append(" (");

        // add the columns
        Iterator<Map.Entry<String, String>> iterator = tableInfo
                .getColumnNames().entrySet().iterator();
        // Entry keys are field names and values are column names. The TreeMap yields them sorted
        // by field name, not in declaration order.
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();

            // get the sql column type for this java type
            if (tableInfo.getColumnTypes().get(entry.getKey()).equals("Long")) {
                // Column types are simple class names, so a Long field becomes INTEGER. A
                // primitive long field has the type name "long" and is left untyped.
                sql.append(entry.getValue() + " INTEGER");
            }
            // This is a separate if rather than an else-if. The else-if below therefore rechecks
            // for Long, which stops a Long column from being appended again without a type. Any
            // other type, such as int, gets the bare column name.
            if (tableInfo.getColumnTypes().get(entry.getKey()).equals("String")) {
                sql.append(entry.getValue() + " TEXT");
            } else if (!tableInfo.getColumnTypes().get(entry.getKey()).equals("Long")) {
                sql.append(entry.getValue());
            }

            // The primary key is stored as a field name, matching the entry key, so this works
            // even when @PrimaryKey gives the column another name.
            if (entry.getKey().equals(tableInfo.getPrimaryKey())) {
                sql.append(" PRIMARY KEY");
            }

            // Example: fields id (Long, key) and name (String) give "CREATE TABLE user (id INTEGER
            // PRIMARY KEY, name TEXT)".
            if (iterator.hasNext()) {
                sql.append(", ");
            }
        }

        sql.append(")");
        return sql.toString();
    }

    /**
     * Reads the table name, primary key field, column names and column types
     * from the class and its field annotations
     */
    public static List<Object> readTableInfo(Class table) {

        // The list is positional: table name, primary key field name (null if none),
        // field-to-column map, and field-to-type map. TableInfo reads it back by these indexes.
        List<Object> result = new ArrayList<>();

        String tableName = tableNameOf(table);

        // If several fields carry @PrimaryKey, the last one scanned wins.
        String primaryKey = null;
        Map<String, String> columns = new TreeMap<String, String>();
        Map<String, String> columnTypes = new TreeMap<String, String>();
        // getDeclaredFields covers only fields declared on this class, not inherited ones.
        Field[] fields = table.getDeclaredFields();

        // parse the annotation and build the appropriate maps and lists
        for (Field field : fields) {

            // grab all annotations on the current field
            Annotation[] annotations = field.getAnnotations();
            if (annotations.length == 0) {
                continue;
            }

            // parse the annotations
            for (Annotation currentAnnotation : annotations) {
                String key, value;

                if (currentAnnotation instanceof PrimaryKey) {
                    // primaryKey keeps the field name while key keeps the column name. Example:
                    // @PrimaryKey(name="_id") on field id gives primaryKey "id" and the column
                    // entry id→_id.
                    primaryKey = field.getName();

                    key = ((PrimaryKey) currentAnnotation).name();
                    value = field.getName();
                    // An empty name falls back to the field name.
                    if (StringUtils.isEmpty(key)) {
                        key = field.getName();
                    }
                } else if (currentAnnotation instanceof Column) {
                    key = ((Column) currentAnnotation).name();
                    value = field.getName();
                    if (StringUtils.isEmpty(key)) {
                        key = field.getName();
                    }
                } else {
                    // Other annotations add no column.
                    continue;
                }

                // Entries are keyed by field name. A field with both annotations is stored once,
                // under the column name of whichever annotation came last.
                columns.put(value, key);
                columnTypes.put(field.getName(), field.getType().getSimpleName());
            }
        }

        result.add(tableName);
        result.add(primaryKey);
        result.add(columns);
        result.add(columnTypes);
        return result;
    }

    /**
     * Test to see if the given table has a table name
     */
    private static boolean hasTableName(Table table) {
        // Null means the class has no @Table; an empty name counts as absent.
        return table != null && !StringUtils.isEmpty(table.name());
    }

    /**
     * Method to find the name of the primary key for a given table
     *
     * @param table the class to search
     * @return the name of the primary key column
     */
    public static String findPrimaryKeyName(Class table) {
        // Returns the @PrimaryKey name exactly as declared, without the field-name fallback that
        // readTableInfo applies, so an empty name comes back empty. Returns null when no field has
        // the annotation.
        Field[] fields = table.getDeclaredFields();

        for (Field field : fields) {
            // grab all annotations on the current field
            Annotation[] annotations = field.getAnnotations();
            if (annotations.length == 0) {
                continue;
            }

            for (Annotation currentAnnotation : annotations) {
                if (currentAnnotation instanceof PrimaryKey) {
                    return ((PrimaryKey) currentAnnotation).name();
                }
            }
        }

        return null;
    }

    /**
     * Utility method that pulls the name of the table from the class name or
     * annotation.
     *
     * @param table the class to create a table name from
     * @return the class name or value specified in the @Table annotation
     */
    public static String tableNameOf(Class table) {
        // grab the table name (from annotation or class name)
        Table tableAnnotation = (Table) table.getAnnotation(Table.class);
        // Example: class UserAccount without a named @Table gives "useraccount".
        return hasTableName(tableAnnotation) ? tableAnnotation.name() : table
                .getSimpleName().toLowerCase();
    }

}
