package event;

/**
 * Posted when a local record of the live room (such as the last visited room) changed. It carries nothing.
 */
public final class LocalRecordChangedEvent {
}
