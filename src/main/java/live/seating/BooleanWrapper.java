/*
 * Wraps a Boolean as the AbstractMessage payload.
 */
package live.seating;

import message.AbstractMessage;

public class BooleanWrapper extends AbstractMessage {
    public BooleanWrapper(Boolean teamWar) {
        super(teamWar);
    }
}
