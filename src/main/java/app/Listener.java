package app;

/**
 * A listener held by app.events.ListenerRegistry.
 */
public interface Listener {
}
