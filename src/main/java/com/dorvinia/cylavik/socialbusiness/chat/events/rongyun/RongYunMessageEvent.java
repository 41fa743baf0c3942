package com.dorvinia.cylavik.socialbusiness.chat.events.rongyun;

import com.dorvinia.cylavik.socialbusiness.chat_business.bean.LZMessage;

import io.rong.imlib.model.MessageContent;

/**
 * Posted on the event bus for an IM message that a chat list should show. action 0 adds message
 * (count is its position hint; a negative count flushes the whole pending queue), action 1
 * replaces the content of the shown message with content.
 */
public class RongYunMessageEvent {
    public static final int ACTION_ADD = 0;
    public static final int ACTION_UPDATE_CONTENT = 1;

    public LZMessage message;
    public int action;
    public int count;
    public MessageContent content;

    public RongYunMessageEvent(LZMessage message, int action, int count) {
        this.message = message;
        this.action = action;
        this.count = count;
    }

    public RongYunMessageEvent(LZMessage message, MessageContent content) {
        this.message = message;
        this.action = ACTION_UPDATE_CONTENT;
        this.content = content;
    }
}
