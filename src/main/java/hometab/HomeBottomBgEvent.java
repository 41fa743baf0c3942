package hometab;

/**
 * Posted on the event bus when the home background or its effect changes; the navigation bar redraws them.
 */
public class HomeBottomBgEvent {
}
