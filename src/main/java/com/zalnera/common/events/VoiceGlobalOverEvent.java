package com.zalnera.common.events;

/**
 * Posted on the event bus when the voice playing across the app is over; targetUid is the user
 * of the chat it was played in, whose message list then scrolls to its last row.
 */
public class VoiceGlobalOverEvent {
    private final long targetUid;

    public VoiceGlobalOverEvent(long targetUid) {
        this.targetUid = targetUid;
    }

    public long getTargetUid() {
        return targetUid;
    }
}
