package profile;

/**
 * Asks the live room to open the user card of a seat guest chosen from the seat management menu.
 */
public final class UserCardEvent {
    public final long userId;

    public UserCardEvent(long userId) {
        this.userId = userId;
    }
}
