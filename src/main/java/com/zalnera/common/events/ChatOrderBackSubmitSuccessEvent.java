package com.zalnera.common.events;

/**
 * Posted on the event bus once the back-submit of a play order succeeded; msgUId is the uid of
 * that order's chat message, whose buttons the message list then redraws.
 */
public class ChatOrderBackSubmitSuccessEvent {
    private final String msgUId;

    public ChatOrderBackSubmitSuccessEvent(String msgUId) {
        this.msgUId = msgUId;
    }

    public String getMsgUId() {
        return msgUId;
    }
}
