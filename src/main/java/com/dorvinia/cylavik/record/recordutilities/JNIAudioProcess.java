package com.dorvinia.cylavik.record.recordutilities;

/**
 * Java side of the native voice processor in the "audioprocess" library, which the boot tasks load:
 * the mixer's handle processes the mic frames (denoise, headset volume) and the recorders' voice.
 */
public class JNIAudioProcess {

    public enum LZRecordVoiceType {
        Default
    }

    static {
        System.loadLibrary("audioprocess");
    }

    public native void doProcessing(long handle, short[] data, int size, int headset, boolean voiceConnect);

    public native void doVoiceProcessing(long handle, short[] data, int size, boolean monitor, int voiceType);

    public native void resetDenoise(long handle, int sampleRate, int frameSize);

    public native float getHeadsetChangeVolume(long handle, int headset);

    public native void onVolumeChanged(float volume, float delta);

    public native void destroy(long handle, int headset);
}
