package music;

/**
 * Posted when the music entry of the more panel is tapped; the host's room page opens the music
 * dialog. It carries nothing.
 */
public final class LiveRoomCloseEvent {
}
