package event;

/**
 * Posted on the event bus when the live room reports the user as a new user. It carries nothing.
 */
public final class AppContext {
}
