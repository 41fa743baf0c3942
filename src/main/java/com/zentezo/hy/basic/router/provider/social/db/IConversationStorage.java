/*
 * Declares conversation storage keyed by user id. Get and replace each come in a direct form and a
 * callback-based async form, and column listeners can be added and removed.
 */
package com.zentezo.hy.basic.router.provider.social.db;

import com.zentezo.hy.basic.bean.Conversation;
import com.dorvinia.cylavik.sdk.platformtools.db.StorageColumnListener;

public interface IConversationStorage {
    // 会话相关
    Conversation getConversation(long userId);

    /**
     * Async form of getConversation; the result comes back through a callback typed to
     * Conversation.
     */
    void getConversationAsync(long userId, DBAsyncCallBack<Conversation> callBack);

    long replaceConversation(Conversation conversation);

    void replaceConversationAsync(Conversation conversation, DBAsyncCallBack<Long> callBack);

    void updateMessageType(long userId, int messageSentType);

    int getUnreadCountContainsStranger();

    void addListener(StorageColumnListener listener);

    void removeListener(StorageColumnListener listener);
}
