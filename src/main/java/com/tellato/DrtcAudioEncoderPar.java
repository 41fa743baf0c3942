package com.tellato;

/**
 * Encoder settings of one DRTC audio stream: bitrate, opus mode and whether in-band FEC is on.
 */
public class DrtcAudioEncoderPar {
    public final int bitrate;
    public final int opusMode;
    public final int inBandFec;

    public DrtcAudioEncoderPar(int bitrate, int opusMode, int inBandFec) {
        this.bitrate = bitrate;
        this.opusMode = opusMode;
        this.inBandFec = inBandFec;
    }

    @Override
    public String toString() {
        return "DrtcAudioEncoderPar{bitrate=" + bitrate + ", opusMode=" + opusMode + ", inBandFec=" + inBandFec + "}";
    }
}
