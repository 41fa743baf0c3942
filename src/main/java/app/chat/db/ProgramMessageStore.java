/*
 * Stores each account's program comment messages in the program_comment_message table and keeps a
 * summary conversation in ConversationStorage in step with it. Writes save the row with the
 * current session uid as owner, and save the related users, special and playlist to their own
 * stores. After any change that touches rows, a notice is posted to every registered listener on
 * the main thread. Reads join messages with the users table on the sender id and rebuild
 * GeneralCommentMessage objects through fillMessageFromCursor, which also loads the related
 * special, playlist or recipient. The nested table class supplies the create statement and the
 * version-by-version migrations.
 */
package app.chat.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.social.conversation.main.util.ConversationMessageMapper;
import com.zentezo.hy.basic.bean.GeneralCommentMessage;
import com.zentezo.hy.basic.router.provider.social.db.IProgramMessageStorage;
import com.zentezo.hy.basic.temp.social.listener.ProgramMessageDBListener;
import com.zentezo.hy.basic.temp.user.bean.SimpleUser;
import com.zentezo.hy.basic.temp.user.bean.User;
import com.dorvinia.cylavik.sdk.platformtools.db.BuildTable;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import app.common.Logger2;
import app.common.MainThread2;
import app.storage.DbProvider;
import app.storage2.PlayListDao;
import app.storage2.SpecialStorage;
import app.storage2.UserStorage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ProgramMessageStore implements IProgramMessageStorage {
    /**
     * Obtained once from DbProvider in the constructor; every query and write in this class goes
     * through it.
     */
    public DbProvider database;
    /**
     * Static, so listeners registered through any instance share one list; notifyDataChanged
     * iterates it on the main thread, while add and remove change it on whatever thread calls
     * them.
     */
    public static LinkedList listeners = new LinkedList();

    public static LinkedList getListeners() {
        return listeners;
    }

    /**
     * Returns the single instance held by InstanceHolder, which is created when that holder class
     * is first initialized.
     */
    public static ProgramMessageStore getInstance() {
        return ProgramMessageStore.InstanceHolder.getInstance();
    }

    public ProgramMessageStore() {
        this.database = DbProvider.getInstance();
    }

    @Override
    public void addChangeListener(ProgramMessageDBListener listener) {
        MethodTracer.i(24164);
        // LinkedList allows duplicates, so a listener added twice is stored twice and notified
        // twice per change.
        listeners.add(listener);
        MethodTracer.o(24164);
    }

    /**
     * Writes with replace, and id is the primary key, so a message whose id already exists
     * overwrites the old row instead of adding a second one.
     */
    @Override
    public void addProgramMessage(final GeneralCommentMessage message) {
        MethodTracer.i(24166);
        ContentValues values = new ContentValues();
        values.put("id", message.id);
        values.put("content", message.content);
        values.put("time", message.time);
        // owner is the logged-in uid at write time; every read, count and delete filters on it, so
        // messages saved under one account are not seen by another.
        values.put("owner", SessionManager.getSessionHelper().getUid());
        // Reads join on users.id = from_user_id, so a stored message is only returned later when a
        // users row with its sender id exists.
        if (message.fromUser != null) {
            values.put("from_user_id", message.fromUser.userId);
            UserStorage.getInstance().saveSimpleUser(message.fromUser);
        }

        if (message.toUser != null) {
            values.put("to_user_id", message.toUser.userId);
            UserStorage.getInstance().saveSimpleUser(message.toUser);
        }

        // Special and playlist get no column here; fillMessageFromCursor loads them again by
        // program_id according to type.
        if (message.special != null) {
            SpecialStorage.getInstance().saveSpecial(message.special);
        }

        if (message.playlist != null) {
            PlayListDao.getInstance().savePlayList(message.playlist);
        }

        values.put("program_id", message.generalId);
        values.put("comment_id", message.commentId);
        values.put("read_state", message.readState);
        values.put("laud_flag", message.laudFlag);
        values.put("type", message.type);
        // When origin_content is null it is left out, so the replaced row holds NULL in that
        // column.
        if (message.originContent != null) {
            values.put("origin_content", message.originContent);
        }
        // Only a positive result from replace leads to the conversation update and the listener
        // notice; the related users, special and playlist saved above stay saved either way.
        if (this.database.replace("program_comment_message", null, values) > 0) {
            ConversationStorage.getInstance().replaceConversation(ConversationMessageMapper.INSTANCE.fromGeneralComment(message));
            this.notifyDataChanged();
        }
        MethodTracer.o(24166);

    }

    /**
     * Rebuilds the summary conversation from the owner's newest message, or deletes conversation
     * 3L when none is found. Nothing happens unless the session uid is positive, and errors while
     * reading are logged, not thrown.
     */
    public final void updateLatestConversation() {
        MethodTracer.i(24174);
        long owner = SessionManager.getSessionHelper().getUid();
        if (owner > 0L) {
            // order by time desc with limit 1 picks the newest row, and because of the users join
            // it is the newest message whose sender is known.
            String sql = "SELECT program_comment_message.*, users.name, users.ptr_o_f, users.ptr_o_w, users.ptr_o_h, users.ptr_t_f, users.ptr_t_w, users.ptr_t_h FROM program_comment_message, users WHERE program_comment_message.from_user_id = users.id AND program_comment_message.owner = "
                    + owner + " order by time desc limit 1";
            Cursor cursor = this.database.rawQuery(sql, null);
            if (cursor != null) {
                try {
                    if (cursor.getCount() <= 0) {
                        ConversationStorage.getInstance().deleteConversation(3L);
                    } else if (cursor.moveToFirst()) {
                        GeneralCommentMessage message = this.buildMessage(cursor);
                        ConversationStorage.getInstance().replaceConversation(ConversationMessageMapper.INSTANCE.fromGeneralComment(message));
                    }
                } catch (Exception e) {
                    Logger2.logException(e);
                } finally {
                    cursor.close();
                }
            }
        }
        MethodTracer.o(24174);
    }

    /**
     * Fills item from the cursor's current row; the cursor must come from a query joined with
     * users, because name and the ptr_* columns are read by name alongside the message columns.
     */
    public final void fillMessageFromCursor(GeneralCommentMessage item, Cursor cursor) {
        MethodTracer.i(24169);
        item.id = cursor.getLong(cursor.getColumnIndex("id"));
        item.fromUser = new SimpleUser();
        item.fromUser.userId = cursor.getLong(cursor.getColumnIndex("from_user_id"));
        item.fromUser.name = cursor.getString(cursor.getColumnIndex("name"));
        item.fromUser.portrait.original.file = cursor.getString(cursor.getColumnIndex("ptr_o_f"));
        item.fromUser.portrait.original.width = cursor.getInt(cursor.getColumnIndex("ptr_o_w"));
        item.fromUser.portrait.original.height = cursor.getInt(cursor.getColumnIndex("ptr_o_h"));
        item.fromUser.portrait.thumb.file = cursor.getString(cursor.getColumnIndex("ptr_t_f"));
        item.fromUser.portrait.thumb.width = cursor.getInt(cursor.getColumnIndex("ptr_t_w"));
        item.fromUser.portrait.thumb.height = cursor.getInt(cursor.getColumnIndex("ptr_t_h"));
        item.content = cursor.getString(cursor.getColumnIndex("content"));
        item.generalId = cursor.getLong(cursor.getColumnIndex("program_id"));
        item.time = cursor.getInt(cursor.getColumnIndex("time"));
        item.readState = cursor.getInt(cursor.getColumnIndex("read_state"));
        item.type = cursor.getInt(cursor.getColumnIndex("type"));
        // type chooses the extra lookup: 2 loads a special and 3 a playlist, both by program_id;
        // any other type leaves both fields unset.
        if (item.type == 2) {
            item.special = SpecialStorage.getInstance().findSpecial(item.generalId);
        } else if (item.type == 3) {
            item.playlist = PlayListDao.getInstance().getPlayList(item.generalId);
        }

        // The recipient comes from UserStorage, not from the query; an id of 0 or less, or an id
        // with no stored user, leaves toUser null.
        long toUserId = cursor.getLong(cursor.getColumnIndex("to_user_id"));
        if (toUserId > 0L) {
            User user = UserStorage.getInstance().getUser(toUserId);
            if (user != null) {
                item.toUser = SimpleUser.fromUser(user);
            }
        }

        item.laudFlag = cursor.getInt(cursor.getColumnIndex("laud_flag"));
        item.commentId = cursor.getLong(cursor.getColumnIndex("comment_id"));
        item.originContent = cursor.getString(cursor.getColumnIndex("origin_content"));
        MethodTracer.o(24169);
    }

    /**
     * Creates a fresh message and fills it from the cursor's current row without moving the
     * cursor.
     */
    public GeneralCommentMessage buildMessage(Cursor cursor) {
        MethodTracer.i(24173);
        GeneralCommentMessage item = new GeneralCommentMessage();
        this.fillMessageFromCursor(item, cursor);
        MethodTracer.o(24173);
        return item;
    }

    @Override
    public void deleteProgramMessage(GeneralCommentMessage message) {
        MethodTracer.i(24172);
        long owner = SessionManager.getSessionHelper().getUid();
        // The delete matches both owner and id, so another account's message with that id is not
        // removed. After a delete, the conversation is rebuilt from the newest remaining message,
        // or removed, before listeners are told.
        if (this.database.delete("program_comment_message", "owner = " + owner + " AND id = " + message.id, null) > 0L) {
            this.updateLatestConversation();
            this.notifyDataChanged();
        }
        MethodTracer.o(24172);
    }

    /**
     * Posts to the main handler, so listeners run later on the main thread rather than inside the
     * caller; the listener list is read when the runnable runs, not when it is posted.
     */
    public final void notifyDataChanged() {
        MethodTracer.i(24167);
        MainThread2.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                MethodTracer.i(24161);
                Iterator it = ProgramMessageStore.getListeners().iterator();
                while (it.hasNext()) {
                    ProgramMessageDBListener listener = (ProgramMessageDBListener) it.next();
                    listener.onMessageDataChanged();
                }
                MethodTracer.o(24161);
            }
        });
        MethodTracer.o(24167);
    }

    /**
     * Returns all of the current owner's messages, newest first. If reading throws partway, the
     * error is logged and the rows read so far are returned; with a null cursor the list is empty.
     */
    @Override
    public List getProgramMessages() {
        MethodTracer.i(24168);
        List<GeneralCommentMessage> items = new ArrayList();
        String sql = "SELECT program_comment_message.*, users.name, users.ptr_o_f, users.ptr_o_w, users.ptr_o_h, users.ptr_t_f, users.ptr_t_w, users.ptr_t_h FROM program_comment_message, users WHERE program_comment_message.from_user_id = users.id AND program_comment_message.owner = "
                + SessionManager.getSessionHelper().getUid() + " order by time desc";
        Logger2.log("getProgramMessages sql = %s", new Object[]{sql});
        Cursor cursor = this.database.rawQuery(sql, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    GeneralCommentMessage item = new GeneralCommentMessage();
                    this.fillMessageFromCursor(item, cursor);
                    items.add(item);
                }
            } catch (Exception e) {
                Logger2.logException(e);
            } finally {
                cursor.close();
            }
        }
        MethodTracer.o(24168);
        return items;
    }

    /**
     * Counts the current owner's rows with read_state 0. It returns 0 when the uid is not
     * positive, the cursor is null, there is no first row, or reading fails.
     */
    @Override
    public int getUnReadCount() {
        MethodTracer.i(24175);
        long owner = SessionManager.getSessionHelper().getUid();
        int count = 0;
        if (owner > 0L) {
            String selection = "owner = " + owner + " and read_state = 0";
            Cursor cursor = this.database.query("program_comment_message", new String[]{"COUNT(Id)"}, selection, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        count = cursor.getInt(0);
                    }
                } catch (Exception e) {
                    Logger2.logException(e);
                } finally {
                    cursor.close();
                }
            }
        }

        MethodTracer.o(24175);
        return count;
    }

    /**
     * Deletes every message of the logged-in owner and does nothing when logged out. When rows
     * were deleted, listeners are notified and conversation 3L is removed, since no messages
     * remain to summarize.
     */
    @Override
    public void removeAllMsg() {
        MethodTracer.i(24176);
        SessionDBHelper sessionHelper = SessionManager.getSessionHelper();
        if (sessionHelper.isLoggedIn()) {
            long owner = sessionHelper.getUid();
            if (this.database.delete("program_comment_message", "owner = " + owner, null) > 0) {
                this.notifyDataChanged();
                ConversationStorage.getInstance().deleteConversation(3L);
            }
        }
        MethodTracer.o(24176);
    }

    @Override
    public void removeChangeListener(ProgramMessageDBListener listener) {
        MethodTracer.i(24165);
        // Removes only the first matching entry, so a listener added twice must be removed twice.
        listeners.remove(listener);
        MethodTracer.o(24165);
    }

    /**
     * Marks all of the owner's unread messages as read; when any row changed, the conversation's
     * unread count is set straight to 0, since none can remain unread.
     */
    @Override
    public void updateMsgReadState() {
        MethodTracer.i(24171);
        long owner = SessionManager.getSessionHelper().getUid();
        ContentValues values = new ContentValues();
        values.put("read_state", 1);
        if (this.database.update("program_comment_message", values, "owner = " + owner + " and read_state = 0", null) > 0) {
            this.notifyDataChanged();
            ConversationStorage.getInstance().setUnreadCount(3L, 0);
        }
        MethodTracer.o(24171);
    }

    /**
     * Marks one message read by id alone, then recounts the current owner's unread rows through
     * getUnReadCount; for example, with 3 unread and one marked, the conversation's unread count
     * becomes 2.
     */
    @Override
    public void updateProgramMsgReadState(long msgId) {
        MethodTracer.i(24170);
        ContentValues values = new ContentValues();
        values.put("read_state", 1);
        if (this.database.update("program_comment_message", values, "id = " + msgId, null) > 0L) {
            this.notifyDataChanged();
            ConversationStorage.getInstance().setUnreadCount(3L, this.getUnReadCount());
        }
        MethodTracer.o(24170);
    }

    /**
     * The instance is created when this class is first initialized, which happens on the first
     * getInstance call.
     */
    public abstract static class InstanceHolder {
        public static final ProgramMessageStore instance = new ProgramMessageStore();

        public InstanceHolder() {
        }

        public static ProgramMessageStore getInstance() {
            return instance;
        }
    }

    /**
     * Supplies the program_comment_message table's name, its create statement, and the migrations
     * that bring an older schema up to date.
     */
    public static class ProgramMessageTable implements BuildTable {
        @Override
        public String[] onCreate() {
            // id as primary key is what makes the replace in addProgramMessage overwrite instead
            // of duplicate.
            return new String[]{
                    "CREATE TABLE IF NOT EXISTS program_comment_message ( id INTEGER, from_user_id INT8, content TEXT, time INT, read_state INT," +
                            "owner INT8,program_id INT8,to_user_id INT8,comment_id TEXT,laud_flag INT,type INT,origin_content TEXT, PRIMARY KEY(id))"
            };
        }

        @Override
        public String getName() {
            return "program_comment_message";
        }

        /**
         * Enters at oldVersion and runs each later step whose version newVersion passes. Example:
         * oldVersion 30 and newVersion 52 enter at case 30, skip the version-27 columns, add
         * origin_content since 52 > 34, then run createTable since 52 > 51. An oldVersion of 52 or
         * more, or below 1, goes straight to default.
         */
        @Override
        public void onUpdate(DbProvider db, int oldVersion, int newVersion) {
            MethodTracer.i(24162);
            // cases fall through so every later migration is applied as well
            switch (oldVersion) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                case 18:
                case 19:
                case 20:
                case 21:
                case 22:
                case 23:
                case 24:
                case 25:
                case 26:
                case 27:
                    // Adds the four columns introduced after version 27, and is skipped unless
                    // newVersion is past 27.
                    if (newVersion > 27) {
                        db.execSQL("ALTER TABLE program_comment_message ADD COLUMN to_user_id INT8");
                        db.execSQL("ALTER TABLE program_comment_message ADD COLUMN comment_id INT8");
                        db.execSQL("ALTER TABLE program_comment_message ADD COLUMN laud_flag INT");
                        db.execSQL("ALTER TABLE program_comment_message ADD COLUMN type INT");
                    }
                case 28:
                case 29:
                case 30:
                case 31:
                case 32:
                case 33:
                case 34:
                    if (newVersion > 34) {
                        db.execSQL("ALTER TABLE program_comment_message ADD COLUMN origin_content TEXT");
                    }
                case 35:
                case 36:
                case 37:
                case 38:
                case 39:
                case 40:
                case 41:
                case 42:
                case 43:
                case 44:
                case 45:
                case 46:
                case 47:
                case 48:
                case 49:
                case 50:
                case 51:
                    if (newVersion > 51) {
                        this.createTable(db);
                    }
                default:
                    MethodTracer.o(24162);
            }
        }

        /**
         * Runs the statement that ConversationStorage.ConversationTable supplies for program
         * comments on the given db, not this class's own create statement.
         */
        private void createTable(DbProvider db) {
            MethodTracer.i(24163);
            db.execSQL(ConversationStorage.ConversationTable.getProgramCommentSql());
            MethodTracer.o(24163);
        }
    }
}
