package chorusevent;

/**
 * Posted when the chorus layout is to be reset at once, without the end animation.
 */
public final class ChorusResetEvent {
}
