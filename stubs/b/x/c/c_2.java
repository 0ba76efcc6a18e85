// Stand-in for Room's TableInfo (obfuscated b.x.c.c_2), read from SQLite's PRAGMA table_info, foreign_key_list, index_list and index_info.
package b.x.c;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * A table's columns, foreign keys and indices, as declared by a schema or as read from a database
 * file. Two descriptions are equal when the table would behave the same.
 */
public class c_2 {

    public final String name;
    public final Map<String, a_2> columns;
    public final Set<b_2> foreignKeys;
    public final Set<d_2> indices;

    public c_2(String name, Map<String, a_2> columns, Set<b_2> foreignKeys, Set<d_2> indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    /**
     * Reads the table as it is in the database. Indices SQLite made on its own (sqlite_autoindex_*)
     * are left out.
     */
    public static c_2 a(b.z.a.b_2 database, String table) {
        b.z.a.a.b_2 db = (b.z.a.a.b_2) database;
        Map<String, a_2> columns = new HashMap<>();
        Cursor cursor = db.b("PRAGMA table_info(`" + table + "`)");
        try {
            while (cursor.moveToNext()) {
                String column = text(cursor, "name");
                columns.put(column, new a_2(column, text(cursor, "type"), number(cursor, "notnull") != 0, number(cursor, "pk")));
            }
        } finally {
            cursor.close();
        }

        // Rows of one key share its id and come in column order.
        Map<Integer, b_2> keys = new HashMap<>();
        cursor = db.b("PRAGMA foreign_key_list(`" + table + "`)");
        try {
            while (cursor.moveToNext()) {
                int id = number(cursor, "id");
                b_2 key = keys.get(id);
                if (key == null) {
                    key = new b_2(text(cursor, "table"), text(cursor, "on_delete"), text(cursor, "on_update"), new ArrayList<>(), new ArrayList<>());
                    keys.put(id, key);
                }
                key.columnNames.add(text(cursor, "from"));
                key.referenceColumnNames.add(text(cursor, "to"));
            }
        } finally {
            cursor.close();
        }

        Set<d_2> indices = new HashSet<>();
        cursor = db.b("PRAGMA index_list(`" + table + "`)");
        try {
            while (cursor.moveToNext()) {
                String index = text(cursor, "name");
                if (index.startsWith("sqlite_autoindex")) {
                    continue;
                }
                List<String> indexColumns = new ArrayList<>();
                Cursor info = db.b("PRAGMA index_info(`" + index + "`)");
                try {
                    while (info.moveToNext()) {
                        indexColumns.add(text(info, "name"));
                    }
                } finally {
                    info.close();
                }
                indices.add(new d_2(index, number(cursor, "unique") == 1, indexColumns));
            }
        } finally {
            cursor.close();
        }
        return new c_2(table, columns, new HashSet<>(keys.values()), indices);
    }

    private static String text(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }

    private static int number(Cursor cursor, String column) {
        return cursor.getInt(cursor.getColumnIndexOrThrow(column));
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof c_2)) {
            return false;
        }
        c_2 other = (c_2) o;
        return name.equals(other.name) && columns.equals(other.columns) && foreignKeys.equals(other.foreignKeys)
                && indices.equals(other.indices);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, columns, foreignKeys);
    }

    @Override
    public String toString() {
        return "TableInfo{name='" + name + "', columns=" + columns + ", foreignKeys=" + foreignKeys + ", indices=" + indices + "}";
    }

    /**
     * A column. Declared types are compared by their SQLite type affinity.
     */
    public static class a_2 {

        public final String name;
        public final String type;
        public final boolean notNull;
        /** 1-based position in the primary key, 0 if not part of it. */
        public final int primaryKeyPosition;
        public final String affinity;

        public a_2(String name, String type, boolean notNull, int primaryKeyPosition) {
            this.name = name;
            this.type = type;
            this.notNull = notNull;
            this.primaryKeyPosition = primaryKeyPosition;
            this.affinity = affinity(type);
        }

        /** SQLite's rules for the affinity of a declared column type. */
        private static String affinity(String type) {
            // A null or an empty declared type both give BLOB here, while Room's TableInfo gives
            // BLOB only for a null type and lets an empty type fall through to its catch-all
            // affinity.
            String upper = type == null ? "" : type.toUpperCase(Locale.US);
            if (upper.contains("INT")) {
                return "INTEGER";
            } else if (upper.contains("CHAR") || upper.contains("CLOB") || upper.contains("TEXT")) {
                return "TEXT";
            } else if (upper.isEmpty() || upper.contains("BLOB")) {
                return "BLOB";
            } else if (upper.contains("REAL") || upper.contains("FLOA") || upper.contains("DOUB")) {
                return "REAL";
            }
            return "NUMERIC";
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof a_2)) {
                return false;
            }
            a_2 other = (a_2) o;
            return name.equals(other.name) && affinity.equals(other.affinity) && notNull == other.notNull
                    && primaryKeyPosition == other.primaryKeyPosition;
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, affinity, notNull, primaryKeyPosition);
        }

        @Override
        public String toString() {
            return "Column{name='" + name + "', type='" + type + "', affinity='" + affinity + "', notNull=" + notNull + ", primaryKeyPosition=" + primaryKeyPosition + "}";
        }
    }

    /**
     * A foreign key: these columns refer to those columns of another table.
     */
    public static class b_2 {

        public final String referenceTable;
        public final String onDelete;
        public final String onUpdate;
        public final List<String> columnNames;
        public final List<String> referenceColumnNames;

        public b_2(String referenceTable, String onDelete, String onUpdate, List<String> columnNames, List<String> referenceColumnNames) {
            this.referenceTable = referenceTable;
            this.onDelete = onDelete;
            this.onUpdate = onUpdate;
            this.columnNames = columnNames;
            this.referenceColumnNames = referenceColumnNames;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof b_2)) {
                return false;
            }
            b_2 other = (b_2) o;
            return referenceTable.equals(other.referenceTable) && onDelete.equals(other.onDelete) && onUpdate.equals(other.onUpdate)
                    && columnNames.equals(other.columnNames) && referenceColumnNames.equals(other.referenceColumnNames);
        }

        @Override
        public int hashCode() {
            return Objects.hash(referenceTable, onDelete, onUpdate, columnNames, referenceColumnNames);
        }

        @Override
        public String toString() {
            return "ForeignKey{referenceTable='" + referenceTable + "', onDelete='" + onDelete + "', onUpdate='" + onUpdate + "', columnNames=" + columnNames + ", referenceColumnNames=" + referenceColumnNames + "}";
        }
    }

    /**
     * An index over some columns, in order.
     */
    public static class d_2 {

        public final String name;
        public final boolean unique;
        public final List<String> columns;

        public d_2(String name, boolean unique, List<String> columns) {
            this.name = name;
            this.unique = unique;
            this.columns = columns;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof d_2)) {
                return false;
            }
            d_2 other = (d_2) o;
            return name.equals(other.name) && unique == other.unique && columns.equals(other.columns);
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, unique, columns);
        }

        @Override
        public String toString() {
            return "Index{name='" + name + "', unique=" + unique + ", columns=" + columns + "}";
        }
    }
}
