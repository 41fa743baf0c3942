// Stand-in for the (modified) WebRTC Android SDK's Camera1Enumerator: finds no camera, so no capturer is made.
package org.webrtc;

public class Camera1Enumerator extends NoCameraEnumerator {
    public Camera1Enumerator(boolean captureToTexture) {
    }
}
