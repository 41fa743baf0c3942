package audioeffect;

/**
 * Operations on 16-bit PCM frames of the live mixer: copy, mix with gain, silence and volume.
 * Sums and scaled samples are clamped to the 16-bit range instead of wrapping around.
 */
public final class AudioBufferOps {

    private AudioBufferOps() {
    }

    /** Copies src into dst, as many samples as the shorter of the two holds. */
    public static void copy(short[] src, short[] dst) {
        if (src == null || dst == null) {
            return;
        }
        System.arraycopy(src, 0, dst, 0, Math.min(src.length, dst.length));
    }

    /** Copies count samples of src into dst, no more than either holds. */
    public static void copy(short[] src, short[] dst, int count) {
        if (src == null || dst == null) {
            return;
        }
        System.arraycopy(src, 0, dst, 0, Math.min(count, Math.min(src.length, dst.length)));
    }

    /** Adds count samples of src, scaled by gain, onto dst. */
    public static void mix(short[] dst, short[] src, float gain, int count) {
        if (dst == null || src == null) {
            return;
        }
        int n = Math.min(count, Math.min(dst.length, src.length));
        for (int i = 0; i < n; i++) {
            dst[i] = clamp(dst[i] + src[i] * gain);
        }
    }

    /** Silences the whole buffer. */
    public static void clear(short[] buffer) {
        if (buffer != null) {
            java.util.Arrays.fill(buffer, (short) 0);
        }
    }

    /** Scales count samples of buffer by volume. */
    public static void applyVolume(short[] buffer, float volume, int count) {
        if (buffer == null) {
            return;
        }
        int n = Math.min(count, buffer.length);
        for (int i = 0; i < n; i++) {
            buffer[i] = clamp(buffer[i] * volume);
        }
    }

    private static short clamp(float value) {
        if (value > Short.MAX_VALUE) {
            return Short.MAX_VALUE;
        }
        if (value < Short.MIN_VALUE) {
            return Short.MIN_VALUE;
        }
        return (short) value;
    }
}
