package com.dorvinia.cylavik.socialbusiness.message.models.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import app.storage.DbProvider;

import io.rong.imlib.model.Message;

/**
 * Keeps, per conversation of the session user, the message a read receipt was last sent for, in
 * the sendreceiptmsgstatus table (recv_time holds that message's sent time).
 */
public class MessageDbManager {

    private static final String TABLE = "sendreceiptmsgstatus";

    private static volatile MessageDbManager instance;

    private final DbProvider database = DbProvider.getInstance();

    public static MessageDbManager getInstance() {
        if (instance == null) {
            synchronized (MessageDbManager.class) {
                if (instance == null) {
                    instance = new MessageDbManager();
                }
            }
        }
        return instance;
    }

    /**
     * True when message is newer than the one of its conversation a receipt last went out for; the
     * message is then stored as that one. False with no logged-in user, or a message without uid
     * or target.
     */
    public boolean shouldSendReadReceipt(Message message) {
        if (!SessionManager.getSessionHelper().isLoggedIn()) {
            return false;
        }
        if (message == null || TextUtils.isEmpty(message.getUId()) || TextUtils.isEmpty(message.getTargetId())) {
            return false;
        }
        String owner = String.valueOf(SessionManager.getSessionHelper().getUid());
        String selection = "session_id = ? AND conversation_id = ?";
        String[] args = new String[]{owner, message.getTargetId()};
        boolean stored = false;
        long lastSentTime = 0L;
        Cursor cursor = database.query(TABLE, new String[]{"recv_time"}, selection, args, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                stored = true;
                lastSentTime = cursor.getLong(0);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (stored && message.getSentTime() <= lastSentTime) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put("msgid", message.getUId());
        values.put("recv_time", message.getSentTime());
        if (stored) {
            database.update(TABLE, values, selection, args);
        } else {
            values.put("session_id", Long.valueOf(owner));
            values.put("conversation_id", message.getTargetId());
            database.insert(TABLE, null, values);
        }
        return true;
    }
}
