package com.zentezo.hy.basic.temp.social.listener;

import com.zentezo.hy.basic.temp.social.bean.ChatMessage;

/**
 * Change callbacks for stored chat messages. update() does not say which message changed.
 */
public interface MessageDBListener {
    /**
     * 新增消息
     *
     * @param msg        消息
     */
    void add(ChatMessage msg);

    /**
     * 移除消息
     *
     * @param msg        消息
     */
    void remove(ChatMessage msg);

    /**
     * 移除所有聊天消息
     */
    void removeAll();

    /**
     * 更新消息
     */
    void update();

}
