package profile;

/**
 * Asks the live room to open the profile of the user on a tapped seat.
 */
public final class UserProfileEvent {
    public final long userId;

    public UserProfileEvent(long userId) {
        this.userId = userId;
    }
}
