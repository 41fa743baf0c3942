package live.event;

import message.AbstractMessage;

/**
 * The state of a live room changed; liveId names the room, and receivers fetch its new state.
 */
public class LiveStatusEvent extends AbstractMessage {
    public long liveId;

    public LiveStatusEvent() {}
}
