package datingevent;

/**
 * Asks the dating views to refresh from the current dating data.
 */
public final class MiteViaRefreshEvent {
}
