/*
 * Program ids are written through the shared DbProvider, one REPLACE per id; ProgramTable gives
 * the database setup the table name and create statement, and its onUpdate only logs, so a version
 * change leaves the schema and rows as they were.
 */
package app.storage2;

import android.content.ContentValues;

import com.dorvinia.cylavik.sdk.platformtools.db.BuildTable;

import app.common.Logger2;
import app.storage.DbProvider;

/**
 * Keeps the ids of the user's programs that the server syncs (SyncMyPrograms), one row an id, in
 * the my_program table.
 */
public class ProgramStorage {
    public DbProvider db = DbProvider.getInstance();

    public static ProgramStorage getInstance() {
        return ProgramStorage.InstanceHolder.INSTANCE;
    }

    /** REPLACE on the id primary key keeps one row per program. */
    public void addProgram(long programId) {
        ContentValues values = new ContentValues();
        values.put(ProgramTable.Column.PROGRAM_ID, programId);
        db.replace(ProgramTable.TABLE_NAME, null, values);
    }

    /**
     * The single instance is built when this holder is first loaded, on the first getInstance
     * call, and the JVM's class initialization lock keeps two threads from each building one.
     */
    public abstract static class InstanceHolder {
        public static final ProgramStorage INSTANCE = new ProgramStorage();
    }

    public static class ProgramTable implements BuildTable {
        private static final String TABLE_NAME = "my_program";

        @Override
        public String getName() {
            return TABLE_NAME;
        }

        @Override
        public String[] onCreate() {
            // INTEGER PRIMARY KEY makes program_id SQLite's rowid, and IF NOT EXISTS lets this
            // statement run again on a file that already has the table.
            return new String[]{
                    "CREATE TABLE IF NOT EXISTS "
                            + TABLE_NAME
                            + " ( "
                            + Column.PROGRAM_ID + " INTEGER PRIMARY KEY"
                            + ")"
            };
        }

        @Override
        public void onUpdate(final DbProvider db, int oldVersion, int newVersion) {
            Logger2.a("Table %s update version from %s to %s", TABLE_NAME, oldVersion, newVersion);
        }

        private static class Column {
            private static final String PROGRAM_ID = "program_id";
        }
    }
}
