package roleevent;

/**
 * Posted once the current user's room role has been fetched for the first time.
 */
public final class RoleFirstUpdateMessage {
}
