package seatoperation;

/**
 * A seat of the fun-mode seat layout was clicked; userId is the user on it (0 for an empty seat).
 */
public final class LiveFunSeatItemClickEvent {

    public Long userId;

    public LiveFunSeatItemClickEvent(long userId) {
        this.userId = userId;
    }
}
