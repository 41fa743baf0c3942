package flags;

/**
 * Posted on the event bus once the user has logged out and the user's data is cleared.
 */
public class LogoutEvent {
}
