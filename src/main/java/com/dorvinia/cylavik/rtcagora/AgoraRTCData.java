/*
 * Bridges a native audio library to app listeners: static natives control music playback, pitch,
 * voice and music volume, vocoder strength and sound-console type, and instance methods either
 * forward to those natives or relay audio buffers to a static IRtcEngineListener.
 * remoteSpeakerData also fires a one-shot IDataStatusListener when a buffer with any nonzero
 * sample arrives. Both listeners are static, so all instances share them; dataStatusListener is
 * volatile and is changed under the class lock.
 */
package com.dorvinia.cylavik.rtcagora;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.audio.AudioLogger;
import com.dorvinia.cylavik.audio.IRtcEngineListener;

public class AgoraRTCData extends Thread {
    /**
     * Cleared after it is notified, so a caller must set it again to hear about later data.
     */
    public static volatile IDataStatusListener dataStatusListener;
    public static IRtcEngineListener engineListener;

    public interface IDataStatusListener {
        void onFirstNonZeroData();
    }

    public static native void agoraRegisterObserver(long observer);

    public static native void agoraUploadMusic4Visitor(short[] data, int length);

    public static native void agoraUploadMusicRelease();

    private static native long getSingMusicDuration();

    private static native boolean getSingMusicOn();

    private static native float getSingMusicVolume();

    public static native void initLZSoundConsole();

    public static native void muteAgoraLocalVoice(boolean mute);

    public static native void releaseLZSoundConsole();

    public static native void setLZSoundConsoleType(int type, String path);

    public static native void setLZVocoderStrength(float strength);

    private static native void setMusicPitchSemiTones(int semiTones);

    private static native void setMusicPitchSemiTonesOpen(boolean open);

    private static native void setSingDecoder(String path, int pathLength);

    public static native void setSingEffectDecoder(String path, int pathLength);

    public static native void setSingEffectOn(boolean on);

    private static native void setSingMusicOn(boolean on);

    private static native void setSingMusicPosition(long position);

    private static native void setSingMusicVolume(float volume);

    private static native void setSingVoiceVolume(float volume);

    static {
        // A load failure is only logged; calling any native method afterwards throws
        // UnsatisfiedLinkError.
        try {
            System.loadLibrary("apm-agora");
        } catch (UnsatisfiedLinkError e) {
            AudioLogger.logError("AgoraRTCData", e.getMessage());
        }
    }

    public long getMusicDuration() {
        MethodTracer.i(77492);
        long singMusicDuration = getSingMusicDuration();
        MethodTracer.o(77492);
        return singMusicDuration;
    }

    public float getMusicVolume() {
        MethodTracer.i(77495);
        float singMusicVolume = getSingMusicVolume();
        MethodTracer.o(77495);
        return singMusicVolume;
    }

    public boolean isMusicOn() {
        MethodTracer.i(77494);
        boolean singMusicOn = getSingMusicOn();
        MethodTracer.o(77494);
        return singMusicOn;
    }

    public void muteLocalVoice(boolean bool) {
        MethodTracer.i(77485);
        muteAgoraLocalVoice(bool);
        MethodTracer.o(77485);
    }

    public void setDataStatusListener(IDataStatusListener listener) {
        MethodTracer.i(77479);
        AudioLogger.logError("AgoraRTCData", "setDataStatusListener listener = " + listener);
        // Assigned under the class lock so it cannot interleave with the compare-and-clear in
        // remoteSpeakerData.
        synchronized (AgoraRTCData.class) {
            dataStatusListener = listener;
        }
        MethodTracer.o(77479);
    }

    public void setEngineListener(IRtcEngineListener listener) {
        MethodTracer.i(77478);
        AudioLogger.logError("AgoraRTCData", "setEngineListener listener = " + listener);
        engineListener = listener;
        MethodTracer.o(77478);
    }

    public void setMusicDecoder(String musicPath) {
        MethodTracer.i(77487);
        AudioLogger.logError("AgoraRTCData", "setMusicDecoder musicPath = " + musicPath);
        // The path's char count is passed along with it; a null path throws NullPointerException
        // here.
        setSingDecoder(musicPath, musicPath.length());
        MethodTracer.o(77487);
    }

