package state;

/**
 * Holds whether the live room's state is enabled; a new room view starts with it off.
 */
public class LiveStateHolder {

    private static final LiveStateHolder INSTANCE = new LiveStateHolder();

    private boolean enabled;

    public static LiveStateHolder getInstance() {
        return INSTANCE;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
