package funevent;

import message.AbstractMessage;

/**
 * Tells that the state of the seats has changed.
 */
public class LiveFunSeatStateChangedEvent extends AbstractMessage<Boolean> {
    public LiveFunSeatStateChangedEvent(Boolean data) {
        super(data);
    }
}
