package gift;

import message.AbstractMessage;

/**
 * Event carrying a Boolean payload: whether live anim effects are still waiting to play. The
 * constructor only forwards it to AbstractMessage.
 */
public class RoundEvent extends AbstractMessage<Boolean> {
    public RoundEvent(Boolean data) {
        super(data);
    }
}
