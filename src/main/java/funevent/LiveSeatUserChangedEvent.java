package funevent;

/**
 * A user has taken (joined true) or left (joined false) a seat.
 */
public class LiveSeatUserChangedEvent {
    public final int seat;
    public final long userId;
    public final boolean joined;

    public LiveSeatUserChangedEvent(int seat, long userId, boolean joined) {
        this.seat = seat;
        this.userId = userId;
        this.joined = joined;
    }
}
