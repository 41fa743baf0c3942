// Stand-in for the (modified) WebRTC Android SDK's WebRtcAudioRecord (build-specific static settings: record mode, microphone mute, error
// callback): the settings are kept; nothing is recorded, so no error is ever reported.
package org.webrtc.voiceengine;

import org.json.JSONException;

public class WebRtcAudioRecord {
    public enum AudioRecordStartErrorCode { AUDIO_RECORD_START_EXCEPTION, AUDIO_RECORD_START_STATE_MISMATCH }

    public interface WebRtcAudioRecordErrorCallback {
        void onWebRtcAudioRecordInitError(String errorMessage) throws JSONException;

        void onWebRtcAudioRecordStartError(AudioRecordStartErrorCode errorCode, String errorMessage) throws JSONException;

        void onWebRtcAudioRecordError(String errorMessage) throws JSONException;

        /** Build-specific: the recording has been silent for a while. Never reported here. */
        default void onWebrtcAudioRecordIsSilence() {
        }
    }

    private static volatile WebRtcAudioRecordErrorCallback errorCallback;
    private static volatile int recordMode;
    private static volatile boolean microphoneMute;

    private WebRtcAudioRecord() {
    }

    public static void setErrorCallback(WebRtcAudioRecordErrorCallback callback) {
        errorCallback = callback;
    }

    public static void setRecordMode(int mode) {
        recordMode = mode;
    }

    public static void setMicrophoneMute(boolean mute) {
        microphoneMute = mute;
    }
}
