/*
 * Groups a static hook over a Room AutoMigrationSpec and a SupportSQLiteDatabase whose db
 * parameter is marked non-null.
 */
package app.migration;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class MigrationCallbacks {
    // Default post-migration hook; does nothing.
    public static void onPostMigrate(AutoMigrationSpec callback, @NonNull SupportSQLiteDatabase db) {}
}
