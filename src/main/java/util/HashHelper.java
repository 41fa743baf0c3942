package util;

/**
 * Hash codes for cache keys (Glide transformations): a value is folded into an accumulator as
 * accumulator * 31 + value, starting from 17.
 */
public final class HashHelper {

    private static final int HASH_MULTIPLIER = 31;
    private static final int HASH_ACCUMULATOR = 17;

    private HashHelper() {
    }

    public static int hashCombine(int value, int accumulator) {
        return accumulator * HASH_MULTIPLIER + value;
    }

    public static int hashOf(int value) {
        return hashCombine(value, HASH_ACCUMULATOR);
    }

    /** Uses the float's bits, so equal floats give equal hashes. */
    public static int hashOf(float value) {
        return hashOf(Float.floatToIntBits(value));
    }
}
