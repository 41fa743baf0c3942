package app.liveevent;

/**
 * Posted when no sent comment is left waiting for its result.
 */
public class CommentsEmptyEvent {
}
