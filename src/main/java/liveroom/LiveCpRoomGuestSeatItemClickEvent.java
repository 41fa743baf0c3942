package liveroom;

/**
 * A guest seat of the CP room card was tapped; the card handles it like a tap on its effect view.
 */
public final class LiveCpRoomGuestSeatItemClickEvent {
}
