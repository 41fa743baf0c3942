// Stand-in for the (modified) WebRTC Android SDK's WebRtcAudioTrack (build-specific static settings: track mode, error callbacks of two forms):
// the settings are kept; nothing is played, so no error is ever reported.
package org.webrtc.voiceengine;

import org.json.JSONException;

public class WebRtcAudioTrack {
    public enum AudioTrackStartErrorCode { AUDIO_TRACK_START_EXCEPTION, AUDIO_TRACK_START_STATE_MISMATCH }

    /** Older callback form: start errors carry only a message. */
    public interface WebRtcAudioTrackErrorCallback {
        void onWebRtcAudioTrackInitError(String errorMessage) throws JSONException;

        void onWebRtcAudioTrackStartError(String errorMessage) throws JSONException;

        void onWebRtcAudioTrackError(String errorMessage) throws JSONException;
    }

    public interface ErrorCallback {
        void onWebRtcAudioTrackInitError(String errorMessage);

        void onWebRtcAudioTrackStartError(AudioTrackStartErrorCode errorCode, String errorMessage);

        void onWebRtcAudioTrackError(String errorMessage);
    }

    private static volatile WebRtcAudioTrackErrorCallback errorCallbackOld;
    private static volatile ErrorCallback errorCallback;
    private static volatile int trackMode;

    private WebRtcAudioTrack() {
    }

    public static void setErrorCallback(WebRtcAudioTrackErrorCallback callback) {
        errorCallbackOld = callback;
    }

    public static void setErrorCallback(ErrorCallback callback) {
        errorCallback = callback;
    }

    public static void setTrackMode(int mode) {
        trackMode = mode;
    }
}
