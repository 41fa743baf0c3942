package guide;

/**
 * Posted when a guide bubble has been dismissed, so the red dots it covered are refreshed.
 */
public final class GuideDismissEvent {
}
