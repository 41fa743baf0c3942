/*
 * Carries a subscription change as a message: the event type goes both to the base message and to
 * subscribeType, and subscribeId is set only by the two-argument constructor, otherwise staying 0.
 */
package com.zentezo.hy.live.service.roomInfo.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import message.AbstractMessage;

/**
 * 关注变化事件
 */
public class LiveSubscribeChangedEvent extends AbstractMessage {
    @EventType
    public int subscribeType;
    public long subscribeId;

    public LiveSubscribeChangedEvent(@EventType int type) {
        super(type);
        subscribeType = type;
    }

    public LiveSubscribeChangedEvent(@EventType int type, long id) {
        super(type);
        subscribeType = type;
        subscribeId = id;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface EventType {
    }
}
