package app.stats.agent.core;

/**
 * The lock that stats agent code holds while it writes its settings, so that such writes run one
 * at a time.
 */
public final class SettingsSync {
    public static final Object LOCK = new Object();

    private SettingsSync() {
    }
}
