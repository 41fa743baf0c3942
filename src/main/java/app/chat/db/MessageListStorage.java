/*
 * Defines the messagelist table and its step-by-step upgrade path. MessageListTable.onCreate gives
 * the current column set. onUpdate walks forward from the stored version through cumulative steps:
 * it rebuilds the table to add receiver_type when coming from below 10, adds message_group_id when
 * coming from below 19, and runs table SQL supplied by ConversationStorage when moving past 51.
 * The static upgradeFromVersionBelow10 and upgradeFromVersionBelow19 entry points call the same
 * private steps, so those steps can also be triggered outside onUpdate.
 */
package app.chat.db;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.router.provider.social.db.IMessageListStorage;
import com.dorvinia.cylavik.sdk.platformtools.db.BuildTable;

import java.util.LinkedList;

import app.common.Logger2;
import app.storage.DbProvider;

@SuppressWarnings({"SynchronizeOnNonFinalField", "Convert2Lambda", "Anonymous2MethodRef"})
public abstract class MessageListStorage implements IMessageListStorage {
    public static final LinkedList listeners = new LinkedList();

    // Delegates to the rename, copy and drop rebuild. That rebuild expects an existing messagelist
    // table that still has the style and mailbox columns, because its copy reads them.
    public static void upgradeFromVersionBelow10(DbProvider db) {
        // 升级messagelist表
        MessageListStorage.MessageListTable.rebuildTableWithReceiverType(db);
    }

    // Delegates to the ALTER that adds message_group_id; a failure there is logged, not thrown.
    public static void upgradeFromVersionBelow19(DbProvider db) {
        MessageListStorage.MessageListTable.addMessageGroupIdColumn(db);
    }

    public static class MessageListTable implements BuildTable {



        @Override
        public String getName() {
            return "messagelist";
        }

        /**
         * The fresh schema already holds receiver_type and message_group_id, the two columns the
         * upgrade steps add, so a database created at the current version needs none of those
         * steps. No primary key or unique constraint is declared on any column.
         */
        @Override
        public String[] onCreate() {
            return new String[]{
                    "CREATE TABLE IF NOT EXISTS "+getName()+"("
                            + MessageListTable.Column.MSGID + " INTEGER,"
                            + MessageListTable.Column.TYPE + " INTEGER, "
                            + MessageListTable.Column.SENDER_USERID + " INTEGER, "
                            + MessageListTable.Column.SENDER_NAME + " TEXT, "
                            + MessageListTable.Column.SENDER_PORTRAIT_T_F + " TEXT, "
                            + MessageListTable.Column.SENDER_PORTRAIT_T_W + " INTEGER, "
                            + MessageListTable.Column.SENDER_PORTRAIT_T_H + " INTEGER, "
                            + MessageListTable.Column.SENDER_PORTRAIT_O_F + " TEXT, "
                            + MessageListTable.Column.SENDER_PORTRAIT_O_W + " INTEGER, "
                            + MessageListTable.Column.SENDER_PORTRAIT_O_H + " INTEGER, "
                            + MessageListTable.Column.RECEIVER_ID + " INTEGER, "
                            + MessageListTable.Column.RAWDATA + " TEXT, "
                            + MessageListTable.Column.TIME + " INTEGER, "
                            + MessageListTable.Column.SEND_STATE + " INTEGER, "
                            + MessageListTable.Column.READ_STATE + " INTEGER,"

                            + MessageListTable.Column.MODEL + " INTEGER,"
                            + MessageListTable.Column.IS_SHOW_TIME + " BOOLEAN,"
                            + MessageListTable.Column.OWNER + " INTEGER, "
                            + MessageListTable.Column.RECEIVER_TYPE + " INT,"
                            + MessageListTable.Column.MESSAGE_GROUP_ID + " INT" + ");"
            };

        }

        /**
         * Executes the statement from ConversationStorage.ConversationTable.getMessageListSql
         * rather than this class's onCreate, so what it creates is defined by ConversationStorage.
         */
        public final void createTable(DbProvider db) {
            MethodTracer.i(24131);
            db.execSQL(ConversationStorage.ConversationTable.getMessageListSql());
            MethodTracer.o(24131);
        }

