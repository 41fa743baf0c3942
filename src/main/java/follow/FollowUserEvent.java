package follow;

/**
 * Posted on the event bus after a follow request succeeded; type is the request's follow type
 * (1 = follow).
 */
public final class FollowUserEvent {
    public final int type;

    public FollowUserEvent(int type) {
        this.type = type;
    }
}
