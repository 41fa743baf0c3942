// Stand-in for the (modified) WebRTC Android SDK's YuvConverter: only held as a field; converts nothing here.
package org.webrtc;

public class YuvConverter {
    public void release() {
    }
}
