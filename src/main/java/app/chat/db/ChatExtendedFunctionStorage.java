/*
 * Stores and loads chat extended function entries in the chat_extended_function table through the
 * shared DbProvider. getInstance hands out one lazily created storage object. save writes one
 * ChatExtendedFunction with replace semantics keyed on id plus chat type, and listByChatType reads
 * every row of one chat type back in ascending _order, with fillFunction turning each cursor row
 * into a fresh object. ChatExtendedFunctionTable supplies the column names both paths use, so
 * renaming a column there changes reading and writing together.
 */
package app.chat.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.router.provider.social.db.IChatExtendedFunctionStorage;
import com.zentezo.hy.basic.temp.social.bean.msg.ChatExtendedFunction;
import com.dorvinia.cylavik.sdk.platformtools.db.BuildTable;

import java.util.ArrayList;
import java.util.List;

import app.common.Logger2;
import app.storage.DbProvider;

@SuppressWarnings({"SynchronizeOnNonFinalField", "Convert2Lambda", "Anonymous2MethodRef"})
public class ChatExtendedFunctionStorage implements IChatExtendedFunctionStorage {
    private DbProvider db;

    public static ChatExtendedFunctionStorage getInstance() {
        // The holder class is initialized on its first access, so the single instance and its
        // DbProvider lookup are created on the first getInstance call. Java class initialization
        // also makes that creation happen once, even with concurrent callers.
        return ChatExtendedFunctionStorage.InstanceHolder.get();
    }

    private abstract static class InstanceHolder {
        public static final ChatExtendedFunctionStorage instance = new ChatExtendedFunctionStorage();

        public static ChatExtendedFunctionStorage get() {
            return instance;
        }
    }

    private ChatExtendedFunctionStorage() {
        this.db = DbProvider.getInstance();
    }

