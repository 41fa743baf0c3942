/*
 * Declares chat message storage for adding messages, updating their send state and registering
 * change listeners in add/remove pairs.
 */
package com.zentezo.hy.basic.router.provider.social.db;

import com.zentezo.hy.basic.temp.social.bean.ChatMessage;
import com.zentezo.hy.basic.temp.social.listener.MessageDBListener;

/**
 * 聊天消息的相关任务
 */
public interface IMessageListStorage {
    long addMsg(ChatMessage chatMessage);

    /**
     * Finds the message by conversationId together with clientId and reports the outcome as a
     * boolean.
     */
    boolean updateMsgSendState(boolean areadlyInsert, int msgState, long conversationId, long clientId, int sendType);

    void addChangeListener(MessageDBListener listener);

    void removeChangeListener(MessageDBListener listener);
}
