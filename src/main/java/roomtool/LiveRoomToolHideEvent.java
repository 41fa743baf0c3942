package roomtool;

/**
 * Posted when the room's tool bar should hide, such as while the input field is open. It carries nothing.
 */
public final class LiveRoomToolHideEvent {
}
