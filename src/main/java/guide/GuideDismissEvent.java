package guide;

/**
 * Posted when a guide bubble or guide panel is dismissed; open guide views close. It carries nothing.
 */
public final class GuideDismissEvent {
}
