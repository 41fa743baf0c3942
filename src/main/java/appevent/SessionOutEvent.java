package appevent;

/**
 * Posted on the event bus when the session has run out; the home screen then logs the user out.
 */
public class SessionOutEvent {
}
