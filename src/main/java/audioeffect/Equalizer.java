package audioeffect;

import com.dorvinia.cylavik.record.audiomixerclient.AudioController;

/**
 * Ten-band graphic equalizer of the live voice channel: one peaking filter per octave band
 * (31 Hz to 16 kHz), each boosting or cutting by the gain set for it in dB. Frames are filtered in
 * place; with every gain at 0 the signal passes unchanged.
 */
public class Equalizer implements AudioController.FilterAction {

    private static final float[] CENTER_FREQUENCIES = {
            31.25f, 62.5f, 125f, 250f, 500f, 1000f, 2000f, 4000f, 8000f, 16000f
    };
    private static final double Q = 1.41;

    private final int sampleRate;
    private final double[][] coefficients = new double[CENTER_FREQUENCIES.length][5];
    private final double[][] state = new double[CENTER_FREQUENCIES.length][4];
    private final boolean[] active = new boolean[CENTER_FREQUENCIES.length];
    private volatile boolean released = false;

    public Equalizer(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    /** Sets the gain in dB of each band, lowest first; missing bands are left flat. */
    public synchronized void setBandGains(float[] gainsDb) {
        for (int band = 0; band < CENTER_FREQUENCIES.length; band++) {
            float gain = gainsDb != null && band < gainsDb.length ? gainsDb[band] : 0f;
            double frequency = CENTER_FREQUENCIES[band];
            active[band] = gain != 0f && frequency < sampleRate / 2.0;
            if (!active[band]) {
                continue;
            }
            double a = Math.pow(10.0, gain / 40.0);
            double w0 = 2.0 * Math.PI * frequency / sampleRate;
            double alpha = Math.sin(w0) / (2.0 * Q);
            double cos = Math.cos(w0);
            double a0 = 1.0 + alpha / a;
            coefficients[band][0] = (1.0 + alpha * a) / a0;
            coefficients[band][1] = (-2.0 * cos) / a0;
            coefficients[band][2] = (1.0 - alpha * a) / a0;
            coefficients[band][3] = (-2.0 * cos) / a0;
            coefficients[band][4] = (1.0 - alpha / a) / a0;
            state[band][0] = state[band][1] = state[band][2] = state[band][3] = 0.0;
        }
    }

    @Override
    public synchronized void renderFilterData(int length, short[] data) {
        if (released || data == null) {
            return;
        }
        int n = Math.min(length, data.length);
        for (int i = 0; i < n; i++) {
            double sample = data[i];
            for (int band = 0; band < CENTER_FREQUENCIES.length; band++) {
                if (!active[band]) {
                    continue;
                }
                double[] c = coefficients[band];
                double[] s = state[band];
                double out = c[0] * sample + c[1] * s[0] + c[2] * s[1] - c[3] * s[2] - c[4] * s[3];
                s[1] = s[0];
                s[0] = sample;
                s[3] = s[2];
                s[2] = out;
                sample = out;
            }
            data[i] = (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, Math.round(sample)));
        }
    }

    public void release() {
        released = true;
    }
}
