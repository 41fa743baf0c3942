package com.zentezo.hy.basic.utils;

import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;

import app.chat.db.ConversationStorage;
import app.core.AppCore;

/**
 * Unread message counts for the badges outside the message tab.
 */
public final class MessageUtils {

    /** Receives the unread count. */
    public interface UnreadCountCallback {
        void onUnreadCount(int count);
    }

    private MessageUtils() {
    }

    /**
     * Hands the unread count of the session user's conversations to callback. Without
     * containsInteractions the comment (2001), share (2002) and like (2003) notices are left
     * out, as the Mine tab counts them.
     */
    public static void renderMsgInfo(UnreadCountCallback callback, boolean containsInteractions) {
        int count = ConversationStorage.getInstance().getUnreadCountContainsStranger();
        if (!containsInteractions) {
            SessionDBHelper sessionDbHelper = AppCore.getAccountStorage().getSessionDbHelper();
            if (sessionDbHelper.isLoggedIn()) {
                count -= (int) sessionDbHelper.getValueOrDefault(2001, 0)
                        + (int) sessionDbHelper.getValueOrDefault(2002, 0)
                        + (int) sessionDbHelper.getValueOrDefault(2003, 0);
            }
        }
        callback.onUnreadCount(count);
    }
}
