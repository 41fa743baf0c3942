package funevent;

/**
 * Posted when the room's mic mode has changed.
 */
public final class LiveMicModeChangedEvent {
}
