package seatevent;

/**
 * Asks for the fun-mode data to be fetched again at once.
 */
public final class LiveFunDataDirtyEvent {
}
