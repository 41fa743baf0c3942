/*
 * Holds the local user's live state behind one lock. Each update method replaces only its own
 * group of fields, and toString reads all of them under the same lock, so a printed snapshot never
 * mixes part of one update with part of another.
 */
package com.tellato;

/**
 * The live state the engine keeps about the local user: camera flags (device paused, capture
 * stopped, video muted), the communication type, and the AI voice settings. A camera flag given
 * as MEDIA_STATUS_NONE leaves the stored one unchanged.
 */
public class LiveStateContext {

    /**
     * All three camera flags start as MEDIA_STATUS_NONE, meaning no state has been reported yet.
     */
    private MediaStatus cameraPaused = MediaStatus.MEDIA_STATUS_NONE;
    private MediaStatus cameraStopped = MediaStatus.MEDIA_STATUS_NONE;
    private MediaStatus cameraMuted = MediaStatus.MEDIA_STATUS_NONE;
    private int communicationType;
    private boolean aiVoiceEnabled;
    private String aiVoiceAssetPath;
    private String aiVoiceModuleName;
    private String aiVoiceReferenceAudio;
    private int aiVoiceOffset;

    /**
     * Each flag is replaced on its own. For example, (NONE, YES, NONE) sets only cameraStopped to
     * YES and keeps the paused and muted flags as they were.
     */
    public synchronized void updateCameraState(MediaStatus paused, MediaStatus stopped, MediaStatus muted) {
        if (paused != MediaStatus.MEDIA_STATUS_NONE) {
            cameraPaused = paused;
        }
        if (stopped != MediaStatus.MEDIA_STATUS_NONE) {
            cameraStopped = stopped;
        }
        if (muted != MediaStatus.MEDIA_STATUS_NONE) {
            cameraMuted = muted;
        }
    }

    public synchronized void updateCommunicationType(int type) {
        communicationType = type;
    }

    /**
     * Replaces all four AI voice fields together. The pitch offset is stored apart by
     * updateAiVoiceOffset and is left unchanged here.
     */
    public synchronized void updateAiVoiceType(boolean enable, String assetPath, String moduleName,
                                               String referenceAudioFilename) {
        aiVoiceEnabled = enable;
        aiVoiceAssetPath = assetPath;
        aiVoiceModuleName = moduleName;
        aiVoiceReferenceAudio = referenceAudioFilename;
    }

    public synchronized void updateAiVoiceOffset(int pitchOffset) {
        aiVoiceOffset = pitchOffset;
    }

    @Override
    public synchronized String toString() {
        return "LiveStateContext{cameraPaused=" + cameraPaused + ", cameraStopped=" + cameraStopped
                + ", cameraMuted=" + cameraMuted + ", communicationType=" + communicationType
                + ", aiVoiceEnabled=" + aiVoiceEnabled + ", aiVoiceAssetPath=" + aiVoiceAssetPath
                + ", aiVoiceModuleName=" + aiVoiceModuleName + ", aiVoiceReferenceAudio="
                + aiVoiceReferenceAudio + ", aiVoiceOffset=" + aiVoiceOffset + "}";
    }
}
