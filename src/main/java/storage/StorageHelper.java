package storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The database behind the platform content provider (DbProvider): the provider only asks it for
 * the writable database.
 */
public class StorageHelper extends SQLiteOpenHelper {

    /** Database file name: not given in the tree (null, the type default, opens an in-memory database). */
    public static final String DB_NAME = null;

    /** Schema version: not given in the tree; 1 is the lowest version SQLiteOpenHelper accepts. */
    public static final int DB_VERSION = 1;

    public StorageHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
