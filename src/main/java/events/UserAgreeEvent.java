package events;

/**
 * Posted on the event bus when the user answers the privacy agreement; data is true when they
 * agreed.
 */
public class UserAgreeEvent {
    public Boolean data;

    public UserAgreeEvent(Boolean data) {
        this.data = data;
    }
}
