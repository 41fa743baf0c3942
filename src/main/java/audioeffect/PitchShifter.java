package audioeffect;

import com.dorvinia.cylavik.record.audiomixerclient.AudioController;

/**
 * Pitch shifter of a music channel: shifts by whole semitones, keeping the tempo, with two read
 * taps sweeping a short delay line at the shifted rate and cross-fading between them. At 0
 * semitones the samples pass unchanged. Frames are interleaved over the given channel count.
 */
public class PitchShifter implements AudioController.FilterAction {

    private static final double WINDOW_SECONDS = 0.05;

    private final int channels;
    private final int windowSize;
    private final float[][] delayLines;
    private int writeIndex = 0;
    private double phase = 0.0;
    private volatile double ratio = 1.0;
    private volatile boolean released = false;

    public PitchShifter(int sampleRate, int channels) {
        this.channels = Math.max(1, channels);
        this.windowSize = Math.max(64, (int) (sampleRate * WINDOW_SECONDS));
        this.delayLines = new float[this.channels][windowSize * 2];
    }

    /** Shift in semitones; 12 is an octave up, -12 an octave down. */
    public void setPitch(int semitones) {
        ratio = Math.pow(2.0, semitones / 12.0);
    }

    @Override
    public synchronized void renderFilterData(int length, short[] data) {
        double r = ratio;
        if (released || data == null || r == 1.0) {
            return;
        }
        int frames = Math.min(length, data.length) / channels;
        int lineLength = windowSize * 2;
        for (int frame = 0; frame < frames; frame++) {
            // The delay of tap A falls from windowSize to 0 as phase runs 0..1; tap B is half a
            // window behind, and each tap fades out as its delay wraps.
            double delayA = (1.0 - phase) * windowSize;
            double delayB = ((1.5 - phase) % 1.0) * windowSize;
            double sinA = Math.sin(Math.PI * phase);
            double sinB = Math.sin(Math.PI * ((phase + 0.5) % 1.0));
            // sin² fades of the two taps always sum to 1.
            double gainA = sinA * sinA;
            double gainB = sinB * sinB;
            for (int ch = 0; ch < channels; ch++) {
                int index = frame * channels + ch;
                float[] line = delayLines[ch];
                line[writeIndex] = data[index];
                double out = gainA * read(line, writeIndex - delayA, lineLength)
                        + gainB * read(line, writeIndex - delayB, lineLength);
                data[index] = (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, Math.round(out)));
            }
            writeIndex = (writeIndex + 1) % lineLength;
            phase += (r - 1.0) / windowSize;
            phase -= Math.floor(phase);
        }
    }

    public void release() {
        released = true;
    }

    private static double read(float[] line, double position, int lineLength) {
        double p = position;
        while (p < 0) {
            p += lineLength;
        }
        int i0 = (int) p % lineLength;
        int i1 = (i0 + 1) % lineLength;
        double frac = p - Math.floor(p);
        return line[i0] * (1.0 - frac) + line[i1] * frac;
    }
}
