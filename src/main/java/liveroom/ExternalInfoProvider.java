package liveroom;

/**
 * Supplies a game's host-side info that the seal SDKs ask for while a game runs.
 */
public interface ExternalInfoProvider {

    /**
     * The name of the room's host, shown by the game.
     */
    String getHostName();
}
