package app.event;

/**
 * Posted on the event bus after a follow or unfollow of userId succeeded; isFollow is true for a
 * follow.
 */
public final class FollowEvent {
    public final long userId;
    public final boolean isFollow;

    public FollowEvent(long userId, boolean isFollow) {
        this.userId = userId;
        this.isFollow = isFollow;
    }

}
