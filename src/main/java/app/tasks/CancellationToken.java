package app.tasks;

/**
 * A token through which a caller can ask for work to be cancelled; what is registered runs when it
 * is.
 */
public abstract class CancellationToken {

    /**
     * Registers the action to run when cancellation is requested.
     */
    public abstract CancellationToken register(Runnable runnable);
}
