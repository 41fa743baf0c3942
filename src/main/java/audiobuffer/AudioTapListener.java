package audiobuffer;

/**
 * Told of each frame the live mixer has mixed.
 */
public interface AudioTapListener {
    void onAudioFrame(short[] frame);
}
