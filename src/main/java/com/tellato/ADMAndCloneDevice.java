package com.tellato;

import org.webrtc.audio.AudioDeviceModule;
import org.webrtc.voiceengine.WebRtcAudioRecord;
import org.webrtc.voiceengine.WebRtcAudioTrack;

/**
 * The audio device the app drives itself and hands to the RTC engine as its AudioDeviceModule:
 * the app starts and stops recording and playout, and sets the audio mode and the AEC/ANS wanted
 * for them. The engine gets a module that owns no native device (pointer 0); muting through it
 * mutes the recorder.
 */
public class ADMAndCloneDevice {

    private DrtcAudioModeType audioMode = DrtcAudioModeType.auto;
    private boolean enableAec;
    private boolean enableAns;
    private boolean recording;
    private boolean playing;
    private boolean speakerMuted;

    private final AudioDeviceModule fakeRtcAudioDeviceModule = new AudioDeviceModule() {
        @Override
        public long getNativeAudioDeviceModulePointer() {
            return 0;
        }

        @Override
        public void release() {
            stopRecord();
            stopPlayout();
        }

        @Override
        public void setSpeakerMute(boolean mute) {
            synchronized (ADMAndCloneDevice.this) {
                speakerMuted = mute;
            }
        }

        @Override
        public void setMicrophoneMute(boolean mute) {
            WebRtcAudioRecord.setMicrophoneMute(mute);
        }
    };

    /**
     * Record and playout errors go to the given callbacks.
     */
    public void init(WebRtcAudioRecord.WebRtcAudioRecordErrorCallback recordErrorCallback, WebRtcAudioTrack.ErrorCallback trackErrorCallback) {
        WebRtcAudioRecord.setErrorCallback(recordErrorCallback);
        WebRtcAudioTrack.setErrorCallback(trackErrorCallback);
    }

    /**
     * The mode and 3A settings the next start uses; the mode's value is passed on as the record and
     * track mode.
     */
    public synchronized void config(DrtcAudioModeType audioMode, boolean enableAec, boolean enableAns) {
        this.audioMode = audioMode;
        this.enableAec = enableAec;
        this.enableAns = enableAns;
        WebRtcAudioRecord.setRecordMode(audioMode.getValue());
        WebRtcAudioTrack.setTrackMode(audioMode.getValue());
    }

    public AudioDeviceModule getFakeRtcAudioDeviceModule() {
        return fakeRtcAudioDeviceModule;
    }

    public synchronized void startRecord() {
        recording = true;
    }

    public synchronized void stopRecord() {
        recording = false;
    }

    public synchronized void startPlayout() {
        playing = true;
    }

    public synchronized void stopPlayout() {
        playing = false;
    }
}
