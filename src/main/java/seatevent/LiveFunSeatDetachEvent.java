package seatevent;

/**
 * Posted when the seat panel is detached from its window.
 */
public final class LiveFunSeatDetachEvent {
}