    /**
     * Only logs the value; nothing is passed to native code.
     */
    public void setMusicDelaySlices(int delayslice) {
        MethodTracer.i(77488);
        AudioLogger.logError("AgoraRTCData", "setMusicDelaySlices delaySlices = " + delayslice);
        MethodTracer.o(77488);
    }

    public void setMusicPitch(int musicPitch) {
        MethodTracer.i(77497);
        // Pitch is set in semitones here and switched on or off separately through
        // enableMusicPitch.
        setMusicPitchSemiTones(musicPitch);
        MethodTracer.o(77497);
    }

    public void enableMusicPitch(boolean enable) {
        MethodTracer.i(77496);
        setMusicPitchSemiTonesOpen(enable);
        MethodTracer.o(77496);
    }

    public void seekMusic(long seekTime) {
        MethodTracer.i(77493);
        setSingMusicPosition(seekTime);
        MethodTracer.o(77493);
    }

    public void localSpeakerData(short[] data, int dataLen) {
        MethodTracer.i(77480);
        try {
            // The static field is read once into a local so a concurrent setEngineListener cannot
            // null it between the check and the call; listener exceptions are caught and printed.
            IRtcEngineListener listener = engineListener;
            if (listener != null) {
                listener.localSpeakerData(1, data, dataLen, null, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodTracer.o(77480);
    }

    public void setMusicStatus(boolean isMusicStatus) {
        MethodTracer.i(77491);
        AudioLogger.logError("AgoraRTCData", "setMusicStatus isMusicStatus = " + isMusicStatus);
        setSingMusicOn(isMusicStatus);
        MethodTracer.o(77491);
    }

    public void setMusicVolume(float vol) {
        MethodTracer.i(77489);
        AudioLogger.logError("AgoraRTCData", "setMusicVolume volume = " + vol);
        setSingMusicVolume(vol);
        MethodTracer.o(77489);
    }

    public void setVocoderStrength(float vocoderStrength) {
        MethodTracer.i(77486);
        setLZVocoderStrength(vocoderStrength);
        MethodTracer.o(77486);
    }

    public void setVoiceVolume(float vol) {
        MethodTracer.i(77490);
        AudioLogger.logError("AgoraRTCData", "setVoiceVolume volume = " + vol);
        setSingVoiceVolume(vol);
        MethodTracer.o(77490);
    }

    public void remoteSpeakerData(short[] data, int dataLen) {
        MethodTracer.i(77481);
        try {
            IRtcEngineListener listener = engineListener;
            if (listener != null) {
                listener.remoteSpeakerData(data, dataLen, null, 0);
            }
            // The snapshot is cleared only if it is still current, so a listener set meanwhile is
            // kept; the old listener is then called outside the lock, and later buffers find the
            // field null.
            IDataStatusListener statusListener = dataStatusListener;
            if (statusListener != null && hasNonZeroData(data)) {
                synchronized (AgoraRTCData.class) {
                    if (dataStatusListener == statusListener) {
                        dataStatusListener = null;
                    }
                }
                statusListener.onFirstNonZeroData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodTracer.o(77481);
    }

    /**
     * Scans the whole array, not only the first dataLen samples, and stops at the first nonzero
     * sample; an empty array gives false.
     */
    public final boolean hasNonZeroData(short[] data) {
        for (short s : data) {
            if (s != 0) {
                return true;
            }
        }
        return false;
    }

    public void singEffectFinished() {
        MethodTracer.i(77484);
        AudioLogger.logError("AgoraRTCData", "singEffectFinished !");
        // Unlike the two speaker relays, this and the mix and music relays do not catch listener
        // exceptions, so those reach the caller.
        IRtcEngineListener listener = engineListener;
        if (listener != null) {
            listener.singEffectFinished();
        }
        MethodTracer.o(77484);
    }

    public void singMixData(short[] data, int dataLen) {
        MethodTracer.i(77482);
        IRtcEngineListener listener = engineListener;
        if (listener != null) {
            listener.singMixData(data, dataLen);
        }
        MethodTracer.o(77482);
    }

    public void singMusicData(short[] data, int dataLen) {
        MethodTracer.i(77483);
        IRtcEngineListener listener = engineListener;
        if (listener != null) {
            listener.singMusicData(data, dataLen);
        }
        MethodTracer.o(77483);
    }
}
