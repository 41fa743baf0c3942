package event;

import java.util.List;

import message.AbstractMessage;

/**
 * Posted on the event bus with the enter-room notices in data for the room given by liveId.
 */
public class EnterRoomNoticeEvent extends AbstractMessage<List> {
    public long liveId;

    public EnterRoomNoticeEvent(List notices, long liveId) {
        super(notices);
        this.liveId = liveId;
    }
}
