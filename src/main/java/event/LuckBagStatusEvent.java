package event;

import message.AbstractMessage;

/**
 * Posted on the event bus with a status code in data for the room given by liveId; subscribers
 * drop events of other rooms.
 */
public class LuckBagStatusEvent extends AbstractMessage<Integer> {
    public long liveId;

    public LuckBagStatusEvent(int status, long liveId) {
        super(status);
        this.liveId = liveId;
    }
}
