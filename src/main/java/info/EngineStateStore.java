package info;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Interface state the engine keeps between calls, cleared when the user leaves the channel. Nothing
 * in the tree puts state into it yet; the engine only clears it.
 */
public class EngineStateStore {

    private static final EngineStateStore INSTANCE = new EngineStateStore();

    private final ConcurrentHashMap<String, Object> states = new ConcurrentHashMap<>();

    private EngineStateStore() {
    }

    public static EngineStateStore getInstance() {
        return INSTANCE;
    }

    public void clear() {
        states.clear();
    }
}
