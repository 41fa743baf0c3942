package com.dorvinia.cylavik.socialbusiness.chat.events.rongyun;

import io.rong.imlib.model.Message;

/**
 * Posted on the event bus when the peer has read a sent message; message is that message.
 */
public class RongYunReadReceiptEvent {
    public Message message;

    public RongYunReadReceiptEvent(Message message) {
        this.message = message;
    }
}
