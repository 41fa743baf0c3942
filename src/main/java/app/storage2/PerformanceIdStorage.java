/*
 * Stores one performance id string per (user id, type) pair in a SQLite table and reads it back.
 * savePerformanceId writes a row with a page flag and a count through db.replace, and
 * getPerformanceId selects only the performance_id column for the same pair. Both go through the
 * DbProvider held in db. The nested PerformanceIdTable supplies the table name, creation SQL and
 * column names that both methods use.
 */
package app.storage2;

import android.content.ContentValues;
import android.database.Cursor;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.sdk.platformtools.db.BuildTable;

import app.common.Logger2;
import app.storage.DbProvider;

public class PerformanceIdStorage {
    public DbProvider db = DbProvider.getInstance();

    public PerformanceIdStorage() {

    }

    /**
     * Returns the object built when InstanceHolder is first initialized; Java runs that
     * initialization once, on first access, so every caller of getInstance gets the same instance.
     */
    public static PerformanceIdStorage getInstance() {
        return PerformanceIdStorage.InstanceHolder.INSTANCE;
    }

    /**
     * Returns an empty string when the query yields no cursor, when no row matches, or when
     * reading throws; an exception is handed to Logger2.d and not rethrown.
     */
    public String getPerformanceId(long userId, long type) {
        MethodTracer.i(48008);
        String performanceId = "";
        // Both ids are longs concatenated into the selection, e.g. userId 42 and type 3 give
        // user_id = 42 AND type = 3.
        Cursor c = db.query(PerformanceIdTable.TABLE_NAME, new String[]{"performance_id"},
                PerformanceIdTable.Column.USER_ID + " = " + userId + " AND "
                        + PerformanceIdTable.Column.TYPE + " = " + type,
                null, null);
        if (c == null) {
            MethodTracer.o(48008);
            return performanceId;
        }
        try {
            if (c.moveToFirst()) {
                performanceId = c.getString(c.getColumnIndex(PerformanceIdTable.Column.PERFORMANCE_ID));
            }
        } catch (Exception e) {
            Logger2.d(e);
        } finally {
            // Closing in finally releases the cursor on every path, including after an exception
            // while reading.
            c.close();
            MethodTracer.o(48008);
        }
        return performanceId;
    }

    /**
     * Because (user_id, type) is the table's primary key, at most one row per pair can exist, and
     * that is the single row getPerformanceId reads back.
     */
    public void savePerformanceId(long userId, long type, String performanceId, int isLastPage, int totalCount) {
        MethodTracer.i(48007);
        ContentValues values = new ContentValues();
        values.put(PerformanceIdTable.Column.USER_ID, userId);
        values.put(PerformanceIdTable.Column.TYPE, type);
        values.put(PerformanceIdTable.Column.PERFORMANCE_ID, performanceId);
        values.put(PerformanceIdTable.Column.IS_LAST_PAGE, isLastPage);
        values.put(PerformanceIdTable.Column.TOTAL_COUNT, totalCount);
        // The ContentValues carry all five columns, so a row written here fills every column
        // onCreate defines.
        db.replace(PerformanceIdTable.TABLE_NAME, null, values);
        MethodTracer.o(48007);
    }

    public abstract static class InstanceHolder {
        public static final PerformanceIdStorage INSTANCE = new PerformanceIdStorage();
    }

    public static class PerformanceIdTable implements BuildTable {
        private static final String TABLE_NAME = "performance_id";

        @Override
        public String getName() {
            return TABLE_NAME;
        }

        @Override
        public String[] onCreate() {
            return new String[]{
                    "CREATE TABLE IF NOT EXISTS "
                            + TABLE_NAME
                            + " ( "
                            + Column.USER_ID + " INTEGER, "
                            + Column.TYPE + " INTEGER, "
                            + Column.PERFORMANCE_ID + " TEXT, "
                            + Column.IS_LAST_PAGE + " INT, "
                            + Column.TOTAL_COUNT + " INT, "
                            + "PRIMARY KEY(" + Column.USER_ID + ", " + Column.TYPE + ")"
                            + ")"
            };
        }

        @Override
        public void onUpdate(final DbProvider db, int oldVersion, int newVersion) {
            MethodTracer.i(48006);
            Logger2.a("Table %s update version from %s to %s", TABLE_NAME, oldVersion, newVersion);
            MethodTracer.o(48006);
        }

        private static class Column {
            private static final String USER_ID = "user_id";

            // 用这个类型来区分类别
            private static final String TYPE = "type";

            private static final String PERFORMANCE_ID = "performance_id";

            private static final String IS_LAST_PAGE = "is_last_page";

            private static final String TOTAL_COUNT = "total_count";
        }
    }
}
