package picasso;

public abstract class PriorityUtils {

    public static final int[] LEVELS = new int[]{1, 2, 3, 4, 5};

    // Maps a 1-based priority value to its 0-based index; 0 is not a valid priority.
    public static int toIndex(final int priority) {
        if (priority == 0) {
            throw null;
        }
        return priority - 1;
    }
}
