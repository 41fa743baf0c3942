package com.dorvinia.cylavik.record.simplerecord;

/**
 * Static-only holder. Being abstract, it cannot be instantiated.
 */
public abstract class VadRecordHelper {

    /**
     * Hook for VAD results; currently does nothing.
     */
    public static void dispatchVadData(VadRecordEngine.VadRecordEngineListener engineListener, short[] pcmBuffer, int pcmSize, int ifVoice, int mixVolume) {
    }
}
