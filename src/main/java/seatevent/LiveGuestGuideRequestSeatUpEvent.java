package seatevent;

/**
 * The guest guide asks the current user to request a seat.
 */
public final class LiveGuestGuideRequestSeatUpEvent {
}
