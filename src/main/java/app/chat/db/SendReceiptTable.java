/*
 * Supplies the name and create statement of the sendreceiptmsgstatus table, which holds a receive
 * time per session, conversation and message id.
 */
package app.chat.db;

import com.dorvinia.cylavik.sdk.platformtools.db.BuildTable;

import app.storage.DbProvider;

public class SendReceiptTable implements BuildTable {

    public SendReceiptTable() {
    }

    @Override
    public String[] onCreate() {
        return new String[]{
                "CREATE TABLE IF NOT EXISTS sendreceiptmsgstatus ( _id INTEGER PRIMARY KEY AUTOINCREMENT," +
                        "session_id INTEGER, conversation_id TEXT, msgid TEXT, recv_time INTEGER) "
        };
    }

    @Override
    public String getName() {
        return "sendreceiptmsgstatus";
    }

    /**
     * Empty, so a version upgrade leaves this table as it is.
     */
    @Override
    public void onUpdate(DbProvider db, int oldVersion, final int newVersion) {

    }
}
