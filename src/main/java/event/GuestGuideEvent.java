package event;

/**
 * Asks the studio to show the guest guide (seat invite dialog) for the current room.
 */
public final class GuestGuideEvent {
}
