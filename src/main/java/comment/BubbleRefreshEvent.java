package comment;

/**
 * Posted on the event bus when the cached chat bubble effects have been refreshed, so the open
 * room redraws its chat bubbles.
 */
public class BubbleRefreshEvent {
}
