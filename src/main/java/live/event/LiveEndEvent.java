/*
 * Event message with no data; its type alone is the signal.
 */
package live.event;

import message.AbstractMessage;

public final class LiveEndEvent extends AbstractMessage {
    public LiveEndEvent() {}
}
