package live.event;

import message.AbstractMessage;

/**
 * Carries no payload of its own; receivers react to its type alone.
 */
public class LiveStatusEvent extends AbstractMessage {
    public LiveStatusEvent() {}
}
