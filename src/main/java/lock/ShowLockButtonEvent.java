package lock;

/**
 * Whether the live room's more panel offers the room lock buttons, as the room config says.
 */
public final class ShowLockButtonEvent {
    private final boolean visible;

    public ShowLockButtonEvent(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}
