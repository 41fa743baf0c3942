/*
 * Serves eight fixed tables of one SQLite database through the ContentProvider interface under the
 * com.dorvinia.cylavik authority. A static block gives each path a numeric code in uriMatcher and
 * gives the same code a table name in tableNames; insert, query, update and delete resolve their
 * uri through both. onCreate must run first, because it creates the dbHelper that every operation
 * opens its writable database from. Writes notify observers of the uri, and query registers its
 * cursor for those notices. Failures in the single operations are logged and shown as a toast
 * instead of being thrown.
 */
package com.dorvinia.cylavik.sdk.platformtools.db;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.SparseArray;
import android.widget.Toast;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.ArrayList;

import app.common.Logger2;

import storage.StorageHelper;

/**
 * Android系统基础数据库接口，实现数据共享和数据共享控制
 */
public class DbProvider extends ContentProvider {
    public static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    /**
     * The authority's root uri with no table path, which uriMatcher does not register.
     */
    public static final Uri contentUri = Uri.parse("content://com.dorvinia.cylavik/");

    /**
     * Created in onCreate and null until then, so no operation may run before it.
     */
    public StorageHelper dbHelper;

    /**
     * Code-to-table lookup paired with uriMatcher. When a table is added, both need an entry with
     * the same code, or its uri resolves to a null table name.
     */
    public static final SparseArray tableNames = new SparseArray();

    static {
        tableNames.put(0, "contacts");
        tableNames.put(1, "messages");
        tableNames.put(2, "relations");
        tableNames.put(3, "favorites");
        tableNames.put(4, "fans");
        tableNames.put(5, "account");
        tableNames.put(6, "request_friend");
        tableNames.put(7, "find_friend");
        // 添加对应库的uri来实现ContentProvider方式访问
        uriMatcher.addURI("com.dorvinia.cylavik", "contacts", 0);
        uriMatcher.addURI("com.dorvinia.cylavik", "messages", 1);
        uriMatcher.addURI("com.dorvinia.cylavik", "relations", 2);
        uriMatcher.addURI("com.dorvinia.cylavik", "favorites", 3);
        uriMatcher.addURI("com.dorvinia.cylavik", "fans", 4);
        uriMatcher.addURI("com.dorvinia.cylavik", "account", 5);
        uriMatcher.addURI("com.dorvinia.cylavik", "request_friend", 6);
        uriMatcher.addURI("com.dorvinia.cylavik", "find_friend", 7);
    }