    // Returns a new list that is never null, and is empty when the query gives no cursor or no
    // rows. If an exception is thrown while reading rows, the rows read so far are kept, the
    // exception is logged and the cursor is still closed in finally. The chat type is an int, so
    // it is concatenated straight into the where clause.
    public List<ChatExtendedFunction> listByChatType(int chatType) {
        MethodTracer.i(24039);
        List<ChatExtendedFunction> results = new ArrayList<>();
        Cursor cursor = db.query("chat_extended_function", null,
                "chat_type = "+chatType, null, ChatExtendedFunctionTable.Column.ORDER + " ASC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    ChatExtendedFunction function = new ChatExtendedFunction();
                    fillFunction(cursor, function);
                    results.add(function);
                }
            } catch (Exception e) {
                Logger2.logException(e);
            } finally {
                cursor.close();
            }
        }
        MethodTracer.o(24039);
        return results;
    }

    // Copies the row at the cursor's current position into the given object, so the caller must
    // already have moved the cursor onto a row. isNewTimestamp becomes true only when the stored
    // integer is exactly 1, so 0, 2 or null all read as false.
    private static void fillFunction(Cursor cursor,ChatExtendedFunction function){
        MethodTracer.i(24042);
        function.id = cursor.getLong(cursor.getColumnIndex(BaseColumns._ID));
        function.chatType = cursor.getInt(cursor.getColumnIndex(ChatExtendedFunctionTable.Column.CHAT_TYPE));
        function.iconUrl = cursor.getString(cursor.getColumnIndex(ChatExtendedFunctionTable.Column.ICON_URL));
        function.title = cursor.getString(cursor.getColumnIndex(ChatExtendedFunctionTable.Column.TITLE));
        function.type = cursor.getInt(cursor.getColumnIndex(ChatExtendedFunctionTable.Column.TYPE));
        function.timestamp = cursor.getString(cursor.getColumnIndex(ChatExtendedFunctionTable.Column.TIMESTAMP));
        function.order = cursor.getInt(cursor.getColumnIndex(ChatExtendedFunctionTable.Column.ORDER));
        function.action = cursor.getString(cursor.getColumnIndex(ChatExtendedFunctionTable.Column.ACTION));
        function.isNewTimestamp = cursor.getInt(cursor.getColumnIndex(ChatExtendedFunctionTable.Column.IS_NEW_TIMESTAMP)) == 1;
        MethodTracer.o(24042);
    }

    // Uses replace rather than insert, and the primary key is (_id, chat_type). Saving id 7 for
    // chat type 1 twice leaves one row holding the later values, while id 7 for chat type 2 is a
    // separate row.
    public void save(ChatExtendedFunction function) {
        MethodTracer.i(24040);
        ContentValues values = new ContentValues();
        values.put(BaseColumns._ID, function.id);
        values.put(ChatExtendedFunctionTable.Column.CHAT_TYPE, function.chatType);
        values.put(ChatExtendedFunctionTable.Column.ICON_URL, function.iconUrl);
        values.put(ChatExtendedFunctionTable.Column.TITLE, function.title);
        values.put(ChatExtendedFunctionTable.Column.TYPE, function.type);
        values.put(ChatExtendedFunctionTable.Column.TIMESTAMP, function.timestamp);
        values.put(ChatExtendedFunctionTable.Column.ORDER, function.order);
        values.put(ChatExtendedFunctionTable.Column.ACTION, function.action);
        values.put(ChatExtendedFunctionTable.Column.IS_NEW_TIMESTAMP, function.isNewTimestamp);
        db.replace("chat_extended_function", null, values);
        MethodTracer.o(24040);
    }

    public static class ChatExtendedFunctionTable implements BuildTable {

        @Override
        public String getName() {
            return "chat_extended_function";
        }

        @Override
        public String[] onCreate() {
            // The composite primary key lets the same _id appear once per chat type. IF NOT EXISTS
            // lets the statement run again on a database that already has the table.
            return new String[]{
                    "CREATE TABLE IF NOT EXISTS "+ getName()+" ( "
                            + ChatExtendedFunctionTable.Column._ID
                            +" INTEGER, " +ChatExtendedFunctionTable.Column.CHAT_TYPE+" INT, " +ChatExtendedFunctionTable.Column.ICON_URL+" TEXT, "
                            + ChatExtendedFunctionTable.Column.TITLE +" TEXT, "
                            + ChatExtendedFunctionTable.Column.TYPE +" INT, "
                            + ChatExtendedFunctionTable.Column.TIMESTAMP +" TEXT, "
                            + ChatExtendedFunctionTable.Column.ORDER +" INT, "
                            + ChatExtendedFunctionTable.Column.ACTION +" TEXT, "
                            + ChatExtendedFunctionTable.Column.IS_NEW_TIMESTAMP +" INT, "
                            + "PRIMARY KEY("
                            + ChatExtendedFunctionTable.Column._ID + ", "
                            + ChatExtendedFunctionTable.Column.CHAT_TYPE + ")"
                            + " )"
            };
        }

        /**
         * Only logs the version change; the schema stays as it is for every old and new version.
         */
        @Override
        public void onUpdate(DbProvider db, int oldVersion, int newVersion) {
            MethodTracer.i(24038);
            Logger2.logFormat("Table %s update version from %s to %s",getName(),oldVersion,newVersion);
            MethodTracer.o(24038);
        }

        public static class Column{
            public static final String _ID = BaseColumns._ID;
            public static final String CHAT_TYPE = "chat_type";
            public static final String ICON_URL = "icon_url";
            public static final String TITLE = "title";
            public static final String TYPE = "type";
            public static final String TIMESTAMP = "timestamp";
            /**
             * The column is named _order, which unlike the bare SQL keyword ORDER can appear
             * unquoted both in the create statement and in listByChatType's sort clause.
             */
            public static final String ORDER = "_order";
            public static final String ACTION = "action";
            public static final String IS_NEW_TIMESTAMP = "is_new_timestamp";
        }
    }
}
