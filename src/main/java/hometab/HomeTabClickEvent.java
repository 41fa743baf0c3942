package hometab;

/**
 * Posted on the event bus when the home tab is clicked again while shown; the feeds scroll back to the top and refresh.
 */
public class HomeTabClickEvent {
}
