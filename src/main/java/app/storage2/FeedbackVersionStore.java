/*
 * Keeps one integer version in the SQLite table feedback_version, always in the row whose key is
 * the fixed string "version", through a DbProvider that is either the shared instance or one the
 * caller passes in. FeedbackVersionTable gives the create statement. saveVersion writes the row,
 * getVersion reads it back and clearVersion deletes it.
 */
package app.storage2;

import android.content.ContentValues;
import android.database.Cursor;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.sdk.platformtools.db.BuildTable;

import app.common.Logger2;
import app.storage.DbProvider;

public class FeedbackVersionStore {
    public DbProvider db;

    public FeedbackVersionStore() {
        this.db = DbProvider.getInstance();
    }

    public FeedbackVersionStore(DbProvider db) {
        this.db = db;
    }

    public static class FeedbackVersionTable implements BuildTable {

        @Override
        public String getName() {
            return null;
        }

        @Override
        public String[] onCreate() {
            MethodTracer.i(47995);
            Logger2.info("feedback : create feedback_version table");
            // version_key is the primary key, so each key value can have only one row.
            String[] statements = new String[]{"CREATE TABLE IF NOT EXISTS feedback_version ( version_key TEXT PRIMARY KEY, version_value INTEGER )"};
            MethodTracer.o(47995);
            return statements;
        }

        @Override
        public void onUpdate(DbProvider dbProvider, int oldVersion, int newVersion) {
        }
    }

    public long saveVersion(int versionValue) {
        MethodTracer.i(47997);
        ContentValues values = new ContentValues();
        values.put("version_key", "version");
        values.put("version_value", versionValue);
        // replace writes over any existing "version" row instead of adding a second one, so the
        // table holds at most one row; the row id it returns is logged and passed back to the
        // caller.
        long id = this.db.replace("feedback_version", null, values);
        Logger2.debug("add feedbackVersion id = %s", Long.valueOf(id));
        MethodTracer.o(47997);
        return id;
    }

    public int getVersion() {
        MethodTracer.i(47996);
        Cursor cursor = this.db.query("feedback_version", null, "version_key = \"version\"", null, null);
        try {
            // Only one row can match the primary-key condition, so at most the first row is read.
            if (cursor.moveToNext()) {
                int i = cursor.getInt(cursor.getColumnIndex("version_value"));
                return i;
            }
            // Returns 0 both when nothing was saved and after clearVersion, so callers cannot tell
            // these cases from a saved value of 0.
            return 0;
        } finally {
            // The finally block closes the cursor and ends the trace on both return paths.
            cursor.close();
            MethodTracer.o(47996);
        }
    }

    public void clearVersion() {
        MethodTracer.i(47998);
        int result = this.db.delete("feedback_version", "version_key = \"version\"", null);
        Logger2.debug("feedbackVersion delete id=%s", Integer.valueOf(result));
        MethodTracer.o(47998);
    }
}
