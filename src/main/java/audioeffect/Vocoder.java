package audioeffect;

import com.dorvinia.cylavik.liveutilities.JNIChannelVocoder;
import com.dorvinia.cylavik.liveutilities.JNIChannelVocoder.VocoderType;
import com.dorvinia.cylavik.record.audiomixerclient.AudioController;

/**
 * Voice changer filter of the live mixer's voice channel, over the native channel vocoder: the
 * style picks the voice, and each frame is processed in place.
 */
public class Vocoder implements AudioController.FilterAction {

    private JNIChannelVocoder vocoder;
    private long handle;

    /**
     * [sampleRate] is the mixer's rate; the native vocoder is set up without it. Where its native
     * library can't be loaded there is no vocoder: the handle stays 0 and frames pass unchanged.
     */
    public Vocoder(int sampleRate) {
        try {
            vocoder = new JNIChannelVocoder();
            this.handle = vocoder.init();
        } catch (LinkageError e) {
            this.handle = 0L;
        }
    }

    /** Sets the voice style; [config] is the folder of the style's sound files. */
    public synchronized void setStyle(VocoderType type, String config) {
        if (handle != 0L && type != null) {
            vocoder.setStyle(handle, type, config);
        }
    }

    @Override
    public synchronized void renderFilterData(int length, short[] data) {
        if (handle != 0L) {
            vocoder.process(handle, data, length);
        }
    }

    public synchronized void release() {
        if (handle != 0L) {
            vocoder.release(handle);
            handle = 0L;
        }
    }
}
