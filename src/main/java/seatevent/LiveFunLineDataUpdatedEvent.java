package seatevent;

/**
 * Posted when the bond lines between seats have been stored or removed.
 */
public final class LiveFunLineDataUpdatedEvent {
}
