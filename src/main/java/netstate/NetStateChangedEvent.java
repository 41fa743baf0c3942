package netstate;

/**
 * Posted on the event bus when the network connection state changes.
 */
public class NetStateChangedEvent {
}
