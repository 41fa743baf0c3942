package events;

/**
 * Posted on the event bus to ask the IM manager to connect (with the cached token, or a fresh
 * one).
 */
public class ImConnectionEvent {
}
