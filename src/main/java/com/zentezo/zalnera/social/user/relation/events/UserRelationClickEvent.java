package com.zentezo.zalnera.social.user.relation.events;

import io.rong.imlib.model.Message;

/**
 * Posted on the event bus when the user answers a relation application card: message holds the
 * application, operateType the answer (1 agree, 2 refuse).
 */
public class UserRelationClickEvent {
    private final Message message;
    private final int operateType;

    public UserRelationClickEvent(Message message, int operateType) {
        this.message = message;
        this.operateType = operateType;
    }

    public Message getMessage() {
        return message;
    }

    public int getOperateType() {
        return operateType;
    }
}
