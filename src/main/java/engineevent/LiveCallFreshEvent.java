package engineevent;

/**
 * Posted when the user comes back from another call: the live room rejoins its engine channel.
 * It carries nothing.
 */
public final class LiveCallFreshEvent {
}
