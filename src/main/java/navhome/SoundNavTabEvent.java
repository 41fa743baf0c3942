package navhome;

/**
 * Posted on the event bus when the sound tab of the navigation bar is clicked.
 */
public class SoundNavTabEvent {
}
