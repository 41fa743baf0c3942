/*
 * Adds a reverb tail to interleaved 16-bit frames in place. Each frame's channels are averaged
 * into one scaled input that feeds every channel's comb bank. Each channel's summed comb output
 * runs through its all-pass pair, is blended with the next channel's output by width, and is then
 * added to the dry sample scaled by dry. The delay lines and their indices carry the tail from one
 * call to the next, while setParams and release only change the levels that renderFilterData
 * reads.
 */
package audioeffect;

import com.dorvinia.cylavik.record.audiomixerclient.AudioController;
import com.dorvinia.cylavik.soundconsole.LZSoundConsole.LZSoundConsoleType;

/**
 * Reverb of the live mixer's voice channel, last in its filter chain: per channel, four parallel
 * damped feedback comb filters into two series all-pass filters, mixed with the dry signal.
 * Frames are interleaved over the given channel count and filtered in place. Until setParams is
 * called the wet level is 0, so the signal passes unchanged.
 */
public class ReverbEffect implements AudioController.FilterAction {

    // Delay lengths in samples at 44100 Hz, scaled to the sample rate.
    private static final int[] COMB_TUNING = {1116, 1188, 1277, 1356};
    /**
     * These are scaled like the comb lengths: at 48000 Hz the 556-sample line becomes (int)(556 ×
     * 1.0884) = 605 samples.
     */
    private static final int[] ALLPASS_TUNING = {556, 441};
    private static final float ALLPASS_FEEDBACK = 0.5f;
    /**
     * Channel ch adds ch × 23 to every delay length before scaling, so each channel's lines differ
     * in length; at 44100 Hz channel 1's first comb is 1139 samples.
     */
    private static final int STEREO_SPREAD = 23;

    private final int channels;
    private final float[][][] combLines;
    private final int[][] combIndex;
    private final float[][] combStore;
    private final float[][][] allpassLines;
    private final int[][] allpassIndex;

    // setParams values, in order: room size, damping, wet, dry, width (each 0..1); the others
    // are kept as given.
    private volatile float[] params = new float[0];
    private volatile float roomSize = 0f;
    private volatile float damping = 0f;
    private volatile float wet = 0f;
    private volatile float dry = 1f;
    private volatile float width = 1f;
    private volatile LZSoundConsoleType consoleType = LZSoundConsoleType.Default;

    public ReverbEffect(int sampleRate, int channels, int frameSize) {
        this.channels = Math.max(1, channels);
        double scale = sampleRate / 44100.0;
        combLines = new float[this.channels][COMB_TUNING.length][];
        combIndex = new int[this.channels][COMB_TUNING.length];
        combStore = new float[this.channels][COMB_TUNING.length];
        allpassLines = new float[this.channels][ALLPASS_TUNING.length][];
        allpassIndex = new int[this.channels][ALLPASS_TUNING.length];
        for (int ch = 0; ch < this.channels; ch++) {
            int spread = ch * STEREO_SPREAD;
            for (int i = 0; i < COMB_TUNING.length; i++) {
                combLines[ch][i] = new float[Math.max(1, (int) ((COMB_TUNING[i] + spread) * scale))];
            }
            for (int i = 0; i < ALLPASS_TUNING.length; i++) {
                allpassLines[ch][i] = new float[Math.max(1, (int) ((ALLPASS_TUNING[i] + spread) * scale))];
            }
        }
    }

    public synchronized void setParams(float[] values) {
        // This is a copy, so later writes to the caller's array don't reach param(); null makes
        // every value fall back to its default, which includes wet at 0.
        params = values != null ? values.clone() : new float[0];
        roomSize = clamp(param(0, 0f));
        damping = clamp(param(1, 0f));
        wet = clamp(param(2, 0f));
        dry = clamp(param(3, 1f));
        width = clamp(param(4, 1f));
    }

    public void setConsoleType(LZSoundConsoleType type) {
        if (type != null) {
            consoleType = type;
        }
    }

    @Override
    public synchronized void renderFilterData(int length, short[] data) {
        // With wet at 0 the buffer is left as it is and the delay lines are not advanced.
        float w = wet;
        if (data == null || w == 0f) {
            return;
        }
        // Feedback ranges from 0.7 to 0.98, staying below 1 so each comb's feedback loop decays.
        float feedback = 0.7f + 0.28f * roomSize;
        float damp = damping * 0.4f;
        // Width 1 gives wet1 = wet and wet2 = 0, so each channel hears only its own tail; width 0
        // gives both wet/2, the same blend on every channel.
        float wet1 = w * (width / 2f + 0.5f);
        float wet2 = w * ((1f - width) / 2f);
        int frames = Math.min(length, data.length) / channels;
        float[] out = new float[channels];
        for (int frame = 0; frame < frames; frame++) {
            int base = frame * channels;
            float input = 0f;
            for (int ch = 0; ch < channels; ch++) {
                input += data[base + ch];
            }
            // With a gain of 0.015, a full-scale 32767 sample averages to about 491 going into the
            // combs.
            input = input / channels * 0.015f;
            for (int ch = 0; ch < channels; ch++) {
                float acc = 0f;
                for (int i = 0; i < COMB_TUNING.length; i++) {
                    float[] line = combLines[ch][i];
                    int idx = combIndex[ch][i];
                    float y = line[idx];
                    combStore[ch][i] = y * (1f - damp) + combStore[ch][i] * damp;
                    line[idx] = input + combStore[ch][i] * feedback;
                    combIndex[ch][i] = (idx + 1) % line.length;
                    acc += y;
                }
                for (int i = 0; i < ALLPASS_TUNING.length; i++) {
                    float[] line = allpassLines[ch][i];
                    int idx = allpassIndex[ch][i];
                    float buffered = line[idx];
                    line[idx] = acc + buffered * ALLPASS_FEEDBACK;
                    allpassIndex[ch][i] = (idx + 1) % line.length;
                    acc = buffered - acc;
                }
                out[ch] = acc;
            }
            for (int ch = 0; ch < channels; ch++) {
                // With one channel, other is the same output, so the wet gain is wet1 + wet2 = wet
                // whatever the width.
                float other = channels > 1 ? out[(ch + 1) % channels] : out[ch];
                float value = out[ch] * wet1 + other * wet2 + data[base + ch] * dry;
                data[base + ch] = (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, Math.round(value)));
            }
        }
    }

    /**
     * Only wet is zeroed, so later frames pass unchanged; a later setParams with a wet value turns
     * the reverb back on with the old tail still in the lines.
     */
    public synchronized void release() {
        wet = 0f;
    }

    private float param(int index, float fallback) {
        float[] values = params;
        return index < values.length ? values[index] : fallback;
    }

    private static float clamp(float value) {
        return Math.max(0f, Math.min(1f, value));
    }
}
