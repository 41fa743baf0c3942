package app.events;

import java.util.LinkedHashSet;
import java.util.Set;

import app.Listener;

public final class ListenerRegistry {
	/**
	 * Keeps registration order; registering an equal listener twice stores it once.
	 */
	public final Set<Listener> listeners = new LinkedHashSet<>();

	/**
	 * Unregister a listener.
	 */
	public synchronized void unregister(final Listener listener) {
		// Unregistering an absent listener does nothing.
		listeners.remove(listener);
	}

	/**
	 * Register a listener.
	 */
	public synchronized void register(final Listener listener) {
		listeners.add(listener);
	}

	/**
	 * Check if a {@link Listener} is registered.
	 */
	public synchronized boolean isRegistered(final Listener listener) {
		return listeners.contains(listener);
	}

}
