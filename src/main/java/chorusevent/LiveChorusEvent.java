package chorusevent;

/**
 * Posted by the studio fragment when it clears the room's sing data, so the chorus views reset.
 */
public final class LiveChorusEvent {
}
