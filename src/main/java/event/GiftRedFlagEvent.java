package event;

/**
 * Whether the gift entrance shows its red dot: true when the gift list has something new, false
 * once the user has seen it.
 */
public final class GiftRedFlagEvent {
    public final Boolean value;

    public GiftRedFlagEvent(Boolean value) {
        this.value = value;
    }
}
