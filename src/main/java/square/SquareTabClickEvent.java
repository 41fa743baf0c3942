package square;

/**
 * Posted on the event bus when the square tab is clicked again while shown; the square feed scrolls back to the top.
 */
public class SquareTabClickEvent {
}
