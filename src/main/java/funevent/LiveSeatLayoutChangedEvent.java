package funevent;

import message.AbstractMessage;

/**
 * The seat layout the room has switched to.
 */
public class LiveSeatLayoutChangedEvent extends AbstractMessage<Integer> {
    public LiveSeatLayoutChangedEvent(Integer data) {
        super(data);
    }
}
