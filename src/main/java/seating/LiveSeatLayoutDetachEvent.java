package seating;

/**
 * Posted when the seat panel is detached from its window; every seat view then releases its
 * animations and leaves the event bus.
 */
public final class LiveSeatLayoutDetachEvent {
}
