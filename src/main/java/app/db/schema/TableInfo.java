/*
 * Holds one class's table metadata, filled once from SchemaHelper.readTableInfo and read back by
 * the SQL builders.
 */
package app.db.schema;

import java.util.List;
import java.util.Map;

public class TableInfo {
    private String tableName;
    private String primaryKey;
    private Map<String, String> columnNames;
    private Map<String, String> columnTypes;

    /**
     * The unchecked casts depend on the index order of readTableInfo's list. The getters return
     * these same maps, so changes a caller makes to them show up here.
     */
    public TableInfo(Class clazz) {
        List<Object> input = SchemaHelper.readTableInfo(clazz);
        tableName = (String) input.get(0);
        primaryKey = (String) input.get(1);
        columnNames = (Map<String, String>) input.get(2);
        columnTypes = (Map<String, String>) input.get(3);
    }

    public Map<String, String> getColumnNames() {
        return columnNames;
    }

    public Map<String, String> getColumnTypes() {
        return columnTypes;
    }

    public String getPrimaryKey() {
        return primaryKey;
    }

    public String getTableName() {
        return tableName;
    }
}
