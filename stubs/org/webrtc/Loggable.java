// Stand-in for the (modified) WebRTC Android SDK's Loggable: a sink the app can give the SDK for its log lines.
package org.webrtc;

public interface Loggable {
    void onLogMessage(String message, Logging.Severity severity, String tag);
}
