package dnsevent;

/**
 * Posted once the IPs of a domain config have been resolved.
 */
public class ParseFinishEvent {
}
