package com.dorvinia.cylavik.soundconsole;

/**
 * Java side of the native sound console: set up for a rate, channel count and frame size, set to
 * one of the LZSoundConsole presets (a vocoder file for the voice-changing ones), and run over frames.
 */
public class JNISoundConsole {
    static {
        System.loadLibrary("audioprocess");
    }

    public native void initSC(int sampleRate, int channels, int frameSize);

    public native void setSCType(LZSoundConsole.LZSoundConsoleType type, String vocoderPath);

    public native void processSC(short[] data, int size, short[] outLeft, short[] outRight);

    public native void releaseSC();
}
