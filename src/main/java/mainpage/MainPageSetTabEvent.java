package mainpage;

/**
 * Posted on the event bus to bring the home screen back to its home tab.
 */
public class MainPageSetTabEvent {
}
