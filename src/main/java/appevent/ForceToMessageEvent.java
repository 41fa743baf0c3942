package appevent;

/**
 * Posted on the event bus to switch the home screen to its message tab.
 */
public class ForceToMessageEvent {
}