    @Override
    public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations) throws OperationApplicationException {
        MethodTracer.onMethodEnter(76018);
        // The whole batch runs inside this transaction. super.applyBatch sends each operation to
        // this provider's insert, update and delete, which take their databases from the same
        // dbHelper.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        long currentTime = System.currentTimeMillis();
        try {
            // An insert that fails returns null, which ContentProviderOperation reports as an
            // OperationApplicationException. One failed insert therefore aborts the whole batch.
            ContentProviderResult[] cprs = super.applyBatch(operations);
            // Reached only when every operation succeeded. Without it, endTransaction in the
            // finally block rolls all of them back.
            db.setTransactionSuccessful();
            return cprs;
        } catch (OperationApplicationException e) {
            MethodTracer.onMethodExit(76018);
            // Rethrown so the caller learns the batch failed; the finally block still rolls the
            // transaction back.
            throw e;
        } catch (Exception e) {
            // Any other exception is swallowed: the transaction rolls back and the method returns
            // null instead of results.
            Logger2.errorWithFormat(e, "when applyBatch database occur error ContentProviderOperation:%s,", operations);
            Toast.makeText(getContext(), "出现了无法处理的异常，请重新安装程序", Toast.LENGTH_LONG).show();
        } finally {
            db.endTransaction();
            Logger2.debug("transaction time is: %d", (System.currentTimeMillis() - currentTime));
            MethodTracer.onMethodExit(76018);
        }
        return null;
    }

    /**
     * @see android.content.ContentResolver#delete(Uri, String, String[])
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        MethodTracer.onMethodEnter(76016);
        // 申请数据库的读写权限接口
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // 获取上面匹配到的关联的表名
        String tableName = (String) tableNames.get(uriMatcher.match(uri));

        // Stays 0 when the delete throws, so the return value is the same for a failure and for a
        // selection matching no rows.
        int count = 0;
        try {
            // 删除符合条件的项
            count = db.delete(tableName, selection, selectionArgs);
            // 删除后通知数据有更新
            getContext().getContentResolver().notifyChange(uri, null);
            Logger2.info("Deleted %d rows from uri: %s", count, uri);
        } catch (Exception e) {
            Logger2.errorWithFormat(e, "when delete database occur error uri:%s,", uri);
            Toast.makeText(getContext(), "出现了无法处理的异常，请重新安装程序", Toast.LENGTH_LONG).show();
        }

        MethodTracer.onMethodExit(76016);
        return count;
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is reported for any uri.
        return null;
    }

    /**
     * 对应{@link android.content.ContentResolver#insert(Uri, ContentValues)}
     *
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        MethodTracer.onMethodEnter(76015);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // An unmatched uri gives a null table name here, as it does in the other operations.
        String tableName = (String) tableNames.get(uriMatcher.match(uri));
        long id = 0;
        try {
            // replace is INSERT OR REPLACE: a row that clashes with an existing unique key
            // replaces that row instead of failing. SQLite errors come back as -1 rather than as
            // an exception.
            id = db.replace(tableName, null, values);
        } catch (Exception e) {
            Logger2.errorWithFormat(e, "when insert database occur error uri:%s,", uri);
            Toast.makeText(getContext(), "出现了无法处理的异常，请重新安装程序", Toast.LENGTH_LONG).show();
            id = -1;
        }

        if (id >= 0) {
            Logger2.info("Inserted uri: %s", uri);
            // 通知数据库有新项插入
            getContext().getContentResolver().notifyChange(uri, null);
            Uri noteUri = Uri.withAppendedPath(uri, String.valueOf(id));
            MethodTracer.onMethodExit(76015);
            return noteUri;
        } else {
            Logger2.info("Failed to insert item");
        }
        MethodTracer.onMethodExit(76015);
        return null;
    }

    /**
     * 实现父类的onCreate方法<br>
     * 对应{@link ContentProvider#onCreate()}
     */
    @Override
    public boolean onCreate() {
        MethodTracer.onMethodEnter(76013);
        // No database is opened here; each operation asks dbHelper for one when it runs.
        dbHelper = new StorageHelper(getContext());
        Logger2.info("this context is %s", getContext().getClass().getName());
        MethodTracer.onMethodExit(76013);
        // Returning true tells Android the provider has loaded.
        return true;
    }

    /**
     * @see android.content.ContentProvider#query(Uri, String[],
     * String, String[],
     * String)
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MethodTracer.onMethodEnter(76014);
        // 申请数据库的读写权限接口
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // 获取上面匹配到的关联的表名
        String tableName = (String) tableNames.get(uriMatcher.match(uri));
        Logger2.info("Query uri: %s", uri);
        Cursor result = null;
        try {
            // groupBy and having are null, so rows come back ungrouped.
            result = db.query(tableName, projection, selection, selectionArgs, null, null, sortOrder);
            // Registers the cursor for the notifyChange calls that insert, update and delete send
            // on the same uri, so its observers can requery.
            result.setNotificationUri(getContext().getContentResolver(), uri);
        } catch (Exception e) {
            Logger2.errorWithFormat(e, "when query database occur error uri:%s,", uri);
            Toast.makeText(getContext(), "出现了无法处理的异常，请重新安装程序", Toast.LENGTH_LONG).show();
            // On failure this returns an empty cursor with the table's column names instead of
            // null, so callers reading columns by name still work. A code outside 0 to 7 leaves
            // result null.
            switch (uriMatcher.match(uri)) {
                case 0:
                    // The 1 is only the initial row capacity; no row is added.
                    result = new MatrixCursor(new String[]{"_id", "contact_name", "contact_type", "contact_data"}, 1);
                    break;
                case 1:
                    result = new MatrixCursor(new String[]{"_id", "other_id",
                            "post_time", "send_state", "read_state",
                            "message_data"}, 1);
                    break;
                case 2:
                    result = new MatrixCursor(new String[]{"_id", "contact_id", "relationship"}, 1);
                    break;
                case 3:
                    result = new MatrixCursor(new String[]{"_id", "contact_id", "like"}, 1);
                    break;
                case 4:
                    // fans reuses the favorites column set.
                    result = new MatrixCursor(new String[]{"_id", "contact_id", "like"}, 1);
                    break;
                case 5:
                    result = new MatrixCursor(new String[]{"_id", "contact_data"}, 1);
                    break;
                case 6:
                    result = new MatrixCursor(new String[]{"_id", "contact_id", "msg"}, 1);
                    break;
                case 7:
                    result = new MatrixCursor(new String[]{"_id", "data"}, 1);
                    break;
                default:
                    break;
            }
        }
        MethodTracer.onMethodExit(76014);
        return result;
    }

    /**
     * @see android.content.ContentProvider#update(Uri,
     * ContentValues, String,
     * String[])
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        MethodTracer.onMethodEnter(76017);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        String tableName = (String) tableNames.get(uriMatcher.match(uri));
        // Stays 0 when the update throws, like the count in delete.
        int count = 0;
        try {
            // 更新满足条件对应的项
            count = db.update(tableName, values, selection, selectionArgs);
            // 更新后通知数据有更新
            getContext().getContentResolver().notifyChange(uri, null);
            Logger2.info("Updated %d row from uri: %s", count, uri);
        } catch (Exception e) {
            Logger2.errorWithFormat(e, "when update database occur error uri:%s,", uri);
            Toast.makeText(getContext(), "出现了无法处理的异常，请重新安装程序", Toast.LENGTH_LONG).show();
        }
        MethodTracer.onMethodExit(76017);
        return count;
    }
}
