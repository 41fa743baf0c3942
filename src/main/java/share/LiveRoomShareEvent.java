package share;

/**
 * Posted to open the share panel of the current live room. It carries nothing.
 */
public final class LiveRoomShareEvent {
}
