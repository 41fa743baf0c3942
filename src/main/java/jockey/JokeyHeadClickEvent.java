package jockey;

import message.AbstractMessage;

/**
 * The head of a user (usually the room's host) was tapped; userId, also carried as data, names the
 * user whose card should open.
 */
public class JokeyHeadClickEvent extends AbstractMessage<Long> {
    public final long userId;

    public JokeyHeadClickEvent(long userId) {
        super(userId);
        this.userId = userId;
    }
}
