package util;

/**
 * Bit flags of relations and user properties: each bit index is one switch.
 */
public final class ConversationManager {

    private ConversationManager() {
    }

    /** Whether the bit at index (0 is the lowest) is set in flag. */
    public static boolean isFlagSet(long flag, int index) {
        return ((flag >> index) & 1L) == 1L;
    }

    /**
     * flag with the bits that checkFlag marks taken from otherFlag; the unmarked bits keep their
     * value in flag.
     */
    public static long mergeFlags(long flag, long otherFlag, long checkFlag) {
        return (flag & ~checkFlag) | (otherFlag & checkFlag);
    }
}
