package seatlineevent;

/**
 * Posted when the bond lines between seats have changed and are to be drawn again.
 */
public final class FunLineUpdatedEvent {
}
