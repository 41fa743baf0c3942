package com.dorvinia.cylavik.audio;

/**
 * Audio encoder settings: bitrate in bits per second, the Opus mode, and whether in-band FEC is
 * on (1) or off (0). Values are fixed once made.
 */
public class BaseAudioEncoderPar {

    private final int bitrate;
    private final int opusMode;
    private final int inBandFec;

    public BaseAudioEncoderPar(int bitrate, int opusMode, int inBandFec) {
        this.bitrate = bitrate;
        this.opusMode = opusMode;
        this.inBandFec = inBandFec;
    }

    public int Bitrate() {
        return bitrate;
    }

    public int opusMode() {
        return opusMode;
    }

    public int inBandFec() {
        return inBandFec;
    }

    @Override
    public String toString() {
        return "BaseAudioEncoderPar{bitrate=" + bitrate + ", opusMode=" + opusMode + ", inBandFec=" + inBandFec + "}";
    }
}
