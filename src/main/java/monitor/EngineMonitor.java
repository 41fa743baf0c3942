package monitor;

/**
 * The type of LiveInteractiveEngine's engineMonitor field, which the engine releases when it
 * leaves. Nothing in the tree creates a monitor or says what it watches, so it holds nothing and
 * release has nothing to free.
 */
public class EngineMonitor {

    public void release() {
    }
}