        @Override
        public void onUpdate(DbProvider db, int oldVersion, int newVersion) {
            MethodTracer.i(24130);
            Logger2.logFormat("table %s update version from %s to %s",getName(),oldVersion,newVersion);
            // The cases have no break until the last group, so an old version enters at its own
            // group and falls through every later step. For example, oldVersion 5 with newVersion
            // 52 rebuilds the table, then adds message_group_id, then calls createTable.
            // oldVersion 15 with newVersion 20 only adds message_group_id. An oldVersion outside 1
            // to 51 matches no case and changes nothing. Each step also checks newVersion, so
            // moving from 5 to 9 runs none of them.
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
                    // The rebuild runs before execution falls into the message_group_id step. This
                    // order matters because the rebuilt table is created without message_group_id
                    // and depends on that next step to add it.
                    if (newVersion > 9) {
                        upgradeFromVersionBelow10(db);
                    }

                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                case 18:
                    if(newVersion > 18){
                        upgradeFromVersionBelow19(db);
                    }

                case 19:
                case 20:
                case 21:
                case 22:
                case 23:
                case 24:
                case 25:
                case 26:
                case 27:
                case 28:
                case 29:
                case 30:
                case 31:
                case 32:
                case 33:
                case 34:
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
                    // Versions 19 to 51 only reach createTable, and only when newVersion is above
                    // 51; the break after it ends the cumulative chain.
                    if(newVersion > 51){
                        createTable(db);
                    }
                    break;
            }
            MethodTracer.o(24130);
        }

        // 更新到10
        private static void rebuildTableWithReceiverType(DbProvider db) {
            MethodTracer.i(24132);
            // Renaming first frees the name messagelist for the new table, and the copy reads from
            // messagelist_01 before that table is dropped.
            db.execSQL("ALTER TABLE messagelist RENAME TO messagelist_01");
            // Has the same columns as onCreate except message_group_id, which the below-19 step
            // adds afterwards.
            db.execSQL("CREATE TABLE IF NOT EXISTS messagelist("
                    + MessageListTable.Column.MSGID + " INTEGER,"
                    + MessageListTable.Column.TYPE + " INTEGER, "
                    + MessageListTable.Column.SENDER_USERID + " INTEGER, "
                    + MessageListTable.Column.SENDER_NAME + " TEXT, "
                    + MessageListTable.Column.SENDER_PORTRAIT_T_F + " TEXT, "
                    + MessageListTable.Column.SENDER_PORTRAIT_T_W + " INTEGER, "
                    + MessageListTable.Column.SENDER_PORTRAIT_T_H + " INTEGER, "
                    + MessageListTable.Column.SENDER_PORTRAIT_O_F + " TEXT, "
                    + MessageListTable.Column.SENDER_PORTRAIT_O_W + " INTEGER, "
                    + MessageListTable.Column.SENDER_PORTRAIT_O_H + " INTEGER, "
                    + MessageListTable.Column.RECEIVER_ID + " INTEGER, "
                    + MessageListTable.Column.RAWDATA + " TEXT, "
                    + MessageListTable.Column.TIME + " INTEGER, "
                    + MessageListTable.Column.SEND_STATE + " INTEGER, "
                    + MessageListTable.Column.READ_STATE + " INTEGER,"

                    + MessageListTable.Column.MODEL + " INTEGER,"
                    + MessageListTable.Column.IS_SHOW_TIME + " BOOLEAN,"
                    + MessageListTable.Column.OWNER + " INTEGER,"
                    + MessageListTable.Column.RECEIVER_TYPE + " INT"
                    + ");");
            // Copies every old row, mapping style into type and mailbox into receiver_id, and
            // writes the literal 0 as receiver_type for each copied row; the other columns keep
            // their names. INSERT with SELECT pairs the columns by position, so both column lists
            // must keep the same length and order.
            db.execSQL("INSERT INTO messagelist("
                    + MessageListTable.Column.MSGID + ", "
                    + MessageListTable.Column.TYPE + ", "
                    + MessageListTable.Column.SENDER_USERID + ", "
                    + MessageListTable.Column.SENDER_NAME + ", "
                    + MessageListTable.Column.SENDER_PORTRAIT_T_F + ", "
                    + MessageListTable.Column.SENDER_PORTRAIT_T_W + ", "
                    + MessageListTable.Column.SENDER_PORTRAIT_T_H + ", "
                    + MessageListTable.Column.SENDER_PORTRAIT_O_F + ", "
                    + MessageListTable.Column.SENDER_PORTRAIT_O_W + ", "
                    + MessageListTable.Column.SENDER_PORTRAIT_O_H + ", "
                    + MessageListTable.Column.RECEIVER_ID + ", "
                    + MessageListTable.Column.RAWDATA + ", "
                    + MessageListTable.Column.TIME + ", "
                    + MessageListTable.Column.SEND_STATE + ", "
                    + MessageListTable.Column.READ_STATE + ", "

                    + MessageListTable.Column.MODEL + ", "
                    + MessageListTable.Column.IS_SHOW_TIME + ", "
                    + MessageListTable.Column.OWNER + ", "
                    + MessageListTable.Column.RECEIVER_TYPE
                    + ") SELECT "
                    + "messagelist_01." + MessageListTable.Column.MSGID + ", "
                    + "messagelist_01." + MessageListTable.Column.STYLE + ", "
                    + "messagelist_01." + MessageListTable.Column.SENDER_USERID + ", "
                    + "messagelist_01." + MessageListTable.Column.SENDER_NAME + ", "
                    + "messagelist_01." + MessageListTable.Column.SENDER_PORTRAIT_T_F + ", "
                    + "messagelist_01." + MessageListTable.Column.SENDER_PORTRAIT_T_W + ", "
                    + "messagelist_01." + MessageListTable.Column.SENDER_PORTRAIT_T_H + ", "
                    + "messagelist_01." + MessageListTable.Column.SENDER_PORTRAIT_O_F + ", "
                    + "messagelist_01." + MessageListTable.Column.SENDER_PORTRAIT_O_W + ", "
                    + "messagelist_01." + MessageListTable.Column.SENDER_PORTRAIT_O_H + ", "
                    + "messagelist_01." + MessageListTable.Column.MAILBOX + ", "
                    + "messagelist_01." + MessageListTable.Column.RAWDATA + ", "
                    + "messagelist_01." + MessageListTable.Column.TIME + ", "
                    + "messagelist_01." + MessageListTable.Column.SEND_STATE + ", "
                    + "messagelist_01." + MessageListTable.Column.READ_STATE + ", "

                    + "messagelist_01." + MessageListTable.Column.MODEL + ", "
                    + "messagelist_01." + MessageListTable.Column.IS_SHOW_TIME + ", "
                    + "messagelist_01." + MessageListTable.Column.OWNER + ", "
                    + "0"
                    + " FROM  messagelist_01");
            db.execSQL("DROP TABLE messagelist_01");
            MethodTracer.o(24132);
        }

