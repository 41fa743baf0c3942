// Stand-in for the (modified) WebRTC Android SDK's HardwareVideoEncoder (build-specific static settings: a report callback and the key-frame
// interval): both are kept; nothing is encoded, so nothing is reported.
package org.webrtc;

public class HardwareVideoEncoder {
    public interface ReportCallback {
        void onReport(String report, String eventName);
    }

    private static volatile ReportCallback reportCallback;
    private static volatile int keyFrameIntervalSec;

    private HardwareVideoEncoder() {
    }

    public static void setReportCallback(ReportCallback callback) {
        reportCallback = callback;
    }

    public static void setKeyFrameIntervalSec(int seconds) {
        keyFrameIntervalSec = seconds;
    }
}
