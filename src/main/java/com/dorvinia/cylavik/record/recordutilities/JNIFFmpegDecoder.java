package com.dorvinia.cylavik.record.recordutilities;

import com.dorvinia.cylavik.record.audiomixerclient.AudioRecordListener;

/**
 * Java wrapper around the native FFmpeg audio decoder. initdecoder opens a file and returns the
 * handle every other call takes (0 when the file could not be opened); samples come out as 16-bit
 * PCM at the file's own rate and channel count, and lengths and positions are in milliseconds.
 * decoderDestroy frees the handle.
 */
public class JNIFFmpegDecoder {

    /**
     * The container of the file; null lets the decoder probe it.
     */
    public enum AudioType {
        MP3,
        AAC,
        M4A,
        WAV,
        FLAC,
        OGG
    }

    /**
     * Told by the native side when a file cannot be opened or decoded.
     */
    public AudioRecordListener listener;

    static {
        // Runs when the class is first loaded. If the library cannot be loaded, class
        // initialization fails with UnsatisfiedLinkError.
        System.loadLibrary("ffmpegdecoder");
    }

    public void setListener(AudioRecordListener listener) {
        this.listener = listener;
    }

    public native long initdecoder(String path, int bufferSize, AudioType type, int startMs);

    /**
     * Decodes up to len samples into samples; returns how many, or 0 or less at the end or on
     * failure.
     */
    public native int readFFSamples(long handle, short[] samples, int len);

    public native long getLength(long handle);

    public native long getPosition(long handle);

    /**
     * Seeks to timeMs and returns the position reached.
     */
    public native long skipTime(long handle, long timeMs);

    public native void skipSamples(long handle, long samples);

    public native int getFFSampleRate(long handle);

    public native int getNumChannels(long handle);

    public native void decoderDestroy(long handle);
}