        /**
         * Catches any exception from the ALTER, such as when message_group_id is already present,
         * and only logs it, so onUpdate goes on to its later steps.
         */
        private static void addMessageGroupIdColumn(DbProvider db) {
            MethodTracer.i(24133);
            try {
                // The column name is a literal here and matches Column.MESSAGE_GROUP_ID. Renaming
                // one without the other would make onCreate and the upgrade produce different
                // columns.
                db.execSQL("ALTER TABLE messagelist ADD COLUMN message_group_id INT");
            }catch (Exception e){
                Logger2.logException(e);
            }
            MethodTracer.o(24133);
        }

        private static class Column{
            // 列申明
            private static final String MSGID = "msgid";
            private static final String TYPE = "type";
            private static final String SENDER_USERID = "sender_userid";
            private static final String SENDER_NAME = "sender_name";
            private static final String SENDER_PORTRAIT_T_F = "sender_portrait_t_f";
            private static final String SENDER_PORTRAIT_T_W = "sender_portrait_t_w";
            private static final String SENDER_PORTRAIT_T_H = "sender_portrait_t_h";
            private static final String SENDER_PORTRAIT_O_F = "sender_portrait_o_f";
            private static final String SENDER_PORTRAIT_O_W = "sender_portrait_o_w";
            private static final String SENDER_PORTRAIT_O_H = "sender_portrait_o_h";

            private static final String RECEIVER_ID = "receiver_id";
            private static final String RAWDATA = "rawdata";
            private static final String TIME = "time";
            private static final String SEND_STATE = "send_state";
            private static final String READ_STATE = "read_state";
            private static final String MODEL = "model";

            private static final String IS_SHOW_TIME = "is_show_time";
            private static final String OWNER = "owner";


            // 废弃的字段
            private static final String STYLE = "style";
            /**
             * Together with STYLE above, this is read only by the copy in
             * rebuildTableWithReceiverType, which maps style into type and mailbox into
             * receiver_id.
             */
            private static final String MAILBOX = "mailbox";

            private static final String RECEIVER_TYPE = "receiver_type";
            // 消息组id
            private static final String MESSAGE_GROUP_ID = "message_group_id";
        }
    }

}
