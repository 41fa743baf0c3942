// Stand-in for the (modified) WebRTC Android SDK's TimestampAligner: aligns nothing here; only dispose is called.
package org.webrtc;

public class TimestampAligner {
    public void dispose() {
    }
}
