package info;

/**
 * Interface state the engine keeps between calls, cleared when the user leaves the channel. Nothing
 * in the tree puts state into it yet, so clearing it has nothing to do.
 */
public class EngineStateStore {

    private static final EngineStateStore INSTANCE = new EngineStateStore();

    private EngineStateStore() {
    }

    public static EngineStateStore getInstance() {
        return INSTANCE;
    }

    public void clear() {
    }
}
