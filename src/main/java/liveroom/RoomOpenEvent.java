package liveroom;

/**
 * A logged-in user tapped a seat of the CP room (mode eight); the room handles the tap itself.
 */
public final class RoomOpenEvent {
}
