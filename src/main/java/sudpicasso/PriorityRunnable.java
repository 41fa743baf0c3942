package sudpicasso;

/**
 * A load the priority executor runs: higher priority (1 to 5) first, and in submission order
 * (sequence) within one priority.
 */
public abstract class PriorityRunnable implements Runnable {
    public int priority;
    public int sequence;
}
