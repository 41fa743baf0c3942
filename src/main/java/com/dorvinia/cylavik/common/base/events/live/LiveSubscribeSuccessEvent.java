package com.dorvinia.cylavik.common.base.events.live;

/**
 * Posted on the event bus when subscribing to (type 1) or unsubscribing from (type 2) a user's
 * live room has been answered; liveId is the room, userId the subscribed user.
 */
public class LiveSubscribeSuccessEvent {

    public long liveId;

    public long userId;

    public int type;

    public boolean success;

    public boolean isSuccess() {
        return success;
    }
}
