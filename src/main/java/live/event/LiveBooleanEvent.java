/*
 * Event message that carries one Boolean value as its data.
 */
package live.event;

import message.AbstractMessage;

public class LiveBooleanEvent extends AbstractMessage<Boolean> {
    public LiveBooleanEvent(Boolean bool) {
        super(bool);
    }
}
